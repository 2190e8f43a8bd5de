/*
 * Outer leanback adapter holding one row per RowData. setData replaces all rows, wrapping each
 * item list in its own row adapter and choosing a full-screen row or a titled ListRow for it.
 */
package com.amazon.shoptv.reactnative.nativemodules.leanbackcarousel;

import android.content.Context;
import android.content.res.Resources;
import android.support.v17.leanback.widget.ArrayObjectAdapter;
import android.support.v17.leanback.widget.HeaderItem;
import android.support.v17.leanback.widget.ListRow;
import android.support.v17.leanback.widget.Row;

import com.amazon.shoptv.reactnative.nativemodules.leanbackcarousel.model.RowData;
import com.amazon.shoptv.reactnative.nativemodules.leanbackcarousel.rows.FullscreenRow;

import java.util.ArrayList;
import java.util.List;

public class ReactLeanbackAdapter extends ArrayObjectAdapter {

    Context mContext;

    public ReactLeanbackAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<RowData> data) {
        // Existing rows are removed first, so each call replaces the content instead of appending
        // to it.
        clear();
        List<Row> rows = new ArrayList<>();

        for (RowData rowData: data) {
            // Full-screen rows get the system display width and height in pixels, and other rows
            // pass null for both.
            ReactLeanbackRowAdapter rowAdapter =
                    new ReactLeanbackRowAdapter(
                            mContext,
                            rowData.isFullScreen() ? Resources.getSystem().getDisplayMetrics().widthPixels : null,
                            rowData.isFullScreen() ? Resources.getSystem().getDisplayMetrics().heightPixels : null
                    );
            rowAdapter.setItems(rowData.getItems());
            rows.add(rowData.isFullScreen() ?
                     new FullscreenRow(rowAdapter) :
                     new ListRow(new HeaderItem(rowData.getTitle()), rowAdapter)
            );
        }
        // Rows are collected locally and inserted in one call at position 0, which after clear()
        // makes them the whole content.
        addAll(0, rows);
    }
}
