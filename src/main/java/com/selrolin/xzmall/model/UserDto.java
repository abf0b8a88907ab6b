/*
 * Maps the person/userInfo reply. Its data holds the profile strings, the type, sex and point
 * ints, the amount and frozen amount as doubles, two mission counts and the pay-password flag.
 * Only DataBean is Serializable, so the user, not the whole reply, is what can go into an Intent
 * extra.
 */
package com.selrolin.xzmall.model;

import java.io.Serializable;

/**
 * Reply of person/userInfo. The user travels to the task screen in an Intent.
 */
public class UserDto {
    private String msg;
    private int result;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable works here because every field is a String or a primitive. Adding a field whose
     * type is not Serializable would make writing it into an Intent fail.
     */
    public static class DataBean implements Serializable {
        private String avatar;
        private String nickname;
        private String mobile;
        private String birthday;
        private String province;
        private String city;
        private String signature;
        private String inviteCode;
        /**
         * type and sex are plain ints, and both are 0 when absent.
         */
        private int type;
        private int sex;
        private int point;
        /**
         * amount and frozenAmount are doubles, so values like 0.1 are held inexactly.
         */
        private double amount;
        private double frozenAmount;
        private int missionStartCount;
        private int missionMasonryCount;
        /** 0 while the user has set no pay password. */
        private int payPasswordFlag;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getSignature() {
            return signature;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public int getType() {
            return type;
        }

        public int getSex() {
            return sex;
        }

        public int getPoint() {
            return point;
        }

        public int getPayPasswordFlag() {
            return payPasswordFlag;
        }

        public double getAmount() {
            return amount;
        }

        public double getFrozenAmount() {
            return frozenAmount;
        }

        public int getMissionStartCount() {
            return missionStartCount;
        }

        public int getMissionMasonryCount() {
            return missionMasonryCount;
        }
    }
}
