/*
 * Serves the customer's browsing history as pages of product cards for a paged carousel. Each
 * loadPage call fetches that page from the browsing history service, converts its product entities
 * to cards, and adds purchase details when the response has them. The first null or empty page
 * ends paging. Failures and cancellations are passed to the caller's callback unchanged.
 */
package com.amazon.shoptv.ui.multiasin.dataprovider;

import android.content.Context;

import com.amazon.shoptv.platform.CustomerInfo;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.service.WebLabService;
import com.amazon.shoptv.tvshoppingservice.model.browsinghistory.BrowsingHistoryResponse;
import com.amazon.shoptv.tvshoppingservice.service.TVSSBrowsingHistoryService;
import com.amazon.shoptv.ui.carousel.Cards.MiniProductCarouselItem;
import com.amazon.shoptv.util.BrowsingHistoryUtil;
import com.amazon.shoptv.util.ProductUtils;

import java.util.List;

import lombok.RequiredArgsConstructor;

/**
 * Lombok builds a constructor that takes the final fields in declared order: history service,
 * weblab service, customer info, context, ref marker.
 */
@RequiredArgsConstructor
public class BrowsingHistoryDataProvider implements PagedDataProvider<List<MiniProductCarouselItem>> {
    /**
     * False until resetState runs, so a caller must reset before hasNextPage allows loading.
     */
    private boolean mHasMoreResults = false;
    private final TVSSBrowsingHistoryService mTvssBrowsingHistoryService;
    private final WebLabService mWebLabService;
    private final CustomerInfo mCustomerInfo;
    private final Context mContext;
    private final String mRefMarker;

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
        mTvssBrowsingHistoryService.getBrowsingHistory(pageNumber, new Callback<BrowsingHistoryResponse>(){
            @Override
            public void onSuccess(BrowsingHistoryResponse result) {
                List basicProductEntities = result != null ? result.getBasicProductEntityList() : null;
                // An empty or missing page marks the end of paging, but the code still goes on to
                // convert the entities and calls onSuccess.
                if (basicProductEntities == null || basicProductEntities.isEmpty()) {
                    mHasMoreResults = false;
                }

                // Browsing history carries no deal data, so both deal arguments are null.
                List<MiniProductCarouselItem> miniProductCarouselItems = ProductUtils.convertBasicProductEntitiesToMiniProductCarouselItems(
                        mContext,
                        basicProductEntities,
                        null,
                        null,
                        mRefMarker,
                        mCustomerInfo);
                if (result != null) {
                    // Skipped when the response itself is null, since there are no purchase
                    // details to read.
                    BrowsingHistoryUtil.addPurchaseInfoToMiniProductCarouselItems(mContext, miniProductCarouselItems, result.getPurchaseDetails());
                }
                callback.onSuccess(miniProductCarouselItems);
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
