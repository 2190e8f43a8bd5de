/*
 * Subclasses the leanback ListRow without adding state or behaviour; the constructor hands id,
 * header and adapter straight to ListRow.
 */
package com.amazon.shoptv.ui.amazonlive;

import android.support.v17.leanback.widget.ArrayObjectAdapter;
import android.support.v17.leanback.widget.HeaderItem;
import android.support.v17.leanback.widget.ListRow;

public class AmazonLiveBroadcastButtonsRow extends ListRow {
    public AmazonLiveBroadcastButtonsRow(final long id, final HeaderItem header, final ArrayObjectAdapter adapter) {
        super(id, header, adapter);
    }
}
