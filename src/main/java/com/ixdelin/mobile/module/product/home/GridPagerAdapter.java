/*
 * Pages through a list of ready-made GridViews, adding grid i to the pager when page i is
 * instantiated and removing it again on destroy.
 */
package com.ixdelin.mobile.module.product.home;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.List;

/**
 * Page i is grid i.
 */
public class GridPagerAdapter extends PagerAdapter {

    private List<GridView> grids;

    public GridPagerAdapter(List<GridView> grids) {
        this.grids = grids;
    }

    @Override
    public int getCount() {
        return grids.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        GridView grid = grids.get(position);
        // The same GridView instance is added again each time its page comes back. This works only
        // because destroyItem detaches it first, since a view cannot have two parents.
        container.addView(grid);
        return grid;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
