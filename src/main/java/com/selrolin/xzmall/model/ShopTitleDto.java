/*
 * Holds a title's name and a selected flag that starts false and changes only through setIsClick.
 */
package com.selrolin.xzmall.model;

/**
 * One title of the asset shopTitle.json.
 */
public class ShopTitleDto {
    private String name;
    private boolean isClick;

    public String getName() {
        return name;
    }

    public boolean isIsClick() {
        return isClick;
    }

    public void setIsClick(boolean isClick) {
        this.isClick = isClick;
    }
}
