/*
 * Area holding a list of banners; the tests use it for the top banner, the picture ads and the
 * rolling ad.
 */
package com.ixdelin.mobile.module.product.models;

import com.ixdelin.mobile.module.common.models.NewBanner;

import java.util.List;

public class BannerArea extends Area {

    private List<NewBanner> banners;

    public List<NewBanner> getBanners() {
        return banners;
    }

    public void setBanners(List<NewBanner> banners) {
        this.banners = banners;
    }
}
