/*
 * Holds up to five advertisement entries of type MainDto.DataBean.AdvertListBean in fixed, named
 * slots, first through fifth, so a caller fills and reads them by position rather than through a
 * list. Each slot is set on its own and any of them may stay null.
 */
package com.selrolin.xzmall.model;

public class AdvertisingChildDto {
    /**
     * Slot order is the only ordering this class keeps; nothing ties a slot to a field inside the
     * entry.
     */
    private MainDto.DataBean.AdvertListBean first;
    private MainDto.DataBean.AdvertListBean second;
    private MainDto.DataBean.AdvertListBean third;
    private MainDto.DataBean.AdvertListBean fourth;
    private MainDto.DataBean.AdvertListBean fifth;

    public MainDto.DataBean.AdvertListBean getFirst() {
        return first;
    }

    public void setFirst(MainDto.DataBean.AdvertListBean first) {
        this.first = first;
    }

    public MainDto.DataBean.AdvertListBean getSecond() {
        return second;
    }

    public void setSecond(MainDto.DataBean.AdvertListBean second) {
        this.second = second;
    }

    public MainDto.DataBean.AdvertListBean getThird() {
        return third;
    }

    public void setThird(MainDto.DataBean.AdvertListBean third) {
        this.third = third;
    }

    public MainDto.DataBean.AdvertListBean getFourth() {
        return fourth;
    }

    public void setFourth(MainDto.DataBean.AdvertListBean fourth) {
        this.fourth = fourth;
    }

    public MainDto.DataBean.AdvertListBean getFifth() {
        return fifth;
    }

    public void setFifth(MainDto.DataBean.AdvertListBean fifth) {
        this.fifth = fifth;
    }

    @Override
    public String toString() {
        // Each slot is rendered through its own toString, and an unset slot prints as null, so the
        // output always names all five slots.
        return "AdvertisingChildDto{" +
                "first=" + first +
                ", second=" + second +
                ", third=" + third +
                ", fourth=" + fourth +
                ", fifth=" + fifth +
                '}';
    }
}
