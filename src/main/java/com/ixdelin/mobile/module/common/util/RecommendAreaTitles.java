/*
 * Maps area keys to string resource ids in a table filled once when the class loads. The id is
 * then resolved with the given context, so the title follows the app's current language resources.
 * Six keys share the area_you_may_like resource.
 */
package com.ixdelin.mobile.module.common.util;

import android.content.Context;

import com.ixdelin.mobile.module.product.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The default title of each product area key.
 */
public class RecommendAreaTitles {

    private static final Map<String, Integer> TITLES = new HashMap<>();

    static {
        TITLES.put("home_area_01", R.string.home_area_01);
        TITLES.put("home_area_02", R.string.home_area_02);
        TITLES.put("home_area_03", R.string.home_area_03);
        TITLES.put("home_area_04", R.string.home_area_04);
        TITLES.put("home_area_panic", R.string.home_area_panic);
        TITLES.put("home_area_group", R.string.home_area_group);
        TITLES.put("home_bottom", R.string.area_you_may_like);
        TITLES.put("order_over", R.string.area_you_may_like);
        TITLES.put("order_submit", R.string.area_you_may_like);
        TITLES.put("group_detail", R.string.area_you_may_like);
        TITLES.put("search_result", R.string.area_you_may_like);
        TITLES.put("shop_cart", R.string.area_you_may_like);
    }

    /**
     * "" for an unknown key.
     */
    public static String getTitle(Context context, String areaKey) {
        Integer title = TITLES.get(areaKey);
        // A null key also misses the table and gives "" without using the context.
        return title == null ? "" : context.getString(title);
    }
}
