/*
 * Carousel item for a merchandising slot, identified by a fixed slot id. Its image URL, title,
 * action URI, resolver and construction flag are public fields that are set after the object is
 * built.
 */
package com.amazon.shoptv.model;

import android.content.Context;

import com.amazon.shoptv.ui.featured.actions.ActionResolver;
import com.amazon.shoptv.ui.launcher.components.TVCarouselItem;

public final class MerchandiseSlot implements TVCarouselItem {
    public final String mSlotId;

    public String mImageUrl;
    public String mTitle;
    public String mActionUri;
    public ActionResolver mActionResolver;

    public boolean mIsConstructed;

    public MerchandiseSlot(final String slotId) {
        mSlotId = slotId;
    }

    @Override
    public final String getAsin() {
        // A slot has no product, so it always reports no ASIN.
        return null;
    }

    @Override
    public final String getCarouselImageUrl(final Context context) {
        return mImageUrl;
    }
}
