/*
 * Maps one page of a product's comments: DataBean pairs isHasNext, which tells whether a next page
 * exists, with the result list. Each entry gives the writer's avatar, nickname and phone, the
 * text, the score and a list of pictures.
 */
package com.selrolin.xzmall.model;

import java.util.List;

/**
 * Reply of comment/list: a page of a product's comments.
 */
public class CommentDto {
    private String msg;
    private int result;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean isHasNext;
        private List<ResultBean> result;

        public boolean isIsHasNext() {
            return isHasNext;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {
            private String avatar;
            private String nickname;
            private String mobile;
            private String content;
            /**
             * A double here, though CommentSubmit sends the score as an int from 1 to 5.
             */
            private double score;
            /**
             * Each picture is an object holding one image URL rather than a bare string, so
             * reading the URLs takes getImage on each entry. The list stays null if the reply
             * omits it.
             */
            private List<CommentImagesBean> commentImages;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getMobile() {
                return mobile;
            }

            public String getContent() {
                return content;
            }

            public double getScore() {
                return score;
            }

            public List<CommentImagesBean> getCommentImages() {
                return commentImages;
            }

            public static class CommentImagesBean {
                private String image;

                public String getImage() {
                    return image;
                }
            }
        }
    }
}
