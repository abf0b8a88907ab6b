package com.selrolin.xzmall.model;

/**
 * 评论信息传参
 */

public class SubmitCommentDto {
}
