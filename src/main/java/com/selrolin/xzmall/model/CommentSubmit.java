package com.selrolin.xzmall.model;

/**
 * Request body of comment/submit: the order's review, its score (1 to 5), its text and its
 * image URLs joined by commas (null for none).
 */
public class CommentSubmit {
    private OrderBean order;
    private int score;
    private String content;
    private String srcs;

    public CommentSubmit(int orderId, int score, String content, String srcs) {
        this.order = new OrderBean();
        this.order.id = orderId;
        this.score = score;
        this.content = content;
        this.srcs = srcs;
    }

    public static class OrderBean {
        private int id;
    }
}
