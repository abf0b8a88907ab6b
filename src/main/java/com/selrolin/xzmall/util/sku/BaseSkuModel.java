/*
 * Holds one SKU's price, stock, points and display fields. ItemClickListener reads getStock to
 * mark option members as available or unavailable, and ProductSkuDialog.showSku reads stock, price
 * and point to fill its labels.
 */
package com.selrolin.xzmall.util.sku;

public class BaseSkuModel {
    private double price;
    private long stock;
    private String formatNum;
    private String picture;
    private int point;
    private int isPoint;

    public String getFormatNum() {
        return formatNum;
    }

    public void setFormatNum(String formatNum) {
        this.formatNum = formatNum;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public BaseSkuModel() {
    }

    public int getPoint() {
        return point;
    }

    /**
     * Copies price, stock, formatNum and picture from skuKeyBean. point and isPoint are left at 0.
     */
    public BaseSkuModel(BaseSkuModel skuKeyBean) {
        this.price = skuKeyBean.getPrice();
        this.stock = skuKeyBean.getStock();
        this.formatNum = skuKeyBean.getFormatNum();
        this.picture = skuKeyBean.getPicture();

    }

    public BaseSkuModel(double price, long stock, int point) {
        this.price = price;
        this.point = point;
        this.stock = stock;
    }

    public void setIsPoint(int isPoint) {
        this.isPoint = isPoint;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public long getStock() {
        return stock;
    }

    public void setStock(long stock) {
        this.stock = stock;
    }

    /**
     * point and isPoint are not part of the text.
     */
    @Override
    public String toString() {
        return "BaseSkuModel{" +
                "price=" + price +
                ", stock=" + stock +
                ", FormatNum='" + formatNum + '\'' +
                ", picture='" + picture + '\'' +
                '}';
    }
}
