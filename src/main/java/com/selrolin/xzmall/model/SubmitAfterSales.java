/*
 * Request body for an after-sale submission, sent by ApiService.submitAfterSales as a POST to
 * order/afterSale. It pairs a minimal OrderBean, which carries only the order id, with the refund
 * details, and every field is stored exactly as given. toString prints the string fields in quotes
 * and the ints bare, so an unset string shows as 'null' inside quotes.
 */
package com.selrolin.xzmall.model;

public class SubmitAfterSales {
    private OrderBean order;
    /**
     * The price is kept as text, so no rounding or parsing happens here; whatever string is set is
     * what gets serialized.
     */
    private String refundPrice;
    /**
     * refundType and deliveryStatus are ints that default to 0 when never set, and no code here
     * restricts their range.
     */
    private int refundType;
    private String refundReason;
    private String refundInstruction;
    private int deliveryStatus;
    private String srcs;

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public String getRefundPrice() {
        return refundPrice;
    }

    public void setRefundPrice(String refundPrice) {
        this.refundPrice = refundPrice;
    }

    public int getRefundType() {
        return refundType;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getRefundInstruction() {
        return refundInstruction;
    }

    public void setRefundInstruction(String refundInstruction) {
        this.refundInstruction = refundInstruction;
    }

    public int getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(int deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public String getSrcs() {
        return srcs;
    }

    public void setSrcs(String srcs) {
        this.srcs = srcs;
    }

    @Override
    public String toString() {
        return "SubmitAfterSales{" +
                "order=" + order +
                ", refundPrice='" + refundPrice + '\'' +
                ", refundType=" + refundType +
                ", refundReason='" + refundReason + '\'' +
                ", refundInstruction='" + refundInstruction + '\'' +
                ", deliveryStatus=" + deliveryStatus +
                ", srcs='" + srcs + '\'' +
                '}';
    }

    /**
     * Wraps only the order id, so the submitted body nests that id under order rather than sending
     * it at the top level.
     */
    public static class OrderBean {

        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        @Override
        public String toString() {
            return "OrderBean{" +
                    "id=" + id +
                    '}';
        }
    }
}
