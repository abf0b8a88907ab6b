/*
 * Maps the product/detail reply: data holds the product, its sale attributes and the favourite
 * flag. The product carries its SKUs, each with an id, a string skuId, a price, a stock count in
 * store and points, plus its image list. Each sale attribute has a name and the values to pick
 * from. Gson fills fields by name, so they must match the JSON keys, and any list that is absent
 * stays null.
 */
package com.selrolin.xzmall.model;

import java.util.List;

/**
 * Reply of product/detail: the product, its SKUs and sale attributes, and whether it is a
 * favourite.
 */
public class ShopDetailsDto {
    private String msg;
    private int result;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ProductBean product;
        private List<SaleAttributesBean> saleAttributes;
        /**
         * This is false when the key is absent, so a missing flag reads as not favourite.
         */
        private boolean isFavoriteProduct;

        public ProductBean getProduct() {
            return product;
        }

        public List<SaleAttributesBean> getSaleAttributes() {
            return saleAttributes;
        }

        public boolean isIsFavoriteProduct() {
            return isFavoriteProduct;
        }

        public static class ProductBean {
            /**
             * In each SkusBean, id is an int and skuId is a separate string, so the two are not
             * interchangeable.
             */
            private List<SkusBean> skus;
            private int isPoint;
            private String coverImage;
            private String name;
            private String content;
            private List<ImagesBean> images;
            private int status;
            private int type;
            /**
             * minPrice, minVipPrice and freight are doubles, so a value like 0.1 is held inexactly
             * and sums of them can carry rounding error.
             */
            private double minPrice;
            private double minVipPrice;
            private int point;
            private double freight;

            public List<SkusBean> getSkus() {
                return skus;
            }

            public int getIsPoint() {
                return isPoint;
            }

            public String getCoverImage() {
                return coverImage;
            }

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }

            public List<ImagesBean> getImages() {
                return images;
            }

            public int getStatus() {
                return status;
            }

            public int getType() {
                return type;
            }

            public double getMinPrice() {
                return minPrice;
            }

            public double getMinVipPrice() {
                return minVipPrice;
            }

            public int getPoint() {
                return point;
            }

            public double getFreight() {
                return freight;
            }

            public static class SkusBean {
                private int id;
                private String skuId;
                private double price;
                /**
                 * store is an int count, and a missing key also gives 0, so absence and zero stock
                 * look the same.
                 */
                private int store;
                private int point;

                public int getId() {
                    return id;
                }

                public String getSkuId() {
                    return skuId;
                }

                public double getPrice() {
                    return price;
                }

                public int getStore() {
                    return store;
                }

                public int getPoint() {
                    return point;
                }
            }

            public static class ImagesBean {
                private String src;

                public String getSrc() {
                    return src;
                }
            }
        }

        public static class SaleAttributesBean {
            private String name;
            /**
             * Each attribute's values come as a list that is null, not empty, when the reply omits
             * it.
             */
            private List<ValuesBean> values;

            public String getName() {
                return name;
            }

            public List<ValuesBean> getValues() {
                return values;
            }

            public static class ValuesBean {
                private int attributeId;
                private String name;
                private String img;

                public int getAttributeId() {
                    return attributeId;
                }

                public String getName() {
                    return name;
                }

                /**
                 * Gson fills img from the reply, and setImg can replace it after parsing.
                 */
                public void setImg(String img) {
                    this.img = img;
                }
            }
        }
    }
}
