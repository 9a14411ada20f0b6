/*
 * One quick menu entry: a name, an image and a link. In the tests, tapping an entry starts an
 * activity whose data is jumpUrl and whose "title" extra is quickName.
 */
package com.ixdelin.mobile.module.product.models;

public class Quick {

    private String quickName;
    private String quickImg;
    private String jumpUrl;

    public String getQuickName() {
        return quickName;
    }

    public void setQuickName(String quickName) {
        this.quickName = quickName;
    }

    public String getQuickImg() {
        return quickImg;
    }

    public void setQuickImg(String quickImg) {
        this.quickImg = quickImg;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
