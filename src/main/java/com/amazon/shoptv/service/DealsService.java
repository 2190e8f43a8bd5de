package com.amazon.shoptv.service;

import com.amazon.shoptv.platform.ApplicationComponent;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.service.externalapi.ExternalAPIRequestUtil;
import com.amazon.shoptv.service.externalapi.SimpleAPIResponse;
import com.amazon.shoptv.tvshoppingservice.model.deals.DealsStatusRequest;
import com.amazon.shoptv.tvshoppingservice.model.deals.DealsStatusResponse;
import com.amazon.shoptv.tvshoppingservice.model.deals.GetDealsRequest;
import com.amazon.shoptv.tvshoppingservice.model.deals.GetDealsResponse;
import com.amazon.shoptv.tvshoppingservice.service.TVShoppingService;

import java.util.List;

import javax.inject.Inject;

/**
 * Wraps the TVShoppingService deal calls and unpacks each SimpleAPIResponse into a typed response
 * before calling back.
 */
public class DealsService implements ApplicationComponent {
    private static final String TAG = DealsService.class.getCanonicalName();

    @Inject
    ExternalAPIRequestUtil mExternalAPIRequestUtil;

    @Inject
    TVShoppingService mTVShoppingService;

    /**
     * Gets a page of deals.
     *
     * @param startIndex Index that the list should start from
     * @param queryParameters query parameters provided by the caller.
     * @param callback Callback used to provide the results of the operation.
     */
    public void getDeals(int startIndex, String queryParameters, final Callback<GetDealsResponse> callback) {

        // The page size is fixed at 20 deals. startIndex is passed through without any range
        // check.
        int maxResults = 20;
        GetDealsRequest getDealsRequest = new GetDealsRequest(startIndex, maxResults,
                mExternalAPIRequestUtil.parseQueryParameters(queryParameters));

        mTVShoppingService.dealsGet(getDealsRequest, new Callback<SimpleAPIResponse>() {

            @Override
            public void onSuccess(SimpleAPIResponse simpleAPIResponse) {
                GetDealsResponse getDealsResponse = simpleAPIResponse.get(GetDealsResponse.class);
                // A null typed result is routed to onError, so callback.onSuccess never receives
                // null.
                if (getDealsResponse == null) {
                    // This calls the anonymous callback's own onError, which forwards the
                    // exception to the caller's callback.
                    onError(new NullPointerException("Null GetDealsResponse was returned"));
                } else {
                    callback.onSuccess(getDealsResponse);
                }
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }
        });
    }

    /**
     * Gets deals status (claim amount percentage and deal state) for a list of deal asins.
     *
     * @param asins list of asins for the deals whose status information to be retrieved
     * @param callback Callback used to provide the results of the operation.
     */
    public void getDealsStatus(List<String> asins, final Callback<DealsStatusResponse> callback) {
        // The asin list is passed through as given, with no check for null or empty.
        DealsStatusRequest request = new DealsStatusRequest(asins, false);

        mTVShoppingService.dealsStatusGet(request, new Callback<SimpleAPIResponse>() {
            @Override
            public void onSuccess(SimpleAPIResponse simpleAPIResponse) {
                DealsStatusResponse dealsStatusResponse = simpleAPIResponse.get(DealsStatusResponse.class);
                if (dealsStatusResponse == null) {
                    onError(new NullPointerException("Null DealsStatusResponse was returned"));
                } else {
                    callback.onSuccess(dealsStatusResponse);
                }
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }
        });
    }
}
