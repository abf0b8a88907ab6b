package com.selrolin.xzmall.model;

/**
 * Reply of pay/alipay: the order string handed to Alipay.
 */
public class AlipayDto {
    private String msg;
    private int result;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String response;

        public String getResponse() {
            return response;
        }
    }
}
