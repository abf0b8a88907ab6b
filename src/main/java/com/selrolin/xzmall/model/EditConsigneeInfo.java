package com.selrolin.xzmall.model;

/**
 * Request body of consigneeInfo/edit: the address's id and its new fields.
 */
public class EditConsigneeInfo extends ConsigneeInfo {
    private int id;

    public EditConsigneeInfo(int id, String consignee, String consigneePhone, String consigneeAddress) {
        super(consignee, consigneePhone, consigneeAddress);
        this.id = id;
    }
}
