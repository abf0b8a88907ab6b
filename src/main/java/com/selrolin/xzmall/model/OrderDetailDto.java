/*
 * Maps the order/info reply onto nested classes: the envelope holds msg, result and data, data
 * holds one OrderBean, and that holds the order's money, consignee and time fields plus its list
 * of product lines. Gson, the converter RMer installs, fills fields by name through reflection, so
 * each field name must match its JSON key, and a renamed field is silently left at its default.
 * Keys missing from the reply leave objects null and numbers at 0, so callers must check each step
 * of getData(), getOrder() and getOrderDetailDTOS() for null.
 */
package com.selrolin.xzmall.model;

import java.util.List;

/**
 * Reply of order/info: one order with its lines.
 */
public class OrderDetailDto {
    private String msg;
    private int result;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private OrderBean order;

        public OrderBean getOrder() {
            return order;
        }

        public static class OrderBean {
            /**
             * isCancel and isAfterSale are int flags, so the reply must send them as numbers: Gson
             * rejects a JSON true or false for an int field.
             */
            private int isCancel;
            private int status;
            private String orderNo;
            /**
             * productPrice, logisticsPrice and price are doubles, so an amount like 0.1 is held
             * inexactly and sums of them can carry rounding error.
             */
            private double productPrice;
            private String consignee;
            private String consigneeAddress;
            private String consigneePhone;
            private double logisticsPrice;
            private long createTime;
            private int payMethod;
            private double price;
            private long payTime;
            private int isAfterSale;
            /**
             * Holds one entry per product line, and is null rather than empty when the key is
             * missing.
             */
            private List<OrderDetailDTOSBean> orderDetailDTOS;

            public int getIsCancel() {
                return isCancel;
            }

            public int getStatus() {
                return status;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public double getProductPrice() {
                return productPrice;
            }

            public String getConsignee() {
                return consignee;
            }

            public String getConsigneeAddress() {
                return consigneeAddress;
            }

            public String getConsigneePhone() {
                return consigneePhone;
            }

            public double getLogisticsPrice() {
                return logisticsPrice;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getPayMethod() {
                return payMethod;
            }

            public double getPrice() {
                return price;
            }

            public long getPayTime() {
                return payTime;
            }

            public int getIsAfterSale() {
                return isAfterSale;
            }

            public List<OrderDetailDTOSBean> getOrderDetailDTOS() {
                return orderDetailDTOS;
            }

            public static class OrderDetailDTOSBean {
                private int productId;
                private String name;
                private String image;
                private String specs;
                private double unitPrice;
                private int number;

                public int getProductId() {
                    return productId;
                }

                public String getName() {
                    return name;
                }

                public String getImage() {
                    return image;
                }

                public String getSpecs() {
                    return specs;
                }

                public double getUnitPrice() {
                    return unitPrice;
                }

                public int getNumber() {
                    return number;
                }
            }
        }
    }
}
