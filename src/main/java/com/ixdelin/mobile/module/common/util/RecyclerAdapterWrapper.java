/*
 * Delegates counts, view types, holder creation and binding to a wrapped adapter, and adds one
 * footer position after its last item. The footer's view type is -1, so the wrapped adapter must
 * not use -1 for its own items, or they would be drawn as footers. Instances come only from wrap.
 */
package com.ixdelin.mobile.module.common.util;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdelin.mobile.module.product.R;

/**
 * Shows every item of the wrapped adapter and then one footer row saying that the list ends.
 */
public class RecyclerAdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_FOOTER = -1;

    private final Context context;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    private RecyclerAdapterWrapper(Context context, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    public static RecyclerAdapterWrapper wrap(Context context, RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        // The unchecked cast holds because the wrapped adapter is only handed holders from its own
        // onCreateViewHolder; the footer holder never reaches it.
        return new RecyclerAdapterWrapper(context, (RecyclerView.Adapter<RecyclerView.ViewHolder>) adapter);
    }

    @Override
    public int getItemCount() {
        // Always one more than the wrapped count, so an empty wrapped adapter still shows the
        // footer alone at position 0.
        return adapter.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 wrapped items, positions 0 to 4 keep their own types and position 5 is the
        // footer.
        return position == adapter.getItemCount() ? TYPE_FOOTER : adapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_FOOTER) {
            return adapter.onCreateViewHolder(parent, viewType);
        }
        TextView footer = new TextView(context);
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = DensityUtils.dpToPx(context, 12);
        footer.setPadding(padding, padding, padding, padding);
        footer.setGravity(Gravity.CENTER);
        footer.setText(R.string.product_list_end);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(footer) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < adapter.getItemCount()) {
            // The footer's text is fixed when it is created, so binding it does nothing.
            adapter.onBindViewHolder(holder, position);
        }
    }

    // In a grid the footer takes the whole row.
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Replaces any span lookup already on the grid. Every other item takes one
                    // span, so on a 2-column grid the footer spans 2.
                    return getItemViewType(position) == TYPE_FOOTER ? grid.getSpanCount() : 1;
                }
            });
        }
    }
}
