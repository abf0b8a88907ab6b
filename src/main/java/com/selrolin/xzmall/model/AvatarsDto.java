package com.selrolin.xzmall.model;

/**
 * Reply of upload/image. No field is read yet.
 */
public class AvatarsDto {
}
