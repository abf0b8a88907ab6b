/*
 * Maps the order/submit reply, whose data is a JSON array of the orders created, each with an id,
 * an order number and a price. Gson fills it as an ArrayList, or leaves it null when data is
 * absent.
 */
package com.selrolin.xzmall.model;

import java.util.List;

/**
 * Reply of order/submit: the orders created, as an array.
 */
public class OrderInfo {
    private String msg;
    private int result;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String orderNo;
        private double price;

        public int getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public double getPrice() {
            return price;
        }
    }
}
