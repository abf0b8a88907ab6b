package com.selrolin.xzmall.model;

/**
 * Reply of aftersale/info. No field is read yet.
 */
public class AftersaleDetailsDto {
}
