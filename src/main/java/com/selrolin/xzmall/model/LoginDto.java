package com.selrolin.xzmall.model;

/**
 * Reply of a log-in: the token later requests carry.
 */
public class LoginDto {
    private String msg;
    private int result;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
