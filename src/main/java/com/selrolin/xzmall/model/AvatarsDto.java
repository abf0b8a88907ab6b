package com.selrolin.xzmall.model;

/**
 * Reply of upload/image: the stored image's URL.
 */
public class AvatarsDto {
    private String data;

    public String getData() {
        return data;
    }
}
