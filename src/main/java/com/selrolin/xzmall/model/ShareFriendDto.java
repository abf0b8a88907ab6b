/*
 * Maps the security/inviteFriend reply: data holds the invite code and invite URL as strings. Both
 * are null when the reply omits them, and data itself can be missing too.
 */
package com.selrolin.xzmall.model;

/**
 * Reply of security/inviteFriend: the user's invite code and link.
 */
public class ShareFriendDto {
    private String msg;
    private int result;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String inviteCode;
        private String inviteUrl;

        public String getInviteCode() {
            return inviteCode;
        }

        public String getInviteUrl() {
            return inviteUrl;
        }
    }
}
