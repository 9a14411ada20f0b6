package com.ixdelin.mobile.module.common.util;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.ixdelin.mobile.module.common.models.AreaConfig;

/**
 * Device facts read without a context, and the card look that pads give to areas.
 */
public class DeviceUtils {

    /**
     * Reads the system resources, so it needs no context. The value is one of the
     * Configuration.ORIENTATION_ constants.
     */
    public static int getOrientation() {
        return Resources.getSystem().getConfiguration().orientation;
    }

    /**
     * 2 on a pad (smallest width at least 600dp), else 1.
     */
    public static int getDeviceType() {
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600 ? 2 : 1;
    }

    /**
     * The grey that shows through the 1px gaps between products.
     */
    public static int getBackgroundColor() {
        return Color.rgb(0xF2, 0xF2, 0xF2);
    }

    public static void applyCardStyle(View view) {
        applyCard(view, 8, 2);
    }

    public static void applyInnerCardStyle(View view) {
        applyCard(view, 4, 1);
    }

    public static void applyFlatStyle(View view) {
        // Only margins and elevation are reset. A background set by applyCard stays.
        setMargins(view, 0);
        view.setElevation(0);
    }

    public static boolean isFlatStyle(AreaConfig config) {
        return config != null && config.isFlat();
    }

    // A phone keeps the view flat; a pad gets margins, a white rounded background and elevation.
    private static void applyCard(View view, int marginDp, int elevationDp) {
        // On a phone the view is left untouched.
        if (getDeviceType() != 2) {
            return;
        }
        // Sizes use the system density, not the view's context. At density 2 the card style gets
        // 16px margins, 4px elevation and a 16px corner radius.
        float density = Resources.getSystem().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        view.setBackground(background);
        view.setElevation(elevationDp * density);
        setMargins(view, Math.round(marginDp * density));
    }

    private static void setMargins(View view, int margin) {
        // A view that has no layout params yet gets no margins. Call this after the view is
        // inflated into or added to its parent.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(margin, margin, margin, margin);
        }
    }
}
