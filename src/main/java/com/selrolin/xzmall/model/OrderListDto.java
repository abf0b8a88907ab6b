/*
 * Maps one page of the order/list reply. Its data carries isHasNext, which tells whether another
 * page exists, and result, the orders on this page, each with its product lines. Gson binds fields
 * by name, so each name must match its JSON key. ResultBean also carries one client-side flag that
 * the list adapter writes and reads.
 */
package com.selrolin.xzmall.model;

import java.util.List;

/**
 * Reply of order/list: a page of orders with their lines.
 */
public class OrderListDto {
    private String msg;
    private int result;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * This is false on the last page; a missing key also reads as false, which ends paging.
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
            private String orderNo;
            private int status;
            private int isCancel;
            private int isAfterSale;
            private double price;
            private double logisticsPrice;
            /**
             * Holds this order's lines, or null when the key is absent, so check it before
             * iterating.
             */
            private List<OrderDetailDTOSBean> orderDetailDTOS;
            /**
             * Not from the server: OrderListAdapter sets it true when the order's button is tapped,
             * false when one of its product rows is.
             */
            private transient boolean buttonClicked;

            public int getId() {
                return id;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public int getStatus() {
                return status;
            }

            public int getIsCancel() {
                return isCancel;
            }

            public int getIsAfterSale() {
                return isAfterSale;
            }

            public double getPrice() {
                return price;
            }

            public double getLogisticsPrice() {
                return logisticsPrice;
            }

            public List<OrderDetailDTOSBean> getOrderDetailDTOS() {
                return orderDetailDTOS;
            }

            public boolean isButtonClicked() {
                return buttonClicked;
            }

            /**
             * Because the field is transient, Gson skips it, so every order parsed from a reply
             * starts with false and only this setter changes it.
             */
            public void setButtonClicked(boolean buttonClicked) {
                this.buttonClicked = buttonClicked;
            }

            public static class OrderDetailDTOSBean {
                private String name;
                private String image;
                private String specs;
                /**
                 * Like the other int fields, type stays 0 when the reply omits it.
                 */
                private int type;
                private double unitPrice;
                private int number;
                private int productId;

                public String getName() {
                    return name;
                }

                public String getImage() {
                    return image;
                }

                public String getSpecs() {
                    return specs;
                }

                public int getType() {
                    return type;
                }

                public double getUnitPrice() {
                    return unitPrice;
                }

                public int getNumber() {
                    return number;
                }

                public int getProductId() {
                    return productId;
                }
            }
        }
    }
}
