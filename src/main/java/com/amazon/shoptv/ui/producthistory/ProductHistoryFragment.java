/*
 * Fragment that shows a one-row carousel of recently viewed products. Its items come from the
 * adapter held by the injected ProductHistoryService. Clicking an item logs a metric and opens
 * that product's detail page. The base class receives its layout and view ids from the constructor
 * and asks for the page type, the ref marker and the impression event through the overridden
 * getters.
 */
package com.amazon.shoptv.ui.producthistory;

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
import com.amazon.shoptv.service.ProductHistoryService;
import com.amazon.shoptv.ui.dp.DetailActivity;
import com.amazon.shoptv.ui.launcher.components.TVCarousel1DMiniDetailsFragment;
import com.amazon.shoptv.ui.launcher.components.TVCarouselItem;
import com.amazon.shoptv.ui.launcher.components.TVPagingCarouselAdapter;

import javax.inject.Inject;

public class ProductHistoryFragment extends TVCarousel1DMiniDetailsFragment {
    @Inject
    ProductHistoryService mService;

    @Inject
    ActionImpressionLogger mActionImpressionLogger;

    @Override
    protected final TVPagingCarouselAdapter getItemsAdapter() {
        // Needs mService to be injected before the base class asks for the adapter.
        return mService.getAdapter();
    }

    @Override
    protected final void onItemClicked(final TVCarouselItem tvCarouselItem) {
        // The cast assumes every item in the service's adapter is a Product.
        final Product product = (Product) tvCarouselItem;
        mActionImpressionLogger.recordEvent(ActionImpressionMetricEvent.DP_FROM_PRODUCT_HISTORY);
        // The same ref marker is returned by getRefMarker, so clicks and page metrics share it.
        DetailActivity.show(getActivity(), product.getAsin(), ClickStreamData.REF_RECENTLY_VIEWED);
    }


    public ProductHistoryFragment() {
        // These are resource ids for the fragment id string, the title ribbon, the carousel layout
        // and view, and the mini-details layout.
        super(R.string.producthistory_fragment_id, R.id.title_ribbon_layout,
                R.layout.carousel_1d_layout, R.id.carousel_id_1d, R.layout.product_mini_details_layout);
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {

        final View contentView = super.onCreateView(inflater, container, savedInstanceState);

        final String titleText = getString(R.string.viewed_on_fire_tv_header);
        // Runs after super.onCreateView, once the base class has built the views.
        setBreadcrumbTitle(titleText);

        return contentView;
    }

    @Override
    protected final ActionImpressionMetricEvent getActionImpressionEvent() {
        return ActionImpressionMetricEvent.VISITED_PRODUCT_HISTORY;
    }

    @Override
    protected final PageType getPageType() {
        return PageType.RECENTLY_VIEWED_ON_FIRETV;
    }

    @Override
    protected final String getRefMarker() {
        return ClickStreamData.REF_RECENTLY_VIEWED;
    }
}
