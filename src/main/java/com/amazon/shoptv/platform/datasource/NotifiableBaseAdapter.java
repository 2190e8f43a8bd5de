/*
 * Maps every fine-grained NotifiableAdapter notification (insert, move, change or removal, single
 * or ranged) onto one full notifyDataSetChanged. Positions and counts are ignored, so subclasses
 * only supply the usual BaseAdapter members such as getCount and getView.
 */
package com.amazon.shoptv.platform.datasource;

import android.widget.BaseAdapter;

/**
 * Base adapter class that maps {@link com.amazon.shoptv.platform.datasource.NotifiableAdapter}
 * callbacks to calls to {@link android.widget.BaseAdapter#notifyDataSetChanged()}.
 */
public abstract class NotifiableBaseAdapter extends BaseAdapter implements NotifiableAdapter {
    /**
     * The position is dropped, so the attached view rebinds every visible item, not just this one.
     */
    @Override
    public void notifyItemChanged(int position) {
        this.notifyDataSetChanged();
    }

    @Override
    public void notifyItemInserted(int position) {
        this.notifyDataSetChanged();
    }

    @Override
    public void notifyItemRangeChanged(int positionStart, int itemCount) {
        this.notifyDataSetChanged();
    }

    @Override
    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        this.notifyDataSetChanged();
    }

    @Override
    public void notifyItemMoved(int fromPosition, int toPosition) {
        this.notifyDataSetChanged();
    }

    @Override
    public void notifyItemRangeRemoved(int positionStart, int itemCount) {
        // Removals redraw in full too; the new size comes from getCount on the next layout.
        this.notifyDataSetChanged();
    }

    @Override
    public void notifyItemRemoved(int position) {
        this.notifyDataSetChanged();
    }
}
