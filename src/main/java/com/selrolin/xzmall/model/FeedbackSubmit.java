package com.selrolin.xzmall.model;

/**
 * Request body of feedback/submit. No field is set yet.
 */
public class FeedbackSubmit {
}
