/*
 * Supplies the base 1D carousel fragment with everything tied to recommendations: its resource
 * ids, the adapter, a visit event, the page type and the ref marker. A click logs a detail-page
 * event and then opens DetailActivity for the product's ASIN. Both injected fields stay null until
 * the Dagger adapter runs injectMembers, so getItemsAdapter and onItemClicked must not be reached
 * before injection.
 */
package com.amazon.shoptv.ui.recommendations;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.shoptv.R;
import com.amazon.shoptv.model.Product;
import com.amazon.shoptv.platform.metrics.ActionImpressionLogger;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricEvent;
import com.amazon.shoptv.platform.metrics.ClickStreamData;
import com.amazon.shoptv.platform.metrics.PageType;
import com.amazon.shoptv.service.RecommendationsService;
import com.amazon.shoptv.ui.dp.DetailActivity;
import com.amazon.shoptv.ui.launcher.components.TVCarousel1DMiniDetailsFragment;
import com.amazon.shoptv.ui.launcher.components.TVCarouselItem;
import com.amazon.shoptv.ui.launcher.components.TVPagingCarouselAdapter;

import javax.inject.Inject;

/**
 * Carousel of products recommended for the customer, with a mini details panel. Items come from
 * the injected RecommendationsService.
 */
public class RecommendationsFragment extends TVCarousel1DMiniDetailsFragment {
    @Inject
    RecommendationsService mService;

    @Inject
    ActionImpressionLogger mActionImpressionLogger;

    @Override
    protected final TVPagingCarouselAdapter getItemsAdapter() {
        return mService.getAdapter();
    }

    @Override
    protected final void onItemClicked(final TVCarouselItem tvCarouselItem) {
        // The cast throws ClassCastException for any item that is not a Product, so the service's
        // adapter must hold only products.
        final Product product = (Product) tvCarouselItem;
        mActionImpressionLogger.recordEvent(ActionImpressionMetricEvent.DP_FROM_RECOMMENDATIONS);
        // The ref marker passed here is the same one getRefMarker returns, so the detail page is
        // attributed to recommendations.
        DetailActivity.show(getActivity(), product.getAsin(), ClickStreamData.REF_RECOMMENDATIONS);
    }

    public RecommendationsFragment() {
        // Passes to the base the fragment id string, the title ribbon, the 1D carousel layout and
        // its view id, and the product mini details layout; unlike the search results fragment,
        // this one has a fragment id of its own.
        super(R.string.recommendations_fragment_id, R.id.title_ribbon_layout,
                R.layout.carousel_1d_layout, R.id.carousel_id_1d, R.layout.product_mini_details_layout);
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {
        final View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // The title is set once the base has built the view, and it is a fixed string resource
        // rather than an argument.
        setBreadcrumbTitle(getString(R.string.recommended_for_you));
        return contentView;
    }

    @Override
    protected final ActionImpressionMetricEvent getActionImpressionEvent() {
        return ActionImpressionMetricEvent.VISITED_RECOMMENDATIONS;
    }

    @Override
    protected final PageType getPageType() {
        return PageType.RECOMMENDATIONS;
    }

    @Override
    protected final String getRefMarker() {
        return ClickStreamData.REF_RECOMMENDATIONS;
    }
}
