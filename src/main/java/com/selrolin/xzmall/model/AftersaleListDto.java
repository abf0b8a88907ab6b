/*
 * Maps the aftersale/list reply. DataBean holds one page: isHasNext says whether a further page
 * exists, and result lists the requests. Each ResultBean names its order by numeric id and by
 * order number. It gives the refund type, amount and status, and nests the order's lines under
 * orderDTO. ResultBean is also the base of AftersaleDetailsDto.DataBean, which adds the reason,
 * instructions and pictures, so its fields serve both replies.
 */
package com.selrolin.xzmall.model;

import java.util.List;

/**
 * Reply of aftersale/list: the user's after-sale requests.
 */
public class AftersaleListDto {
    private String msg;
    private int result;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * False unless the reply sets it, since that is a boolean field's default.
         */
        private boolean isHasNext;
        private List<ResultBean> result;

        public boolean isIsHasNext() {
            return isHasNext;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        /**
         * AftersaleDetailsDto.DataBean inherits every field here, so adding, removing or renaming
         * one changes that reply's shape too.
         */
        public static class ResultBean {
            private OrderDTOBean orderDTO;
            private int orderId;
            private String orderNo;
            private int refundType;
            private double refundPrice;
            private int status;

            public OrderDTOBean getOrderDTO() {
                return orderDTO;
            }

            public int getOrderId() {
                return orderId;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public int getRefundType() {
                return refundType;
            }

            public double getRefundPrice() {
                return refundPrice;
            }

            public int getStatus() {
                return status;
            }

            /**
             * Holds only the order's line list; no other order field is mapped.
             */
            public static class OrderDTOBean {
                private List<OrderDetailDTOSBean> orderDetailDTOS;

                public List<OrderDetailDTOSBean> getOrderDetailDTOS() {
                    return orderDetailDTOS;
                }

                public static class OrderDetailDTOSBean {
                    private String image;
                    private String name;
                    private String specs;
                    private int number;
                    private double unitPrice;
                    private int unitPoint;
                    private double price;
                    private int isPoint;

                    public String getImage() {
                        return image;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getSpecs() {
                        return specs;
                    }

                    public int getNumber() {
                        return number;
                    }

                    public double getUnitPrice() {
                        return unitPrice;
                    }

                    public int getUnitPoint() {
                        return unitPoint;
                    }

                    public double getPrice() {
                        return price;
                    }

                    public int getIsPoint() {
                        return isPoint;
                    }
                }
            }
        }
    }
}
