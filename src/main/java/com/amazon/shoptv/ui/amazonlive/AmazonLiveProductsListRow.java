/*
 * Wraps a leanback ListRow whose ArrayObjectAdapter holds carousel items, together with the
 * broadcast model and a product-id-to-ASIN map. Lookups scan the adapter in order and treat each
 * item's getAsin value as its identifier. Lombok provides getters for all three fields and setters
 * for the map and the last clicked index.
 */
package com.amazon.shoptv.ui.amazonlive;

import android.support.annotation.Nullable;
import android.support.v17.leanback.widget.ArrayObjectAdapter;
import android.support.v17.leanback.widget.HeaderItem;
import android.support.v17.leanback.widget.ListRow;

import com.amazon.shoptv.ui.amazonlive.models.AmazonLiveBroadcastModel;
import com.amazon.shoptv.ui.amazonlive.models.CarouselItemType;

import java.util.LinkedHashMap;

import lombok.Getter;
import lombok.Setter;

import org.apache.commons.lang3.StringUtils;

@Getter
public class AmazonLiveProductsListRow extends ListRow {
    @Setter
    private LinkedHashMap<String, String> mProductIdToAsinMap;
    private AmazonLiveBroadcastModel mBroadcast;
    @Setter
    private int mLastClickedIndex;

    public AmazonLiveProductsListRow(final long id,
                                     final HeaderItem headerItem,
                                     final ArrayObjectAdapter arrayObjectAdapter,
                                     LinkedHashMap<String, String> productIdToAsinMap,
                                     final AmazonLiveBroadcastModel broadcastModel) {
        super(id, headerItem, arrayObjectAdapter);
        mProductIdToAsinMap = productIdToAsinMap;
        mBroadcast = broadcastModel;
    }

    /**
     * Casts the row's adapter, so the adapter given to the constructor must be an
     * ArrayObjectAdapter; every lookup below relies on this.
     */
    public ArrayObjectAdapter getArrayObjectAdapter() {
       return (ArrayObjectAdapter) getAdapter();
    }

    /**
     * Linear scan that returns the index of the first matching item, so duplicates resolve to the
     * lowest index; it returns -1 when there is no adapter or no item matches.
     */
    public int getIndex(final String asinId) {
        ArrayObjectAdapter arrayObjectAdapter = getArrayObjectAdapter();
        if (arrayObjectAdapter != null) {
            for (int i = 0; i < arrayObjectAdapter.size(); i++) {
                AbstractAmazonLiveCarouselItem amazonLiveCarouselItem = (AbstractAmazonLiveCarouselItem) arrayObjectAdapter.get(i);
                if (amazonLiveCarouselItem != null
                        && amazonLiveCarouselItem.getAsin() != null
                        && amazonLiveCarouselItem.getAsin().equals(asinId)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Returns null for an index outside 0 to size - 1 and for an item whose ASIN is blank (null,
     * empty or whitespace).
     */
    @Nullable
    public String getIdentifier(final int index) {
        ArrayObjectAdapter arrayObjectAdapter = getArrayObjectAdapter();
        if (arrayObjectAdapter != null
                && index < arrayObjectAdapter.size()
                && index >=0) {
            AbstractAmazonLiveCarouselItem amazonLiveCarouselItem = (AbstractAmazonLiveCarouselItem) arrayObjectAdapter.get(index);
            if (StringUtils.isNotBlank(amazonLiveCarouselItem.getAsin())) {
                return amazonLiveCarouselItem.getAsin();
            }
        }
        return null;
    }

    /**
     * Decides by the first item whose ASIN equals the identifier; returns false when there is no
     * adapter or nothing matches.
     */
    public boolean isCustomTileId(final String identifierId) {
        ArrayObjectAdapter arrayObjectAdapter = getArrayObjectAdapter();
        if (arrayObjectAdapter != null) {
            for (int i = 0; i < arrayObjectAdapter.size(); i++) {
                AbstractAmazonLiveCarouselItem amazonLiveCarouselItem = (AbstractAmazonLiveCarouselItem) arrayObjectAdapter.get(i);
                if (amazonLiveCarouselItem != null
                        && amazonLiveCarouselItem.getAsin() != null
                        && amazonLiveCarouselItem.getAsin().equals(identifierId)) {
                    // Compares the item's type string with the enum constant's name.
                    return amazonLiveCarouselItem.getCarouselItemType().equals(CarouselItemType.CUSTOM_TILE_TEMPLATED.name());
                }
            }
        }
        return false;
    }
}
