/*
 * Maps the contact reply as one DataBean of six strings: phone, WeChat id, QQ number, email,
 * working hours and postal address. Each is read through its getter and stays null when the reply
 * leaves it out.
 */
package com.selrolin.xzmall.model;

/**
 * Reply of contactus/info: how to reach the shop's service.
 */
public class ContactUsDto {
    private String msg;
    private int result;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String phone;
        private String wechat;
        private String qq;
        private String email;
        /**
         * Free text as sent, not a parsed time.
         */
        private String workTime;
        private String address;

        public String getPhone() {
            return phone;
        }

        public String getWechat() {
            return wechat;
        }

        public String getQq() {
            return qq;
        }

        public String getEmail() {
            return email;
        }

        public String getWorkTime() {
            return workTime;
        }

        public String getAddress() {
            return address;
        }
    }
}
