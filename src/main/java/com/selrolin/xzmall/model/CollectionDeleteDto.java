package com.selrolin.xzmall.model;

/**
 * One element of the body of DELETE favorite/product.
 */
public class CollectionDeleteDto {
    private int id;

    public void setId(int id) {
        this.id = id;
    }
}
