/*
 * Fills a Leanback carousel adapter with mini product cards fetched asynchronously, either from a
 * list of ASINs through the basic products service or from a keyword search. Both public
 * constructors first delegate to the private one, which injects the services through the
 * activity's Dagger component and installs one card presenter. Only then do they start the fetch,
 * because the fetch uses the injected fields. Results are inserted at index 0, and the listener is
 * told either that items changed or that an error occurred. A subclass can override
 * processMiniProductRowItems to change the basic products list before it is inserted.
 */
package com.amazon.shoptv.ui.multiasin;

import android.support.v17.leanback.widget.ArrayObjectAdapter;
import android.support.v17.leanback.widget.SinglePresenterSelector;
import android.util.Log;

import com.amazon.shoptv.R;
import com.amazon.shoptv.application.DaggerActivity;
import com.amazon.shoptv.model.Search.LegacySearchResponse;
import com.amazon.shoptv.model.SearchInput;
import com.amazon.shoptv.platform.CustomerInfo;
import com.amazon.shoptv.platform.util.CacheCheckedCallback;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.service.ProductService;
import com.amazon.shoptv.service.SearchService;
import com.amazon.shoptv.tvshoppingservice.model.product.TVSSBasicProductsResponse;
import com.amazon.shoptv.tvshoppingservice.service.TVSSBasicProductsService;
import com.amazon.shoptv.ui.carousel.CardPresenters.MiniProductCardViewPresenter;
import com.amazon.shoptv.ui.carousel.Cards.MiniProductCarouselItem;
import com.amazon.shoptv.util.ProductUtils;

import java.util.List;

import javax.inject.Inject;

public class MultipleASINCarouselAdapter extends ArrayObjectAdapter {
    private static final String TAG = MultipleASINCarouselAdapter.class.getCanonicalName();
    private final DaggerActivity mActivity;
    private final String mRefMarker;
    /**
     * Called from the service callbacks with no null check, so it must be non-null for the
     * adapter's whole life.
     */
    private final MultipleASINCarouselFragment.MultipleAsinFragmentItemsChangedListener mOnItemsChangedListener;

    /**
     * These four fields stay null until the private constructor runs the activity component's
     * inject.
     */
    @Inject ProductService mProductService;
    @Inject SearchService mSearchService;
    @Inject CustomerInfo mCustomerInfo;
    @Inject TVSSBasicProductsService mTVSSBasicProductsService;

    // Used for getting multiple ASINs via basicProducts
    public MultipleASINCarouselAdapter(DaggerActivity activity, final List<String> asinList,
                                       boolean isVideoAutoPlayEnabled,
                                       final String refMarker,
                                       MultipleASINCarouselFragment.MultipleAsinFragmentItemsChangedListener onItemsChangedListener) {
        // Delegating first means mProductService is already injected when the next statements read
        // it.
        this(activity, isVideoAutoPlayEnabled, refMarker, onItemsChangedListener);

        Log.i(TAG, "Calling TVSS basicProducts");
        // The deals flag is read once, at construction, and passed on with the ASIN list.
        this.getBasicProducts(asinList, mProductService.shouldIncludeDealsInBasicProducts());
    }

    // Used for getting multiple ASINs by the keyword search
    public MultipleASINCarouselAdapter(DaggerActivity activity, final long keywordId,
                                       boolean isVideoAutoPlayEnabled,
                                       final String refMarker,
                                       MultipleASINCarouselFragment.MultipleAsinFragmentItemsChangedListener onItemsChangedListener) {
        this(activity, isVideoAutoPlayEnabled, refMarker, onItemsChangedListener);

        this.getProducts(keywordId);
    }

