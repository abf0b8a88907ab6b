/*
 * Holds one reason's name, fixed at construction, and a selected flag that starts false and
 * changes only through setIsclick.
 */
package com.selrolin.xzmall.model;

/**
 * One after-sale reason in the reason list.
 */
public class ReasonDto {
    private String name;
    private boolean isclick;

    public ReasonDto(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isIsclick() {
        return isclick;
    }

    public void setIsclick(boolean isclick) {
        this.isclick = isclick;
    }
}
