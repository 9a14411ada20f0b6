/*
 * Shows one page of a shared quick menu list in a grid, reading items from the offset page times
 * pageSize. The page size is fixed in the constructor from singleMax, and each view is reused when
 * the grid offers one.
 */
package com.ixdelin.mobile.module.product.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdelin.mobile.module.common.util.ImageUrlBuilder;
import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.models.Quick;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The quick menu items of one page: 10 a page when singleMax is 1 (five columns), else 8. Menu
 * style 1 shows the icon and the name, other styles the name alone.
 */
public class QuickGridAdapter extends BaseAdapter {

    private Context context;
    private List<Quick> quicks;
    private int page;
    private int menuStyle;
    private int pageSize;

    public QuickGridAdapter(Context context, List<Quick> quicks, int page, int menuStyle, int singleMax) {
        this.context = context;
        this.quicks = quicks;
        this.page = page;
        this.menuStyle = menuStyle;
        this.pageSize = singleMax == 1 ? 10 : 8;
    }

    @Override
    public int getCount() {
        // The last page may be partial: 13 items at 8 a page give 8 on page 0 and 5 on page 1.
        return Math.min(pageSize, quicks.size() - page * pageSize);
    }

    @Override
    public Quick getItem(int position) {
        // Position 2 on page 1, at 8 a page, reads list index 10.
        return quicks.get(page * pageSize + position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position within this page, not within the whole list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.mproduct_item_quick, parent, false);
        ImageView icon = (ImageView) view.findViewById(R.id.quick_icon);
        Quick quick = getItem(position);
        if (menuStyle == 1) {
            icon.setVisibility(View.VISIBLE);
            // Icons load as a 45x45dp crop; a missing url keeps the def_item placeholder.
            Picasso.with(context).load(ImageUrlBuilder.getImageUrl(context, quick.getQuickImg(), 45, 45))
                    .placeholder(R.mipmap.def_item).into(icon);
        } else {
            icon.setVisibility(View.GONE);
        }
        ((TextView) view.findViewById(R.id.quick_name)).setText(quick.getQuickName());
        return view;
    }
}
