package com.ixdelin.mobile.module.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class JumpHelper {

    /**
     * A web url opens in the browser; any other url goes to the app's own screens through the
     * "ixdelin.action.goto" action. The title goes along as the extra "title".
     */
    public static void jump(Context context, String jumpUrl, String title) {
        if (TextUtils.isEmpty(jumpUrl)) {
            return;
        }
        // Any failure to start the activity is caught and printed, as the article taps do.
        try {
            Uri uri = Uri.parse(jumpUrl);
            Intent intent;
            // The scheme is compared ignoring case. A url with no scheme has a null scheme and
            // takes the goto action.
            if ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme())) {
                intent = new Intent(Intent.ACTION_VIEW, uri);
            } else {
                intent = new Intent("ixdelin.action.goto");
                intent.setData(uri);
            }
            // The extra is put even when title is null.
            intent.putExtra("title", title);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
