/*
 * Holds one purchase for pay(); in the tests orderId becomes the channel's order id, coinNum the
 * balance, and buyNum the count when a count is sent.
 */
package com.pelnoria.union.android.entity;

/** One purchase. price, buyNum and coinNum are integer strings that the channel code parses. */
public class ProductInfo {
    private String orderId;
    private String productId;
    /**
     * Text such as "6", which the tests see arrive at the channel as an amount of 6.
     */
    private String price;
    private String buyNum;
    private String coinNum;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(String buyNum) {
        this.buyNum = buyNum;
    }

    public String getCoinNum() {
        return coinNum;
    }

    public void setCoinNum(String coinNum) {
        this.coinNum = coinNum;
    }
}
