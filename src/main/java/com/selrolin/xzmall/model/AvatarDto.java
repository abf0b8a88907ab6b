package com.selrolin.xzmall.model;

/**
 * Reply of upload/avatar. No field is read: the screen shows the local file.
 */
public class AvatarDto {
}
