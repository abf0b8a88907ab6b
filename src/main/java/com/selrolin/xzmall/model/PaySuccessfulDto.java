/*
 * Maps the pay/balance reply: data names the paid order by id, number and price. data is null when
 * the reply has no data key, so check it before reading.
 */
package com.selrolin.xzmall.model;

/**
 * Reply of pay/balance: the order just paid.
 */
public class PaySuccessfulDto {
    private String msg;
    private int result;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int orderId;
        private String orderNo;
        private double orderPrice;

        public int getOrderId() {
            return orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public double getOrderPrice() {
            return orderPrice;
        }
    }
}
