package com.selrolin.xzmall.model;

/**
 * Request body of pay/balance and order/confirmReceipt: the MD5 of the pay password and the order.
 */
public class BalancePaySumbit {
    private String payPassword;
    private OrderBean order;

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public static class OrderBean {
        private int id;

        public void setId(int id) {
            this.id = id;
        }
    }
}
