package com.selrolin.xzmall.model;

/**
 * Reply of person/friends. No field is read yet.
 */
public class MyFriendsDto {
}
