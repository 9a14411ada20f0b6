/*
 * Reserves one pixel after each child through getItemOffsets and paints that pixel with the
 * divider colour in onDraw: below the child for a vertical list, to its right otherwise. Instances
 * come only from the Builder, which defaults to vertical.
 */
package com.ixdelin.mobile.module.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixdelin.mobile.module.product.R;

/**
 * A 1px line under each item of a vertical list, or right of each item of a horizontal one.
 */
public class LineDividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int orientation;

    private LineDividerDecoration(Context context, int orientation) {
        this.orientation = orientation;
        // The colour is read once at construction, so a later resource change does not reach an
        // existing decoration.
        paint.setColor(context.getResources().getColor(R.color.r_color_divider_product));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, 1);
        } else {
            // Any orientation value other than VERTICAL is treated as horizontal.
            outRect.set(0, 0, 1, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are visited, and each of them, the last one included, gets a
        // line.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + 1, paint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + 1, child.getBottom(), paint);
            }
        }
    }

    public static class Builder {

        private final Context context;
        private int orientation = LinearLayoutManager.VERTICAL;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public LineDividerDecoration build() {
            return new LineDividerDecoration(context, orientation);
        }
    }
}
