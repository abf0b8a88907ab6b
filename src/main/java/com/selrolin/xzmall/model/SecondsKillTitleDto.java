/*
 * A plain mutable holder for one tab: time and state are set through setters, and click starts
 * false and changes only through setClick.
 */
package com.selrolin.xzmall.model;

/**
 * One session tab of the flash-sale screen.
 */
public class SecondsKillTitleDto {
    private String time;
    private String state;
    private boolean click;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
