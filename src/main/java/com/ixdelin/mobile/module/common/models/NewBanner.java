/*
 * One banner entry: a display name, a picture url, a url to jump to and a sort number.
 * AdBannerAdapter loads the picture url and, on a tap, passes the jump url and the name to
 * JumpHelper.jump.
 */
package com.ixdelin.mobile.module.common.models;

public class NewBanner {

    private String bannerName;
    private String bannerImageUrl;
    private String jumpUrl;
    /**
     * Stored as given; nothing in this class orders banners by it.
     */
    private int sort;

    public String getBannerName() {
        return bannerName;
    }

    public void setBannerName(String bannerName) {
        this.bannerName = bannerName;
    }

    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public void setBannerImageUrl(String bannerImageUrl) {
        this.bannerImageUrl = bannerImageUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
