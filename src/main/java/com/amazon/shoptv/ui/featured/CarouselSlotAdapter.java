package com.amazon.shoptv.ui.featured;

import android.content.Context;

import com.amazon.shoptv.model.MerchandiseSlot;
import com.amazon.shoptv.platform.datasource.AdapterDataSource;
import com.amazon.shoptv.ui.launcher.components.NoMiniDetails;
import com.amazon.shoptv.ui.launcher.components.TVPagingCarouselAdapter;
import com.amazon.tv.sics.ImageManager;

/**
 * Adapter used to hold logic for different items in a given TVPagingCarousel.
 */
public final class CarouselSlotAdapter extends TVPagingCarouselAdapter<MerchandiseSlot, NoMiniDetails<MerchandiseSlot>> {

    /**
     * Constructor for featured support adapter.
     * 
     * @param context the app context
     * @param imageManager SICS image manager
     * @param dataLoader provides the contents for the adapter
     */
    public CarouselSlotAdapter(final Context context, final ImageManager imageManager,
            final AdapterDataSource<MerchandiseSlot> dataLoader) {
        // The final argument is always zero for this adapter. Its meaning belongs to
        // TVPagingCarouselAdapter, which supplies all of the behaviour.
        super(context, imageManager, dataLoader, (byte) 0);
    }
}
