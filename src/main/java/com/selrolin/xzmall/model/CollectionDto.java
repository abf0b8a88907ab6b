/*
 * Maps one page of favourite products: DataBean holds isHasNext, true when a further page can be
 * asked for, and the result list. Each entry gives a product's id, name, cover picture, member
 * price and point cost.
 */
package com.selrolin.xzmall.model;

import java.util.List;

/**
 * Reply of favorite/product/list: a page of the user's favourite products.
 */
public class CollectionDto {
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
            private int id;
            private String name;
            private String coverImage;
            private double minVipPrice;
            private int point;
            /** 1 points only, 2 cash only, 3 cash and points. */
            private int isPoint;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCoverImage() {
                return coverImage;
            }

            public double getMinVipPrice() {
                return minVipPrice;
            }

            public int getPoint() {
                return point;
            }

            public int getIsPoint() {
                return isPoint;
            }
        }
    }
}
