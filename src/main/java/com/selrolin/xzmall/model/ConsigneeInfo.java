/*
 * Set once through its constructor, with no setters. EditConsigneeInfo extends it and adds the
 * address's id.
 */
package com.selrolin.xzmall.model;

/**
 * Request body of consigneeInfo/add.
 */
public class ConsigneeInfo {
    private String consignee;
    private String consigneePhone;
    private String consigneeAddress;

    public ConsigneeInfo(String consignee, String consigneePhone, String consigneeAddress) {
        this.consignee = consignee;
        this.consigneePhone = consigneePhone;
        this.consigneeAddress = consigneeAddress;
    }
}
