/*
 * Maps the product/productType reply: data holds channelList, where each channel has an int id and
 * a name. The list is null when the key is absent. Field names must match the JSON keys for Gson
 * to fill them.
 */
package com.selrolin.xzmall.model;

import java.util.List;

/**
 * Reply of product/productType: the channels of a product type.
 */
public class ProductTypeDto {
    private String msg;
    private int result;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ChannelListBean> channelList;

        public List<ChannelListBean> getChannelList() {
            return channelList;
        }

        public static class ChannelListBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
