/*
 * Paging carousel adapter that pairs ShipmentItem data with ShipmentItemMiniDetailsView views. It
 * only forwards its context, image manager and data source to TVPagingCarouselAdapter.
 */
package com.amazon.shoptv.ui.orders;

import android.content.Context;

import com.amazon.shoptv.model.ShipmentItem;
import com.amazon.shoptv.platform.datasource.AdapterDataSource;
import com.amazon.shoptv.ui.launcher.components.TVPagingCarouselAdapter;
import com.amazon.tv.sics.ImageManager;

public final class ShipmentItemAdapter extends TVPagingCarouselAdapter<ShipmentItem, ShipmentItemMiniDetailsView> {

    public ShipmentItemAdapter(final Context context, final ImageManager imageManager,
                                final AdapterDataSource<ShipmentItem> dataSource) {
        super(context, imageManager, dataSource);
    }
}
