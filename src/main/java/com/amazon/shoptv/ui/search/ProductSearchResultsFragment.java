/*
 * newInstance packs the search type id, the term and the title into the arguments. getItemsAdapter
 * reads the type and term back to ask the injected SearchService for a paging adapter, and
 * onCreateView reads the title for the breadcrumb. A fragment built with the bare constructor has
 * no arguments, so both reads would fail on a null Bundle. A click on a result logs a detail-page
 * event and opens DetailActivity for the product's ASIN with the search-results ref marker.
 */
package com.amazon.shoptv.ui.search;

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
import com.amazon.shoptv.search.SearchService;
import com.amazon.shoptv.ui.dp.DetailActivity;
import com.amazon.shoptv.ui.launcher.components.TVCarousel1DMiniDetailsFragment;
import com.amazon.shoptv.ui.launcher.components.TVCarouselItem;
import com.amazon.shoptv.ui.launcher.components.TVPagingCarouselAdapter;

import javax.inject.Inject;

/**
 * Carousel of search results with a mini details panel. The search comes from the arguments set
 * by newInstance.
 */
public class ProductSearchResultsFragment extends TVCarousel1DMiniDetailsFragment {
    /**
     * These keys hold the same strings as the activity's intent extras, but the two sets are
     * separate constants.
     */
    private static final String ARG_SEARCH_TYPE = "SEARCH_TYPE";
    private static final String ARG_SEARCH_TERM = "SEARCH_TERM";
    private static final String ARG_TITLE = "TITLE";

    @Inject
    SearchService mSearch;

    @Inject
    ActionImpressionLogger mActionImpressionLogger;

    public ProductSearchResultsFragment() {
        // Results are a browse list, and the fragment is alone in its activity: it takes the
        // browse fragment's id.
        super(R.string.browse_fragment_id, R.id.title_ribbon_layout,
                R.layout.carousel_1d_layout, R.id.carousel_id_1d, R.layout.product_mini_details_layout);
    }

    static ProductSearchResultsFragment newInstance(final SearchService.SearchType searchType,
                                                    final String searchTerm, final String title) {
        final Bundle args = new Bundle();
        // The enum is stored as its integer id and turned back into a SearchType by getValue in
        // getItemsAdapter.
        args.putInt(ARG_SEARCH_TYPE, searchType.getSearchTypeId());
        args.putString(ARG_SEARCH_TERM, searchTerm);
        args.putString(ARG_TITLE, title);
        final ProductSearchResultsFragment fragment = new ProductSearchResultsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected final TVPagingCarouselAdapter getItemsAdapter() {
        // getInt yields 0 when the type key is missing, the same default the activity uses when it
        // reads its intent.
        return mSearch.getAdapter(getArguments().getString(ARG_SEARCH_TERM),
                SearchService.SearchType.getValue(getArguments().getInt(ARG_SEARCH_TYPE)));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View contentView = super.onCreateView(inflater, container, savedInstanceState);
        setBreadcrumbTitle(getArguments().getString(ARG_TITLE));
        return contentView;
    }

    @Override
    protected final void onItemClicked(final TVCarouselItem tvCarouselItem) {
        // The cast throws ClassCastException for any item that is not a Product.
        final Product product = (Product) tvCarouselItem;
        mActionImpressionLogger.recordEvent(ActionImpressionMetricEvent.DP_FROM_SEARCHRESULT);
        DetailActivity.show(getActivity(), product.getAsin(), ClickStreamData.REF_SEARCH_RESULTS);
    }

    @Override
    protected final ActionImpressionMetricEvent getActionImpressionEvent() {
        // No visit event is supplied for search results, while the recommendations page returns
        // its own.
        return null;
    }

    @Override
    protected final PageType getPageType() {
        return PageType.SEARCH_RESULTS;
    }

    @Override
    protected final String getRefMarker() {
        return ClickStreamData.REF_SEARCH_RESULTS;
    }
}
