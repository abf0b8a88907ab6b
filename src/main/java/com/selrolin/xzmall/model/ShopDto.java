package com.selrolin.xzmall.model;

/**
 * One entry of the community assets shop1.json and shop3.json: a post.
 */
public class ShopDto {
    private String nickname;
    private String content;
    private String time;

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
