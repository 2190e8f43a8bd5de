/*
 * A leanback ListRow that also carries the product ASINs the presenter uses to decide how to load
 * the row's items. The list is stored by reference as given and may be null.
 */
package com.amazon.shoptv.ui.video.overlay;

import android.support.v17.leanback.widget.ArrayObjectAdapter;
import android.support.v17.leanback.widget.HeaderItem;
import android.support.v17.leanback.widget.ListRow;

import java.util.List;

public class VideoCardProductsListRow extends ListRow {

    private List<String> mProductAsins;

    public List<String> getProductAsins() {
        return mProductAsins;
    }

    public VideoCardProductsListRow(long rowId, ArrayObjectAdapter adapter, List<String> productsAsin) {
        // Delegates with a null header, so rows built this way have no header item.
        this(rowId, null, adapter, productsAsin);
    }

    public VideoCardProductsListRow(long rowId, HeaderItem header, ArrayObjectAdapter adapter, List<String> productsAsin) {
        super(rowId, header, adapter);
        this.mProductAsins = productsAsin;
    }
}
