/*
 * Maps the order preview. DataBean gathers the lines grouped per shop under contents, the sums for
 * product price, product points, delivery and total, the product count and the default consignee.
 * Each shop group is a ContentsBean with the shop's name and its DetailsBean lines. Each line
 * gives its name, picture, spec text, isPoint, per-unit price and points, and quantity. Every
 * value is read-only, since only getters exist.
 */
package com.selrolin.xzmall.model;

import java.util.List;

/**
 * Reply of order/preview: the lines grouped per shop, the totals and the default address (may be
 * null).
 */
public class ConfimOrderDto {
    private String msg;
    private int result;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ContentsBean> contents;
        /**
         * A double, while each line's unitPoint is an int, so the point sum arrives as a decimal
         * value.
         */
        private double productPoint;
        private double productPrice;
        private double total;
        private double logisticePrice;
        private int productCount;
        /**
         * Calling its getters without a null check fails for a user with no saved default address.
         */
        private DefaultAddressBean defaultAddress;

        public List<ContentsBean> getContents() {
            return contents;
        }

        public double getProductPoint() {
            return productPoint;
        }

        public double getProductPrice() {
            return productPrice;
        }

        public double getTotal() {
            return total;
        }

        public double getLogisticePrice() {
            return logisticePrice;
        }

        public int getProductCount() {
            return productCount;
        }

        public DefaultAddressBean getDefaultAddress() {
            return defaultAddress;
        }

        public static class ContentsBean {
            private String name;
            private List<DetailsBean> details;

            public String getName() {
                return name;
            }

            public List<DetailsBean> getDetails() {
                return details;
            }

            /**
             * Has the same line shape as the after-sale replies but is a separate class, so a
             * change here does not reach them.
             */
            public static class DetailsBean {
                private String name;
                private String image;
                private String specs;
                private int isPoint;
                private double unitPrice;
                /**
                 * An int, while unitPrice is a double, so a unit's point cost is always a whole
                 * number.
                 */
                private int unitPoint;
                private int number;

                public String getName() {
                    return name;
                }

                public String getImage() {
                    return image;
                }

                public String getSpecs() {
                    return specs;
                }

                public int getIsPoint() {
                    return isPoint;
                }

                public double getUnitPrice() {
                    return unitPrice;
                }

                public int getUnitPoint() {
                    return unitPoint;
                }

                public int getNumber() {
                    return number;
                }
            }
        }

        public static class DefaultAddressBean {
            private String consignee;
            private String consigneeAddress;
            private String consigneePhone;

            public String getConsignee() {
                return consignee;
            }

            public String getConsigneeAddress() {
                return consigneeAddress;
            }

            public String getConsigneePhone() {
                return consigneePhone;
            }
        }
    }
}
