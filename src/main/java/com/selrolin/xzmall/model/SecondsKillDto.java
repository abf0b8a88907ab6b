/*
 * Holds only the nested ListBean, one product row with an image path and its sale and original
 * prices as doubles; the outer class has no fields.
 */
package com.selrolin.xzmall.model;

/**
 * A flash-sale product row.
 */
public class SecondsKillDto {

    public static class ListBean {
        private String img;
        private double price;
        private double originalPrice;

        public String getImg() {
            return img;
        }

        public double getPrice() {
            return price;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }
    }
}
