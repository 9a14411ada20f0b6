/*
 * Builds one item per product of a ProductArea and shapes each row when it is created. The show
 * type sets the picture size and the direction, horizontal lists get a fixed item width,
 * compactMode sets one or two name lines, and the inner card look is applied unless the
 * bottom-area flag is set. Binding loads the picture as a 160x160dp crop and fills in the name and
 * a formatted price.
 */
package com.ixdelin.mobile.module.product.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdelin.mobile.module.common.models.Product;
import com.ixdelin.mobile.module.common.util.DensityUtils;
import com.ixdelin.mobile.module.common.util.DeviceUtils;
import com.ixdelin.mobile.module.common.util.ImageUrlBuilder;
import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.models.ProductArea;
import com.squareup.picasso.Picasso;

/**
 * The products of an area: a row with the picture on the left for show type 1, else a column
 * with the picture on top.
 */
public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ProductViewHolder> {

    private ProductArea productArea;
    private boolean compactMode;
    private boolean bottomArea;

    public ProductListAdapter(ProductArea productArea, boolean compactMode) {
        this.productArea = productArea;
        this.compactMode = compactMode;
    }

    /**
     * Read only in onCreateViewHolder, so it must be set before the list creates its rows.
     */
    public void setBottomArea(boolean bottomArea) {
        this.bottomArea = bottomArea;
    }

    static class ProductViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;
        TextView price;

        ProductViewHolder(View v) {
            super(v);
            image = (ImageView) v.findViewById(R.id.product_image);
            name = (TextView) v.findViewById(R.id.product_name);
            price = (TextView) v.findViewById(R.id.product_price);
        }
    }

    @Override
    public int getItemCount() {
        // Assumes the area's product list is not null.
        return productArea.getProducts().size();
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LinearLayout item = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.mproduct_item_product, parent, false);
        ProductViewHolder holder = new ProductViewHolder(item);
        // Show type 1 gives a 125dp square picture; every other type gives a 160dp-high picture
        // across the full width. At density 2 these are 250px and 320px.
        int pictureSize = DensityUtils.dpToPx(context, productArea.getShowType() == 1 ? 125 : 160);
        if (productArea.getShowType() == 1) {
            item.setOrientation(LinearLayout.HORIZONTAL);
            holder.image.setLayoutParams(new LinearLayout.LayoutParams(pictureSize, pictureSize));
        } else {
            item.setOrientation(LinearLayout.VERTICAL);
            holder.image.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pictureSize));
        }
        // Inside a horizontally scrolling list an item takes a fixed width.
        if (((RecyclerView) parent).getLayoutManager().canScrollHorizontally()) {
            // Relies on the parent being a RecyclerView with a layout manager set. At density 2
            // the width is 240px.
            item.getLayoutParams().width = DensityUtils.dpToPx(context, 120);
        }
        // Max lines are fixed when the row is created, so compactMode has to be chosen when the
        // adapter is built.
        holder.name.setMaxLines(compactMode ? 1 : 2);
        if (!bottomArea) {
            // applyInnerCardStyle changes only pads, giving a 4dp margin, 1dp elevation and a
            // white rounded background; on phones the row stays plain.
            DeviceUtils.applyInnerCardStyle(item);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        Product product = productArea.getProducts().get(position);
        Picasso.with(context).load(ImageUrlBuilder.getImageUrl(context, product.getImage(), 160, 160))
                .placeholder(R.mipmap.def_item).into(holder.image);
        holder.name.setText(product.getName());
        // The double goes in as the format argument of product_price, so the resource decides the
        // decimals.
        holder.price.setText(context.getString(R.string.product_price, product.getPrice()));
    }
}