    private MultipleASINCarouselAdapter(DaggerActivity activity,
                                        boolean isVideoAutoPlayEnabled,
                                        final String refMarker,
                                        MultipleASINCarouselFragment.MultipleAsinFragmentItemsChangedListener onItemsChangedListener) {
        super();
        // Injection has to come before anything that touches the @Inject fields, and both public
        // constructors depend on that order.
        activity.getActivityDaggerComponent().inject(this);
        mActivity = activity;
        mRefMarker = refMarker;
        mOnItemsChangedListener = onItemsChangedListener;

        MiniProductCardViewPresenter multipleASINProductCardViewPresenter = new MiniProductCardViewPresenter(mActivity);
        multipleASINProductCardViewPresenter.setIsVideoAutoPlayEnabled(isVideoAutoPlayEnabled);
        // The padding is the R.dimen.p6 resource, converted to whole pixels for the current
        // display.
        multipleASINProductCardViewPresenter.setVideoAutoPlayHeroCardTopPadding(mActivity.getResources().getDimensionPixelSize(R.dimen.p6));
        multipleASINProductCardViewPresenter.setEnableLightningDeals(true);
        // Because a single presenter selector is used, every item in the adapter is drawn as a
        // mini product card.
        this.setPresenterSelector(new SinglePresenterSelector(multipleASINProductCardViewPresenter));
    }

    private void getProducts(final long keywordId) {
        final SearchInput searchInput = new SearchInput(keywordId);

        mSearchService.searchWithKeyword(
                searchInput,
                new CacheCheckedCallback<LegacySearchResponse>() {
                    @Override
                    public void onSuccess(LegacySearchResponse searchResponse, boolean isFromCache) {
                        // The listener is told before the result is checked, so an empty or null
                        // result gives onItemsChanged and then onError.
                        mOnItemsChangedListener.onItemsChanged();
                        if (searchResponse.getLegacySearchResults() != null) {
                            if (searchResponse.getLegacySearchResults().getMiniProducts() != null &&
                                    !searchResponse.getLegacySearchResults().getMiniProducts().isEmpty()) {
                                // The items go in at index 0, ahead of anything already in the
                                // adapter.
                                MultipleASINCarouselAdapter.this.addAll(
                                        0, ProductUtils.convertMiniProductsToMiniProductCarouselItem(
                                                searchResponse.getLegacySearchResults()
                                                        .getMiniProducts(), mRefMarker));
                            } else {
                                // An empty product list takes the same route as a service failure,
                                // so it is logged and reported to the listener.
                                onError(new IllegalStateException());
                            }
                        } else {
                            onError(new IllegalStateException());
                        }
                    }

                    @Override
                    public void onError(Exception exception) {
                        Log.d("MultASINCarouselAdapter", "Get searchService.searchWithKeyword received an exception: " + exception.toString());
                        mOnItemsChangedListener.onError(); // report error
                    }

                    // A cancel does nothing, and the listener gets neither a change nor an error.
                    @Override
                    public void onCancel() {
                        // unsupported
                    }
                });
    }

    private void getBasicProducts(final List<String> asinList, boolean shouldIncludeDeals) {
        mTVSSBasicProductsService.getBasicProducts(asinList, shouldIncludeDeals, new Callback<TVSSBasicProductsResponse>() {
            @Override
            public void onSuccess(TVSSBasicProductsResponse basicProductsResponse) {
                // An empty product list is reported straight to the listener, with no log line and
                // nothing added.
                if (basicProductsResponse.getProducts().isEmpty()) {
                    mOnItemsChangedListener.onError();
                } else {
                    List<MiniProductCarouselItem> miniProductCarouselItems = ProductUtils.convertBasicProductEntitiesToMiniProductCarouselItems(
                            mActivity, basicProductsResponse.getProducts(), basicProductsResponse.getDealDetails(), basicProductsResponse.getDealStatus(),
                            mRefMarker, mCustomerInfo);
                    // This hook runs before insertion, so whatever an override returns is exactly
                    // what appears in the carousel.
                    miniProductCarouselItems = processMiniProductRowItems(miniProductCarouselItems);
                    addAll(0, miniProductCarouselItems);

                    // Here, unlike the keyword path, the listener is told only after the items are
                    // in the adapter.
                    mOnItemsChangedListener.onItemsChanged();
                }
            }

            @Override
            public void onError(Exception exception) {
                Log.d(TAG, "TVSSBasicProductsService.getBasicProduct received an exception: " + exception.toString());
                mOnItemsChangedListener.onError(); // report error
            }

            @Override
            public void onCancel() {
                // unsupported
            }
        });
    }

    /**
     * By default it returns the same list unchanged; subclasses may filter or reorder it.
     */
    protected List<MiniProductCarouselItem> processMiniProductRowItems(List<MiniProductCarouselItem> miniProductCarouselItems) {
        return miniProductCarouselItems;
    }
}
