/*
 * Callbacks a data source calls when its items change: notifications for the whole set, for one
 * position, and for ranges, covering changes, insertions, removals and a single move.
 */
package com.amazon.shoptv.platform.datasource;

/**
 * An adapter that can receive change notifications.
 */
public interface NotifiableAdapter {
    void notifyDataSetChanged();

    void notifyItemChanged(int position);

    void notifyItemInserted(int position);

    void notifyItemMoved(int fromPosition, int toPosition);

    void notifyItemRangeChanged(int positionStart, int itemCount);

    void notifyItemRangeInserted(int positionStart, int itemCount);

    void notifyItemRangeRemoved(int positionStart, int itemCount);

    void notifyItemRemoved(int position);
}
