package com.selrolin.xzmall.model;

/**
 * Reply of aboutus/info and serviceAgreement: an HTML text.
 */
public class AbousDto {
    private String msg;
    private int result;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
