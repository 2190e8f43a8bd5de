/*
 * Holds one string as placeholder data for a carousel row. It gives the row a text layout id, sets
 * the view's height to the row height, and writes the string into the view. The same string is
 * returned as both the tombstone data and the display title.
 */
package com.amazon.tv.carousel.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amazon.tv.uilibrary.R;

/**
 * Holder of tombstone data, showing it as text in a tombstone view.
 */
public final class TombstoneController implements CarouselRow2D.ITombstoneController {

    private String mTombstoneData;

    @Override
    public final Object getTombstoneData() {
        return mTombstoneData;
    }

    public TombstoneController(String data) {
        this.mTombstoneData = data;
    }

    @Override
    public final int getTombstoneLayoutId() {
        return R.layout.tombstone_text;
    }

    @Override
    public final String getDisplayTitle() {
        return mTombstoneData;
    }

    @Override
    public final void setupTombstoneLayout(View tombstoneView, int rowHeight) {
        // The view must already have layout params here, because only their height is changed
        // before they are set back.
        ViewGroup.LayoutParams params = tombstoneView.getLayoutParams();
        params.height = rowHeight;
        tombstoneView.setLayoutParams(params);
    }

    @Override
    public final void updateTombstoneView(View tombstoneView) {
        // The cast needs the root of the tombstone view to be a TextView, or it throws
        // ClassCastException.
        TextView text = (TextView) tombstoneView;
        text.setText(mTombstoneData);
    }
}
