package com.selrolin.xzmall.model;

/**
 * Reply of pay/payOrder: the user's balance and the price of the order to pay.
 */
public class BalacePayDto {
    private String msg;
    private int result;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private double balance;
        private double orderPrice;

        public int getId() {
            return id;
        }

        public double getBalance() {
            return balance;
        }

        public double getOrderPrice() {
            return orderPrice;
        }
    }
}
