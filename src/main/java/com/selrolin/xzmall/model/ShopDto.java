package com.selrolin.xzmall.model;

/**
 * One entry of the community assets shop1.json and shop3.json. No field is read yet.
 */
public class ShopDto {
}
