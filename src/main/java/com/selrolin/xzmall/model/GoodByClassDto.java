package com.selrolin.xzmall.model;

import java.util.List;

/**
 * Reply of product/channelList: the channels of a top category, as an array.
 */
public class GoodByClassDto {
    private String msg;
    private int result;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private String icon;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }
}
