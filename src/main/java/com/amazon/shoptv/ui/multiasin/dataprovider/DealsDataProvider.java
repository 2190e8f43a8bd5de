/*
 * Loads a page of deals in two calls: the deals service returns the page's ASINs, then the basic
 * products service fetches product data for them. The resulting cards are filtered to valid
 * lightning deals and to items whose list and offer prices both exist and differ. The filtered
 * list goes to the caller's callback. Paging stops when a page has no ASINs or when the page index
 * times the page size reaches the total deal count.
 */
package com.amazon.shoptv.ui.multiasin.dataprovider;

import android.content.Context;
import android.util.Log;

import com.amazon.shoptv.platform.CustomerInfo;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.service.DealsService;
import com.amazon.shoptv.tvshoppingservice.model.deals.GetDealsResponse;
import com.amazon.shoptv.tvshoppingservice.model.product.TVSSBasicProductsResponse;
import com.amazon.shoptv.tvshoppingservice.service.TVSSBasicProductsService;
import com.amazon.shoptv.ui.carousel.Cards.MiniProductCarouselItem;
import com.amazon.shoptv.util.ProductUtils;

import java.util.ArrayList;
import java.util.List;

import lombok.RequiredArgsConstructor;

/**
 * Lombok's constructor takes the final fields in declared order: deals service, basic products
 * service, customer info, context, ref marker, API query parameters.
 */
@RequiredArgsConstructor
public class DealsDataProvider implements PagedDataProvider<List<MiniProductCarouselItem>> {
    private static final String TAG =  DealsDataProvider.class.getCanonicalName();
    /**
     * False until resetState, so hasNextPage blocks loading before the first reset.
     */
    private boolean mHasMoreResults = false;
    private final DealsService mDealsService;
    private final TVSSBasicProductsService mTVSSBasicProductsService;
    private final CustomerInfo mCustomerInfo;
    private final Context mContext;
    private final String mRefMarker;
    private final String mApiQueryParameters;

    @Override
    public void resetState() {
        mHasMoreResults = true;
    }

    @Override
    public boolean hasNextPage() {
        return mHasMoreResults;
    }

    @Override
    public void loadPage(int pageNumber, Callback<List<MiniProductCarouselItem>> callback) {
        mDealsService.getDeals(pageNumber, mApiQueryParameters, new Callback<GetDealsResponse>(){
            @Override
            public void onSuccess(GetDealsResponse result) {
                // Null or empty ASINs end paging. A non-null result with no ASINs still goes on to
                // the product request below.
                if (result == null
                        || result.getAsins() == null
                        || result.getAsins().isEmpty()) {
                    mHasMoreResults = false;
                }
                //Check if there is more results, by seeing if the current page index is less than total number of pages
                if (result != null && result.getRequestedPageIndex() * result.getPageSize() >= result.getTotalDealsCount())
                    mHasMoreResults = false;

                if (result != null) {
                    Log.i(TAG, "Calling TVSS basicProducts");
                    getBasicProducts(result.getAsins(), callback);
                } else {
                    // A null response reaches the caller as an error, not as an empty success.
                    callback.onError(new IllegalStateException());
                }
            }

            @Override
            public void onError(Exception exception) {
                callback.onError(exception);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }
        });
    }

    private void getBasicProducts(List<String> asins, Callback<List<MiniProductCarouselItem>> callback) {
        mTVSSBasicProductsService.getBasicProducts(asins, true, new Callback<TVSSBasicProductsResponse>() {
            @Override
            public void onSuccess(TVSSBasicProductsResponse products) {
                // No products is sent through this callback's own onError, which forwards an
                // IllegalStateException to the caller.
                if (products.getProducts().isEmpty()) {
                    onError(new IllegalStateException());
                } else {
                    List<MiniProductCarouselItem> miniProductCarouselItems = ProductUtils.convertBasicProductEntitiesToMiniProductCarouselItems(
                            mContext,
                            products.getProducts(),
                            products.getDealDetails(),
                            products.getDealStatus(),
                            mRefMarker,
                            mCustomerInfo);
                    List<MiniProductCarouselItem> filteredMiniProductCarouselItems = new ArrayList<>();
                    // Keeps an item if it is a valid lightning deal, or else if both prices are
                    // present and not equal. Items with either price missing are dropped unless
                    // they are lightning deals.
                    for (MiniProductCarouselItem miniProductCarouselItem : miniProductCarouselItems) {
                        if (ProductUtils.isValidLightningDeal(miniProductCarouselItem.getDeal())) {
                            filteredMiniProductCarouselItems.add(miniProductCarouselItem);
                        }
                        else if (miniProductCarouselItem.getListPrice() != null && miniProductCarouselItem.getOfferPrice() != null
                                && !miniProductCarouselItem.getListPrice().equals(miniProductCarouselItem.getOfferPrice())) {
                            filteredMiniProductCarouselItems.add(miniProductCarouselItem);
                        }
                    }
                    callback.onSuccess(filteredMiniProductCarouselItems);
                }
            }

            @Override
            public void onError(Exception exception) {
                callback.onError(exception);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }
        });
    }

}
