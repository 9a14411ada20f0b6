package com.ixdelin.mobile.module.product.util;

import android.content.Context;

import com.ixdelin.mobile.module.product.R;

public class ProductAreaUtils {

    /**
     * Whether the app's product area style is the given one.
     */
    public static boolean createStyle(Context context, int style) {
        // Reads an integer resource, so resource qualifiers can change the answer.
        return context.getResources().getInteger(R.integer.product_area_style) == style;
    }
}
