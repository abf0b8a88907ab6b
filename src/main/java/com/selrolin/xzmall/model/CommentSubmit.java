package com.selrolin.xzmall.model;

/**
 * Request body of comment/submit. No field is set yet.
 */
public class CommentSubmit {
}
