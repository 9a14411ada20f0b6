package com.ixdelin.mobile.module.common.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Asks the image server for a picture of the size it is shown at: w and h in px, where a dp
 * value of -1 means the screen width and 0 leaves that side out.
 */
public class ImageUrlBuilder {

    /**
     * The picture cut to the size.
     */
    public static String getImageUrl(Context context, String url, int widthDp, int heightDp) {
        return build(context, url, widthDp, heightDp, "crop");
    }

    /**
     * The picture scaled to fit the size.
     */
    public static String getScaledImageUrl(Context context, String url, int widthDp, int heightDp) {
        return build(context, url, widthDp, heightDp, "fit");
    }

    // Null for an empty url: Picasso throws on "" and shows the placeholder for null.
    private static String build(Context context, String url, int widthDp, int heightDp, String mode) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // Query parameters already in the url are kept, and w, h and mode are added after them.
        Uri.Builder builder = Uri.parse(url).buildUpon();
        // widthDp 160 at density 2 sends w=320. -1 sends the screen width in px.
        if (widthDp != 0) {
            builder.appendQueryParameter("w", String.valueOf(toPx(context, widthDp)));
        }
        if (heightDp != 0) {
            builder.appendQueryParameter("h", String.valueOf(toPx(context, heightDp)));
        }
        // mode is always added, even when both sides are left out.
        return builder.appendQueryParameter("mode", mode).build().toString();
    }

    private static int toPx(Context context, int dp) {
        return dp == -1 ? DensityUtils.getScreenWidth(context) : DensityUtils.dpToPx(context, dp);
    }
}
