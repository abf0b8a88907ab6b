/*
 * Maps the person/systemUpdate/latest reply: data gives the download URL, an int version number, a
 * version name and the introduce text. versionNum stays 0 when its key is absent.
 */
package com.selrolin.xzmall.model;

/**
 * Reply of person/systemUpdate/latest: the newest app version.
 */
public class UpdateDto {
    private String msg;
    private int result;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String downloadUrl;
        private int versionNum;
        private String versionName;
        private String introduce;

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public int getVersionNum() {
            return versionNum;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getIntroduce() {
            return introduce;
        }
    }
}
