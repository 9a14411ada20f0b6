/*
 * One product as listed: name, picture url, price, a panic switch flag, and integer promotion type
 * and panic status codes. ProductListAdapter shows the image, the name and the price, formatting
 * the price through a string resource. The nested Category holds only a name.
 */
package com.ixdelin.mobile.module.common.models;

public class Product {

    private String name;
    private String image;
    /**
     * Kept as a double, so the string resource that formats it decides how many decimals appear.
     */
    private double price;
    private boolean panicSwitch;
    private int promotionType;
    private int panicStatus;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public boolean isPanicSwitch() {
        return panicSwitch;
    }

    public void setPanicSwitch(boolean panicSwitch) {
        this.panicSwitch = panicSwitch;
    }

    public int getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(int promotionType) {
        this.promotionType = promotionType;
    }

    public int getPanicStatus() {
        return panicStatus;
    }

    public void setPanicStatus(int panicStatus) {
        this.panicStatus = panicStatus;
    }

    public static class Category {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
