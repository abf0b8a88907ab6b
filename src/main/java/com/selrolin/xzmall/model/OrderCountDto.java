/*
 * Response envelope for order counts: a msg string and an int result sit beside a nested DataBean
 * of six counters. Every value is stored and returned unchanged, with no validation, no totals and
 * no link between the counters.
 */
package com.selrolin.xzmall.model;

/**
 * 订单数量
 */

public class OrderCountDto {

    private String msg;
    private DataBean data;
    /**
     * result is a primitive int, so it reads 0 until set; this class gives no meaning to any
     * particular value.
     */
    private int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * All six counters are plain ints defaulting to 0, so a count that is never set cannot be told
     * apart from a real zero, and no counter can be null.
     */
    public static class DataBean {

        private int unAssessNum;
        private int unSendNum;
        private int messageNum;
        private int unTakeNum;
        private int afterSaleNum;
        private int unPayNum;

        public int getUnAssessNum() {
            return unAssessNum;
        }

        public void setUnAssessNum(int unAssessNum) {
            this.unAssessNum = unAssessNum;
        }

        public int getUnSendNum() {
            return unSendNum;
        }

        public void setUnSendNum(int unSendNum) {
            this.unSendNum = unSendNum;
        }

        public int getMessageNum() {
            return messageNum;
        }

        public void setMessageNum(int messageNum) {
            this.messageNum = messageNum;
        }

        public int getUnTakeNum() {
            return unTakeNum;
        }

        public void setUnTakeNum(int unTakeNum) {
            this.unTakeNum = unTakeNum;
        }

        public int getAfterSaleNum() {
            return afterSaleNum;
        }

        public void setAfterSaleNum(int afterSaleNum) {
            this.afterSaleNum = afterSaleNum;
        }

        public int getUnPayNum() {
            return unPayNum;
        }

        public void setUnPayNum(int unPayNum) {
            this.unPayNum = unPayNum;
        }
    }
}
