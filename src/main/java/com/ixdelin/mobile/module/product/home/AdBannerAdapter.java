/*
 * Creates one ImageView page per position, loads the banner picture at screen width through
 * ImageUrlBuilder and adds the page to the pager container; destroyItem removes it again. The page
 * view itself is the key object, hence the identity check in isViewFromObject. A subclass can turn
 * clicks off through the protected constructor and can raise getCount, which the modulo in
 * instantiateItem allows.
 */
package com.ixdelin.mobile.module.product.home;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixdelin.mobile.module.common.models.NewBanner;
import com.ixdelin.mobile.module.common.util.ImageUrlBuilder;
import com.ixdelin.mobile.module.common.util.JumpHelper;
import com.ixdelin.mobile.module.product.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * A picture page per banner; a tap jumps to the banner's url.
 */
public class AdBannerAdapter extends PagerAdapter {

    protected final Context context;
    protected final List<NewBanner> banners;
    private final boolean clickable;

    public AdBannerAdapter(Context context, List<NewBanner> banners) {
        this(context, banners, true);
    }

    protected AdBannerAdapter(Context context, List<NewBanner> banners, boolean clickable) {
        this.context = context;
        this.banners = banners;
        this.clickable = clickable;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The modulo keeps the index in range when a subclass reports more pages than banners:
        // with 3 banners, page 7 shows banner 1. Here getCount equals the size, so the modulo
        // changes nothing.
        final NewBanner banner = banners.get(position % banners.size());
        ImageView page = new ImageView(context);
        page.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Picasso.with(context).load(ImageUrlBuilder.getImageUrl(context, banner.getBannerImageUrl(), -1, 0))
                .placeholder(R.mipmap.def_item).into(page);
        if (clickable) {
            page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The banner is captured when the page is built, so a later change to the list
                    // does not change this page's jump.
                    JumpHelper.jump(context, banner.getJumpUrl(), banner.getBannerName());
                }
            });
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
