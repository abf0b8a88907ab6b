package com.selrolin.xzmall.model;

/**
 * Request body of feedback/submit: the type (the position in type_feedback + 1), the text and the
 * image URLs joined by commas (null for none).
 */
public class FeedbackSubmit {
    private int type;
    private String content;
    private String srcs;

    public FeedbackSubmit(int type, String content, String srcs) {
        this.type = type;
        this.content = content;
        this.srcs = srcs;
    }
}
