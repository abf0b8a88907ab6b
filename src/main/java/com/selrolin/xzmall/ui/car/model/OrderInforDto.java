package com.selrolin.xzmall.ui.car.model;

import java.io.Serializable;

/**
 * One line of the body of order/preview. The lines travel to the order confirmation in an Intent.
 */
public class OrderInforDto implements Serializable {
    private int id;
    private int number;
    private int isPoint;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getIsPoint() {
        return isPoint;
    }

    public void setIsPoint(int isPoint) {
        this.isPoint = isPoint;
    }
}
