/*
 * Maps one page of the message list: DataBean holds isHasNext and the result list. Each entry
 * gives a message's id, title and creation time as text. The body is not included; MessageInfoDto
 * carries it as HTML.
 */
package com.selrolin.xzmall.model;

import java.util.List;

/**
 * Reply of message/list: a page of messages.
 */
public class MessageDto {
    private String msg;
    private int result;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean isHasNext;
        private List<ResultBean> result;

        public boolean isIsHasNext() {
            return isHasNext;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {
            private int id;
            private String title;
            private String createTime;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
