package com.selrolin.xzmall.model;

/**
 * One after-sale reason in the reason list.
 */
public class ReasonDto {
    private String name;
    private boolean isclick;

    public String getName() {
        return name;
    }

    public boolean isIsclick() {
        return isclick;
    }
}
