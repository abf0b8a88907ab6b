package com.selrolin.xzmall.ui.car.model;

import java.util.List;

/**
 * The checked cart lines, as logged when the cart is checked out.
 */
public class ConfirmOrderDto {
    private List<CommodityListBean> commodityList;

    public void setCommodityList(List<CommodityListBean> commodityList) {
        this.commodityList = commodityList;
    }

    public static class CommodityListBean {
        private int id;
        private int num;

        public CommodityListBean(int id, int num) {
            this.id = id;
            this.num = num;
        }
    }
}
