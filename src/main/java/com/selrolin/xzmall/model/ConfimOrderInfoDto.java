/*
 * Filled by the caller through setters only. details lists one DetailsBean per SKU, each with the
 * SKU's id and how many to buy, and the three consignee strings name who receives the order.
 */
package com.selrolin.xzmall.model;

import java.util.List;

/**
 * Request body of order/submit: the SKU lines and the consignee.
 */
public class ConfimOrderInfoDto {
    private List<DetailsBean> details;
    private String consignee;
    private String consigneeAddress;
    private String consigneePhone;

    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    /**
     * A field left unset stays 0, so a line whose number was never set asks for zero units.
     */
    public static class DetailsBean {
        private int id;
        private int number;

        public void setId(int id) {
            this.id = id;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }
}
