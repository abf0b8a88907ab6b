package com.selrolin.xzmall.model;

/**
 * Request body of consigneeInfo/edit. No field is set yet.
 */
public class EditConsigneeInfo {
}
