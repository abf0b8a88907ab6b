package com.selrolin.xzmall.ui.car.model;

/**
 * A cart line to delete.
 */
public class DeleteCarDto {
    private int id;

    public DeleteCarDto(int id) {
        this.id = id;
    }
}
