/*
 * A ListRow over the given adapter that adds no behavior; its distinct type is all it contributes.
 */
package com.amazon.shoptv.reactnative.nativemodules.leanbackcarousel.rows;

import android.support.v17.leanback.widget.ListRow;
import android.support.v17.leanback.widget.ObjectAdapter;

public class FullscreenRow extends ListRow {

    public FullscreenRow(ObjectAdapter adapter) {
        super(adapter);
    }
}
