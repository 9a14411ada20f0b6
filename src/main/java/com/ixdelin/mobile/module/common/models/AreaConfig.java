/*
 * Plain settings holder for a page area: header and more-button type codes and texts, image urls
 * for the head, the more button and the brand, banner and quick menu style codes, a quick menu
 * count, and a flat flag. Unset ints read as 0, strings as null and the flag as false, the Java
 * defaults.
 */
package com.ixdelin.mobile.module.common.models;

public class AreaConfig {

    /**
     * The integer codes and urls are stored as given; nothing here checks their ranges or formats.
     */
    private int headType;
    private int moreBtnType;
    private String titleName;
    private String moreBtnText;
    private String headImg;
    private String moreBtnImg;
    private String brandImg;
    private int bannerStyle;
    private int quickMenuSingleMax;
    private int quickMenuStyle;
    /**
     * Read by DeviceUtils.isFlatStyle, which also treats a null config as not flat.
     */
    private boolean flat;

    public int getHeadType() {
        return headType;
    }

    public void setHeadType(int headType) {
        this.headType = headType;
    }

    public int getMoreBtnType() {
        return moreBtnType;
    }

    public void setMoreBtnType(int moreBtnType) {
        this.moreBtnType = moreBtnType;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getMoreBtnText() {
        return moreBtnText;
    }

    public void setMoreBtnText(String moreBtnText) {
        this.moreBtnText = moreBtnText;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getMoreBtnImg() {
        return moreBtnImg;
    }

    public void setMoreBtnImg(String moreBtnImg) {
        this.moreBtnImg = moreBtnImg;
    }

    public String getBrandImg() {
        return brandImg;
    }

    public void setBrandImg(String brandImg) {
        this.brandImg = brandImg;
    }

    public int getBannerStyle() {
        return bannerStyle;
    }

    public void setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
    }

    public int getQuickMenuSingleMax() {
        return quickMenuSingleMax;
    }

    public void setQuickMenuSingleMax(int quickMenuSingleMax) {
        this.quickMenuSingleMax = quickMenuSingleMax;
    }

    public int getQuickMenuStyle() {
        return quickMenuStyle;
    }

    public void setQuickMenuStyle(int quickMenuStyle) {
        this.quickMenuStyle = quickMenuStyle;
    }

    public boolean isFlat() {
        return flat;
    }

    public void setFlat(boolean flat) {
        this.flat = flat;
    }
}
