package com.selrolin.xzmall.model;

/**
 * Reply of favorite/product/list. No field is read yet.
 */
public class CollectionDto {
}
