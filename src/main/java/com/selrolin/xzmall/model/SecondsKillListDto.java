/*
 * Maps the flash-sale asset file: list holds the sessions, each with a session label, a state
 * string and its products. Each product gives an image, a name, sale and original prices, and max
 * and sold counts. ListBean and ShoplistBean are Serializable, so a session and its products can
 * be put in a Bundle.
 */
package com.selrolin.xzmall.model;

import java.io.Serializable;
import java.util.List;

/**
 * The flash-sale sessions of the asset secondskillend.json. A session travels to its page in a
 * Bundle.
 */
public class SecondsKillListDto {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String session;
        private String state;
        private List<ShoplistBean> shoplist;

        public String getSession() {
            return session;
        }

        public String getState() {
            return state;
        }

        public List<ShoplistBean> getShoplist() {
            return shoplist;
        }

        /**
         * ShoplistBean must stay Serializable: writing a ListBean also writes its shoplist, and a
         * single non-serializable element makes the write throw NotSerializableException.
         */
        public static class ShoplistBean implements Serializable {
            private String img;
            private String name;
            private double price;
            private double originalPrice;
            private int max;
            private int sold;

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public double getPrice() {
                return price;
            }

            public double getOriginalPrice() {
                return originalPrice;
            }

            public int getMax() {
                return max;
            }

            public int getSold() {
                return sold;
            }
        }
    }
}
