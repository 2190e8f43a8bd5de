/*
 * A ListRow that also carries a BroadcastStatus and a second ArrayObjectAdapter, both exposed
 * through Lombok getters. The adapter given to ListRow and listRowAdapter are stored independently
 * and may be different objects.
 */
package com.amazon.shoptv.ui.amazonlive;

import android.support.v17.leanback.widget.ArrayObjectAdapter;
import android.support.v17.leanback.widget.HeaderItem;
import android.support.v17.leanback.widget.ListRow;

import com.amazon.shoptv.tvshoppingservice.model.amazonlive.BroadcastStatus;

import lombok.Getter;

@Getter
public class AmazonLiveBroadcastsListRow extends ListRow {
    private BroadcastStatus mStatus;
    private ArrayObjectAdapter mListRowAdapter;

    public AmazonLiveBroadcastsListRow(long id, HeaderItem header, ArrayObjectAdapter adapter, final BroadcastStatus status, final ArrayObjectAdapter listRowAdapter) {
        super(id, header, adapter);
        this.mStatus = status;
        this.mListRowAdapter = listRowAdapter;
    }
}
