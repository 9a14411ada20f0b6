package com.ixdelin.mobile.module.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * A centred row of marks, one a page, the current one opaque and the others faded.
 */
public class Indicator extends View {

    private Drawable mark;
    private int count;
    private int current;

    public Indicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBgDrawableId(int drawableId) {
        // mutate() keeps the alpha changes in onDraw away from other users of the same drawable.
        mark = ContextCompat.getDrawable(getContext(), drawableId).mutate();
        invalidate();
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    /**
     * Pager positions may grow past the count (the endless top banner), so the position is taken
     * modulo the count.
     */
    public void setCurrentItem(int position) {
        // With count 3, position 7 marks item 1.
        current = count > 0 ? position % count : 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mark == null || count <= 0) {
            return;
        }
        int size = getHeight();
        int gap = size / 2;
        // Marks are square and as tall as the view, with gaps of half that size. Height 20 with 3
        // marks is 3*20 + 2*10 = 80px, starting at (width - 80) / 2.
        int x = (getWidth() - count * size - (count - 1) * gap) / 2;
        for (int i = 0; i < count; i++) {
            mark.setBounds(x, 0, x + size, size);
            mark.setAlpha(i == current ? 255 : 90);
            mark.draw(canvas);
            x += size + gap;
        }
    }
}
