/*
 * Builds its only view in code, an ImageView set as the content, and loads into it with Picasso
 * after the title is set from the intent.
 */
package com.ixdelin.mobile.module.product.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.ixdelin.mobile.module.common.util.ImageUrlBuilder;
import com.ixdelin.mobile.module.product.R;
import com.squareup.picasso.Picasso;

/**
 * The screen behind an area's "more": the area's title and its picture filling the screen.
 */
public class ProductListFromHomeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        setContentView(image);
        // Width -1 asks for the screen width in pixels and height 0 leaves h out. A missing bg_url
        // gives a null url, so the def_item_details placeholder stays.
        Picasso.with(this).load(ImageUrlBuilder.getImageUrl(this, getIntent().getStringExtra("bg_url"), -1, 0))
                .placeholder(R.drawable.def_item_details).into(image);
    }
}
