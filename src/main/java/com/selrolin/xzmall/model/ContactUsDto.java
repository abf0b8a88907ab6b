package com.selrolin.xzmall.model;

/**
 * Reply of contactus/info. No field is read yet.
 */
public class ContactUsDto {
}
