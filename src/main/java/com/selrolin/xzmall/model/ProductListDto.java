/*
 * Maps the product/app/channelId reply into two parts: page, a PageBean with isHasNext and this
 * page's products, and banners, each an image with a link url. Gson fills fields by name, so each
 * must match its JSON key. Each product carries its cover, name, type, lowest price, lowest VIP
 * price and point values.
 */
package com.selrolin.xzmall.model;

import java.util.List;

/**
 * Reply of product/app/channelId: a page of products and the banners of the channel.
 */
public class ProductListDto {
    private String msg;
    private int result;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private PageBean page;
        private List<BannersBean> banners;

        public PageBean getPage() {
            return page;
        }

        public List<BannersBean> getBanners() {
            return banners;
        }

        public static class PageBean {
            /**
             * This is false on the last page, and also when the key is absent, because a boolean
             * field defaults to false.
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
                private int id;
                private String coverImage;
                private String name;
                private int type;
                /**
                 * minVipPrice and minPrice are doubles, and a missing one reads as 0.0, the same
                 * as a real zero price.
                 */
                private double minVipPrice;
                private double minPrice;
                /**
                 * point and isPoint are ints, so a fractional or boolean value in the reply makes
                 * Gson fail.
                 */
                private int point;
                private int isPoint;

                public int getId() {
                    return id;
                }

                public String getCoverImage() {
                    return coverImage;
                }

                public String getName() {
                    return name;
                }

                public int getType() {
                    return type;
                }

                public double getMinVipPrice() {
                    return minVipPrice;
                }

                public double getMinPrice() {
                    return minPrice;
                }

                public int getPoint() {
                    return point;
                }

                public int getIsPoint() {
                    return isPoint;
                }
            }
        }

        public static class BannersBean {
            private String image;
            private String url;

            public String getImage() {
                return image;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
