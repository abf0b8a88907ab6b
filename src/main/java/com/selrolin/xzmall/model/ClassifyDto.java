package com.selrolin.xzmall.model;

/**
 * One top category of the asset classify.json.
 */
public class ClassifyDto {
    private String name;
    private int type;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
