/*
 * Maps one page of invited friends: DataBean holds isHasNext and the result list. Each entry gives
 * a friend's nickname, masked phone, avatar and join time as text.
 */
package com.selrolin.xzmall.model;

import java.util.List;

/**
 * Reply of person/friends: a page of the users who joined with this user's invite code.
 */
public class MyFriendsDto {
    private String msg;
    private int result;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * False when the reply omits it, since that is a boolean field's default.
         */
        private boolean isHasNext;
        private List<ResultBean> result;

        public boolean isIsHasNext() {
            return isHasNext;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {
            private String nickname;
            /** Masked, e.g. 138****0003. */
            private String mobile;
            private String avatar;
            /**
             * Kept as the reply's text; nothing here parses it into a date.
             */
            private String createTime;

            public String getNickname() {
                return nickname;
            }

            public String getMobile() {
                return mobile;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
