/*
 * Shows the Featured page as a single carousel whose items come from AmabotService's
 * scheduled-content adapter. The base fragment receives the layout and view ids, while the
 * overrides supply the page type, ref marker and impression event it records. The injected fields
 * must be set before getItemsAdapter or onItemClicked runs, since both use them directly. A click
 * runs the slot's resolved action against the host activity; if the slot has no resolver, or its
 * resolver has no operand, the user gets a CS15 error instead.
 */
package com.amazon.shoptv.ui.featured;

import android.app.Activity;
import android.os.Bundle;

import com.amazon.shoptv.R;
import com.amazon.shoptv.model.MerchandiseSlot;
import com.amazon.shoptv.platform.metrics.ActionImpressionLogger;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricEvent;
import com.amazon.shoptv.platform.metrics.ClickStreamData;
import com.amazon.shoptv.platform.metrics.PageType;
import com.amazon.shoptv.service.AmabotService;
import com.amazon.shoptv.service.ErrorsService;
import com.amazon.shoptv.ui.errorhandler.ErrorType;
import com.amazon.shoptv.ui.featured.actions.ActionResolver;
import com.amazon.shoptv.ui.launcher.components.TVCarousel1DFragment;
import com.amazon.shoptv.ui.launcher.components.TVCarouselItem;
import com.amazon.shoptv.ui.launcher.components.TVPagingCarouselAdapter;

import javax.inject.Inject;

/**
 * Fragment that handles the global navigation to the Featured Content page.
 * <p>
 * This fragment contains a single carousel widget.
 */
public class FeaturedFragment extends TVCarousel1DFragment {

    @Inject AmabotService mService;
    @Inject ErrorsService mErrors;
    @Inject ActionImpressionLogger mActionImpressionLogger;

    public FeaturedFragment() {
        // The base class receives a fragment id string, the title ribbon view id, the layout
        // resource to inflate and the carousel's view id within it.
        super(R.string.featured_fragment_id, R.id.title_ribbon_layout, R.layout.carousel_1d_layout, R.id.carousel_id_1d);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected final PageType getPageType() {
        return PageType.FEATURED;
    }
    
    @Override
    protected final String getRefMarker() {
        return ClickStreamData.REF_FEATURED_CONTENT;
    }

    @Override
    protected final void onItemClicked(final TVCarouselItem item) {
        final MerchandiseSlot slot;
        boolean actionPerformed;

        actionPerformed = false;

        // The cast assumes every item the adapter supplies is a MerchandiseSlot; any other
        // TVCarouselItem would throw ClassCastException here.
        slot = (MerchandiseSlot) item;
        
        // The viewed-slot event is logged before resolution, so it is counted even for clicks that
        // end in the CS15 error.
        mActionImpressionLogger.recordEvent(ActionImpressionMetricEvent.VIEWED_SLOT_FROM_FEATURED);

        if (slot.mActionResolver != null) {
            final ActionResolver actionResolver;
            final Activity activity;
            
            actionResolver = slot.mActionResolver;
            activity = getActivity();
            // A resolver without an operand counts as unresolved: execute is skipped,
            // actionPerformed stays false and the error below fires.
            if (actionResolver.mOperand != null) {
                actionResolver.mActionStrategy.execute(activity, actionResolver.mOperand, actionResolver.mTitle);
                actionPerformed = true;
            }

        }

        if (!actionPerformed) {
            // If the action was unable to be resolved, this is unlikely to be an incorrect input issue with the
            // Action.  This is a precaution for a potential typo in Content Symphony.
            mErrors.showError(ErrorType.CS15, "The Action for slot with id " + slot.mSlotId +
            " was unable to be resolved, most likely due to a typo in the app-action defined in Content Symphony.");
        }

    }

    @Override
    protected final TVPagingCarouselAdapter getItemsAdapter() {
        // The carousel shows whatever adapter AmabotService returns here; this fragment does no
        // data loading of its own.
        return mService.getScheduledContentAdapter();
    }

    @Override
    protected final ActionImpressionMetricEvent getActionImpressionEvent() {
        return ActionImpressionMetricEvent.VISITED_FEATURED;
    }
}
