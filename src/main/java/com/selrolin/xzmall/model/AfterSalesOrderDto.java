/*
 * Read-only holder for the order/applyAfterSale reply. DataBean wraps the orderDetailDTOS list,
 * one entry per order line, and each entry gives its picture, name, spec text, price, count and
 * type. There are only getters, so every value comes from the parsed reply.
 */
package com.selrolin.xzmall.model;

import java.util.List;

/**
 * Reply of order/applyAfterSale: the order lines an after-sale request can be made for.
 */
public class AfterSalesOrderDto {
    private String msg;
    private int result;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Stays null if the reply leaves this list out, so check it before iterating.
         */
        private List<OrderDetailDTOSBean> orderDetailDTOS;

        public List<OrderDetailDTOSBean> getOrderDetailDTOS() {
            return orderDetailDTOS;
        }

        public static class OrderDetailDTOSBean {
            private String image;
            private String name;
            private String specs;
            private double price;
            private int number;
            private int type;

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public String getSpecs() {
                return specs;
            }

            public double getPrice() {
                return price;
            }

            public int getNumber() {
                return number;
            }

            public int getType() {
                return type;
            }
        }
    }
}
