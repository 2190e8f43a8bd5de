/*
 * Best-sellers carousel screen. The superclass builds a one-row carousel with a mini-details panel
 * from the resource ids given in the constructor. This subclass supplies the item adapter from the
 * injected BrowseService, opens the detail screen on a click and tags clicks with the best-sellers
 * reference marker.
 */
package com.amazon.shoptv.ui.browse;

import com.amazon.shoptv.R;
import com.amazon.shoptv.model.Product;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricEvent;
import com.amazon.shoptv.platform.metrics.ClickStreamData;
import com.amazon.shoptv.platform.metrics.PageType;
import com.amazon.shoptv.service.BrowseService;
import com.amazon.shoptv.ui.dp.DetailActivity;
import com.amazon.shoptv.ui.launcher.components.TVCarousel1DMiniDetailsFragment;
import com.amazon.shoptv.ui.launcher.components.TVCarouselItem;
import com.amazon.shoptv.ui.launcher.components.TVPagingCarouselAdapter;

import javax.inject.Inject;

public class BrowseFragment extends TVCarousel1DMiniDetailsFragment
{
    @Inject BrowseService mBrowse;


    public BrowseFragment() {
        super( R.string.browse_fragment_id, R.id.title_ribbon_layout, R.layout.carousel_1d_layout,
                         R.id.carousel_id_1d, R.layout.product_mini_details_layout );
    }


    @Override
    protected final ActionImpressionMetricEvent getActionImpressionEvent() {
        return null;
    }


    /**
     * mBrowse must already be injected when the superclass asks for the adapter, or this throws
     * NullPointerException.
     */
    @Override
    protected final TVPagingCarouselAdapter getItemsAdapter() {
        return mBrowse.getAdapter();
    }


    /**
     * Every clicked item is cast to Product to read getAsin; an item of any other type throws
     * ClassCastException.
     */
    @Override
    protected final void onItemClicked( TVCarouselItem item_ ) {
        DetailActivity.show( getActivity(), ((Product) item_).getAsin(), ClickStreamData.REF_BEST_SELLERS );
    }


    @Override
    protected final String getRefMarker() {
        return ClickStreamData.REF_BEST_SELLERS;
    }


    @Override
    protected final PageType getPageType() {
        return PageType.UNLOGGED_PAGE;
    }
}
