/*
 * Maps the home screen's reply into one DataBean of five lists. Themes have a type, name and
 * picture, and banners have a picture and a link. There are two product rows, and adverts have a
 * picture, a link and a link type. Both product rows use FirstProductsBean, so a product carries
 * the same fields in either row. Every value comes from the parsed reply and is only read.
 */
package com.selrolin.xzmall.model;

import java.util.List;

/**
 * Reply of home/app/index: themes, banners, two product rows and adverts.
 */
public class MainDto {
    private String msg;
    private int result;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Any list the reply leaves out stays null, so check each one before use.
     */
    public static class DataBean {
        private List<ThemeListBean> themeList;
        private List<BannersBean> banners;
        private List<FirstProductsBean> firstProducts;
        /**
         * Shares FirstProductsBean with firstProducts, so a field added there appears in both
         * rows.
         */
        private List<FirstProductsBean> secondProducts;
        private List<AdvertListBean> advertList;

        public List<ThemeListBean> getThemeList() {
            return themeList;
        }

        public List<BannersBean> getBanners() {
            return banners;
        }

        public List<FirstProductsBean> getFirstProducts() {
            return firstProducts;
        }

        public List<FirstProductsBean> getSecondProducts() {
            return secondProducts;
        }

        public List<AdvertListBean> getAdvertList() {
            return advertList;
        }

        public static class ThemeListBean {
            private int type;
            private String name;
            private String image;

            public int getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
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

        public static class FirstProductsBean {
            private int id;
            private String coverImage;
            private String name;
            private double minVipPrice;
            /**
             * Carried beside minVipPrice, so a row can show both the normal and the member price
             * of the same product.
             */
            private double minPrice;
            private int type;

            public int getId() {
                return id;
            }

            public String getCoverImage() {
                return coverImage;
            }

            public String getName() {
                return name;
            }

            public double getMinVipPrice() {
                return minVipPrice;
            }

            public double getMinPrice() {
                return minPrice;
            }

            public int getType() {
                return type;
            }
        }

        public static class AdvertListBean {
            private String image;
            private String url;
            /**
             * BannersBean has no such field, so only adverts state a kind of link.
             */
            private int urlType;

            public String getImage() {
                return image;
            }

            public String getUrl() {
                return url;
            }

            public int getUrlType() {
                return urlType;
            }
        }
    }
}
