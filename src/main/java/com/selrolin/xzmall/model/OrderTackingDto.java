/*
 * Maps the order/logist reply. Its data gives the carrier name, tracking number and image, plus an
 * inner list, also keyed data, whose steps each have a time and a context string. The outer and
 * inner data keys map to different classes, DataBeanX and DataBean.
 */
package com.selrolin.xzmall.model;

import java.util.List;

/**
 * Reply of order/logist: the carrier and the tracking steps.
 */
public class OrderTackingDto {
    private String msg;
    private int result;
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private String company;
        private String num;
        private String image;
        private List<DataBean> data;

        public String getCompany() {
            return company;
        }

        public String getNum() {
            return num;
        }

        public String getImage() {
            return image;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String time;
            private String context;

            public String getTime() {
                return time;
            }

            public String getContext() {
                return context;
            }
        }
    }
}
