/*
 * Wraps a single HTML string in DataBean. getData returns null if the reply lacks data, so check
 * it before calling getContent.
 */
package com.selrolin.xzmall.model;

/**
 * Reply of message/info: the message as HTML.
 */
public class MessageInfoDto {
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
