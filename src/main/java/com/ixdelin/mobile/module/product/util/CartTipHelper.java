/*
 * Shows the empty-cart message in a TextView by formatting a cart label into the
 * activity_cart_empty_tip string; a null view is ignored.
 */
package com.ixdelin.mobile.module.product.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.ixdelin.mobile.module.product.R;

public class CartTipHelper {

    public static void setEmptyCartTip(TextView textView) {
        if (textView == null) return;
        Context context = textView.getContext();
        String pCart = context.getResources().getString(R.string.activity_main_nav_pcart);
        String tabPCart = context.getResources().getString(R.string.activity_main_tab_pcart);
        // If the navigation cart label resource is empty, the tab cart label is used in its place
        // before formatting.
        if (TextUtils.isEmpty(pCart)) {
            pCart = tabPCart;
        }
        String result = String.format(context.getResources().getString(R.string.activity_cart_empty_tip), pCart);
        textView.setText(result);
    }


}
