package com.selrolin.xzmall.model;

/**
 * Request body of consigneeInfo/add. No field is set yet.
 */
public class ConsigneeInfo {
}
