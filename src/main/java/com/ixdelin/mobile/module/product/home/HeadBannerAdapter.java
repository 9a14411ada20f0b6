package com.ixdelin.mobile.module.product.home;

import android.content.Context;

import com.ixdelin.mobile.module.common.models.NewBanner;

import java.util.List;

/**
 * The top banner's pages: endless from two banners on, page p showing banner p % size. The pages
 * take no clicks, as the gesture detector on the pager handles taps.
 */
public class HeadBannerAdapter extends AdBannerAdapter {

    public HeadBannerAdapter(Context context, List<NewBanner> banners) {
        super(context, banners, false);
    }

    @Override
    public int getCount() {
        // Integer.MAX_VALUE pages act as endless. With one banner or none, the count is the real
        // size and there is no wrap.
        return banners.size() >= 2 ? Integer.MAX_VALUE : banners.size();
    }
}
