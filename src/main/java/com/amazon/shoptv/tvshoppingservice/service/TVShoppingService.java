/*
 * Builds and sends requests to a remote shopping REST service covering browsing history,
 * creatives, checkout, products, reviews, deals, cart, live broadcasts, email, search and legal
 * text. Each method turns its arguments into an ExternalAPIRequest through the builder, setting
 * the HTTP method, an ordered list of path segments, optional query pairs, a metric name and,
 * where used, quoted media types and a body object. The built request goes to the injected
 * TVShoppingServiceUtil.sendRequest with a new empty response object, the caller's callback and a
 * wrapper around that same callback. Checkout methods use AmazonAPIResponse with AmazonAPICallback
 * or a variant of it; every other method uses SimpleAPIResponse with SimpleAPIResponseCallback.
 * Every method returns void, so the outcome is left to the callback handed to sendRequest.
 */
package com.amazon.shoptv.tvshoppingservice.service;

import com.amazon.shoptv.amazonapi.AmazonAPICallback;
import com.amazon.shoptv.amazonapi.AmazonAPIRedeemGiftCardOrPromoCallback;
import com.amazon.shoptv.amazonapi.AmazonAPIResponse;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.service.externalapi.ExternalAPIRequest;
import com.amazon.shoptv.service.externalapi.ExternalAPIRequestUtil;
import com.amazon.shoptv.service.externalapi.SimpleAPIResponse;
import com.amazon.shoptv.service.externalapi.SimpleAPIResponseCallback;
import com.amazon.shoptv.tvshoppingservice.model.amazonlive.BroadcastEventsRequest;
import com.amazon.shoptv.tvshoppingservice.model.amazonlive.ListBroadcastsByStatusRequest;
import com.amazon.shoptv.tvshoppingservice.model.amazonlive.ListBroadcastsByStatusRequestV2;
import com.amazon.shoptv.tvshoppingservice.model.amazonlive.RecentBroadcastsForChannelsRequest;
import com.amazon.shoptv.tvshoppingservice.model.browsinghistory.BrowsingHistoryRequest;
import com.amazon.shoptv.tvshoppingservice.model.cart.AddToCartRequest;
import com.amazon.shoptv.tvshoppingservice.model.cart.ModifyCartRequest;
import com.amazon.shoptv.tvshoppingservice.model.checkout.CheckoutBillingAddressPutRequest;
import com.amazon.shoptv.tvshoppingservice.model.checkout.CheckoutDeliveryGroupsPutRequest;
import com.amazon.shoptv.tvshoppingservice.model.checkout.CheckoutDestinationPutRequest;
import com.amazon.shoptv.tvshoppingservice.model.checkout.CheckoutPaymentChallengeRequest;
import com.amazon.shoptv.tvshoppingservice.model.checkout.CheckoutPaymentMethodsPutRequest;
import com.amazon.shoptv.tvshoppingservice.model.checkout.CheckoutPurchaseInitiateRequest;
import com.amazon.shoptv.tvshoppingservice.model.checkout.CheckoutPurchaseSignRequest;
import com.amazon.shoptv.tvshoppingservice.model.checkout.RedeemGiftCardOrPromoRequest;
import com.amazon.shoptv.tvshoppingservice.model.creatives.CreativesForIdRequest;
import com.amazon.shoptv.tvshoppingservice.model.creatives.CreativesRequest;
import com.amazon.shoptv.tvshoppingservice.model.deals.DealsStatusRequest;
import com.amazon.shoptv.tvshoppingservice.model.deals.GetDealsRequest;
import com.amazon.shoptv.tvshoppingservice.model.emails.SellerInfoEmailRequest;
import com.amazon.shoptv.tvshoppingservice.model.product.CustomerReviewsRequest;
import com.amazon.shoptv.tvshoppingservice.model.product.ProductRequest;
import com.amazon.shoptv.tvshoppingservice.model.product.SimilarItemsRequest;
import com.amazon.shoptv.tvshoppingservice.model.relatedvideos.RelatedVideosRequest;
import com.amazon.shoptv.tvshoppingservice.model.search.LegacySearchRequest;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;

/**
 * Holds no state of its own beyond the two injected fields, and each call builds a new query list
 * and request, so the methods don't depend on each other's call order here. The checkout methods
 * other than purchaseInitiate do expect the caller's header map to already hold a purchase-id
 * entry.
 */
public class TVShoppingService {

    @Inject
    ExternalAPIRequestUtil mExternalAPIRequestUtil;

    /**
     * Field-injected, so it stays null until the injector fills it; calling any method on an
     * instance created with plain new and never injected throws NullPointerException at the
     * sendRequest call. Every request in this class is sent through it.
     */
    @Inject
    TVShoppingServiceUtil mTVShoppingServiceUtil;

    /**
     * Fetches a page of browsing history. All four query values pass through String.valueOf, so
     * booleans go out as the text true or false, and the pairs are sent in the order page-index,
     * page-size, get-basic-product-offers, get-purchase-details. No media type is set on this
     * request.
     */
    public void browsingHistoryGet(BrowsingHistoryRequest browsingHistoryRequest,
                                   Callback<SimpleAPIResponse> browsingHistoryGetCallback) {
        // Create query params
        List<Pair<String, String>> queryParams = new ArrayList<>();
        addQueryParam(queryParams, "page-index", String.valueOf(browsingHistoryRequest.getPageIndex()));
        addQueryParam(queryParams, "page-size", String.valueOf(browsingHistoryRequest.getPageSize()));
        addQueryParam(queryParams, "get-basic-product-offers", String.valueOf(browsingHistoryRequest.isGetBasicProductOffers()));
        addQueryParam(queryParams, "get-purchase-details", String.valueOf(browsingHistoryRequest.isGetPurchaseDetails()));

        // A GET with one path segment and no body object.
        ExternalAPIRequest apiRequest = ExternalAPIRequest.builder()
                .httpMethod(Request.Method.GET)
                .urlPathParams(Arrays.asList("browsing-history"))
                .metricIdentifier("TVSS_BrowsingHistoryGet")
                .urlQueryParams(queryParams)
                .build();

        // sendRequest gets a new, empty SimpleAPIResponse plus the caller's callback twice, once
        // directly and once wrapped in SimpleAPIResponseCallback; the same four-argument call ends
        // every request method in this class, with only the response and wrapper types changing.
        mTVShoppingServiceUtil.sendRequest(apiRequest, new SimpleAPIResponse(), browsingHistoryGetCallback,
                new SimpleAPIResponseCallback<>(browsingHistoryGetCallback));
    }

    /**
     * Records a product view with PUT. The product id becomes the second path segment, so a null
     * id places null in the path list instead of failing here. Only a request media type is set,
     * and no body object is attached.
     */
    public void recordToBrowsingHistory(String productId, Callback<SimpleAPIResponse> browsingHistoryPutCallback) {
        ExternalAPIRequest apiRequest = ExternalAPIRequest.builder()
                .httpMethod(Request.Method.PUT)
                .urlPathParams(Arrays.asList("browsing-history", productId))
                .metricIdentifier("TVSS_RecordToBrowsingHistory")
                .requestMediaType("\"record-browsing-history.request/v1\"")
                .build();

        mTVShoppingServiceUtil.sendRequest(apiRequest, new SimpleAPIResponse(), browsingHistoryPutCallback,
                new SimpleAPIResponseCallback<>(browsingHistoryPutCallback));
    }

    /**
     * Same path shape as recordToBrowsingHistory, browsing-history followed by the product id, but
     * sent as DELETE with its own media type and metric name.
     */
    public void removeFromBrowsingHistory(String productId, Callback<SimpleAPIResponse> browsingHistoryDeleteCallback) {
        ExternalAPIRequest apiRequest = ExternalAPIRequest.builder()
                .httpMethod(Request.Method.DELETE)
                .urlPathParams(Arrays.asList("browsing-history", productId))
                .metricIdentifier("TVSS_RemoveFromBrowsingHistory")
                .requestMediaType("\"remove-browsing-history.request/v1\"")
                .build();

        mTVShoppingServiceUtil.sendRequest(apiRequest, new SimpleAPIResponse(), browsingHistoryDeleteCallback,
                new SimpleAPIResponseCallback<>(browsingHistoryDeleteCallback));
    }

    /**
     * Requests creatives for a page slot. The path holds four segments in fixed order: creatives,
     * page type, page id and slot ids, each taken as-is from the request object, so the slot ids
     * must already be a single string.
     */
    public void creativesGet(CreativesRequest creativesRequest, Callback<SimpleAPIResponse> creativesGetCallback) {
        List<String> urlPathParams = Arrays.asList(
                "creatives",
                creativesRequest.getPageType(),
                creativesRequest.getPageId(),
                creativesRequest.getSlotIds());

        // Create query params
        List<Pair<String, String>> queryParams = new ArrayList<>();
        // The creative count is sent on every call; a zero or negative count goes out unchanged
        // because nothing here checks it.
        addQueryParam(queryParams,"number-of-creatives", String.valueOf(creativesRequest.getNumberOfCreatives()));
        // The randomization pairs are added only when the flag is set, so a non-randomized call
        // sends neither is-randomized nor a start index, rather than is-randomized=false. Example:
        // randomized with start index 3 and count 5 sends number-of-creatives=5,
        // is-randomized=true, randomization-start-index=3, in that order.
        if(creativesRequest.isRandomized()) {
            addQueryParam(queryParams,"is-randomized", String.valueOf(true));
            addQueryParam(queryParams,"randomization-start-index", String.valueOf(creativesRequest.getRandomizationStartIndex()));
        }

        ExternalAPIRequest apiRequest = ExternalAPIRequest.builder()
                .httpMethod(Request.Method.GET)
                .urlPathParams(urlPathParams)
                .metricIdentifier("TVSS_creativesGet")
                .responseMediaType("\"creatives.response/v1\"")
                .urlQueryParams(queryParams)
                .build();

        mTVShoppingServiceUtil.sendRequest(apiRequest, new SimpleAPIResponse(), creativesGetCallback,
                new SimpleAPIResponseCallback<>(creativesGetCallback));
    }

    /**
     * Targets one creative: the same four path segments as creativesGet plus the creative id as a
     * fifth, and no query parameters at all, so count and randomization settings don't apply here.
     */
    public void creativesForIdGet(CreativesForIdRequest creativesForIdRequest, Callback<SimpleAPIResponse> creativesForIdGetCallback) {
        List<String> urlPathParams = Arrays.asList(
                "creatives",
                creativesForIdRequest.getPageType(),
                creativesForIdRequest.getPageId(),
                creativesForIdRequest.getSlotIds(),
                creativesForIdRequest.getCreativeId());

        ExternalAPIRequest apiRequest = ExternalAPIRequest.builder()
                .httpMethod(Request.Method.GET)
                .urlPathParams(urlPathParams)
                .metricIdentifier("TVSS_creativesForIdGet")
                .responseMediaType("\"creatives.response/v1\"")
                .build();

        mTVShoppingServiceUtil.sendRequest(apiRequest, new SimpleAPIResponse(), creativesForIdGetCallback,
                new SimpleAPIResponseCallback<>(creativesForIdGetCallback));
    }

    /**
     * Starts a checkout purchase with POST. Unlike the later checkout calls, the path carries no
     * purchase id; the caller's headers are forwarded unchanged and the request object becomes the
     * body.
     */
    public void purchaseInitiate(CheckoutPurchaseInitiateRequest checkoutPurchaseInitiateRequest,
                                 Map<String, String> headers, Callback<AmazonAPIResponse> checkoutPurchaseInitiateCallback) {

        // One list element holds all three slash-separated parts, so they go to the builder as a
        // single entry.
        List<String> urlPathParams = Arrays.asList("checkout/purchase/initiate");

        ExternalAPIRequest apiRequest = ExternalAPIRequest.builder()
                .httpMethod(Request.Method.POST)
                .headerParams(headers)
                .urlPathParams(urlPathParams)
                .metricIdentifier("TVSS_purchaseInitiate")
                .requestMediaType("\"checkout.purchase.initiate-request/v1\"")
                .request(checkoutPurchaseInitiateRequest)
                .build();

        // Checkout requests pair AmazonAPIResponse with AmazonAPICallback instead of the simple
        // response types used by the non-checkout methods.
        mTVShoppingServiceUtil.sendRequest(apiRequest, new AmazonAPIResponse(), checkoutPurchaseInitiateCallback,
                new AmazonAPICallback(checkoutPurchaseInitiateCallback));
    }

    /**
     * Signs an existing purchase. The purchase id is read from the header map's purchase-id entry
     * and placed between checkout/purchases and sign; a null map throws NullPointerException on
     * this line, and a missing key leaves null in that path position.
     */
    public void purchaseSign(CheckoutPurchaseSignRequest checkoutPurchaseSignRequest,
                             Map<String, String> headers, Callback<AmazonAPIResponse> checkoutPurchaseSignCallback) {

        List<String> urlPathParams = Arrays.asList("checkout/purchases", headers.get("purchase-id"), "sign");

        // A null sign request is replaced with a new empty CheckoutPurchaseSignRequest, so this
        // POST always carries a body object, unlike the other checkout POSTs, which pass theirs
        // through as given.
        ExternalAPIRequest apiRequest = ExternalAPIRequest.builder()
                .httpMethod(Request.Method.POST)
                .headerParams(headers)
                .urlPathParams(urlPathParams)
                .metricIdentifier("TVSS_purchaseSign")
                .requestMediaType("\"checkout.purchase.sign/v1\"")
                .request((checkoutPurchaseSignRequest == null) ? new CheckoutPurchaseSignRequest() : checkoutPurchaseSignRequest)
                .build();

        mTVShoppingServiceUtil.sendRequest(apiRequest, new AmazonAPIResponse(), checkoutPurchaseSignCallback,
                new AmazonAPICallback(checkoutPurchaseSignCallback));
    }

    /**
     * Lists the destinations available for the purchase. Like the other checkout reads, it is a
     * GET with the forwarded headers, no body and no media types. Example: purchase-id P1 gives
     * the entries checkout/purchases, P1, destinations/available.
     */
    public void destinationsAvailableGet(Map<String, String> headers, Callback<AmazonAPIResponse> destinationsAvailableGetCallback) {

        List<String> urlPathParams = Arrays.asList("checkout/purchases", headers.get("purchase-id"), "destinations/available");

        ExternalAPIRequest apiRequest = ExternalAPIRequest.builder()
                .httpMethod(Request.Method.GET)
                .headerParams(headers)
                .urlPathParams(urlPathParams)
                .metricIdentifier("TVSS_destinationsAvailableGet")
                .build();

        mTVShoppingServiceUtil.sendRequest(apiRequest, new AmazonAPIResponse(), destinationsAvailableGetCallback,
                new AmazonAPICallback(destinationsAvailableGetCallback));
    }

    /**
     * Same shape as destinationsAvailableGet, with billing-addresses/available as the last path
     * entry and its own metric name.
     */
    public void billingAddressesAvailableGet(Map<String, String> headers, Callback<AmazonAPIResponse> billingAddressesAvailableGetCallback) {

        List<String> urlPathParams = Arrays.asList("checkout/purchases", headers.get("purchase-id"), "billing-addresses/available");

        ExternalAPIRequest apiRequest = ExternalAPIRequest.builder()
                .httpMethod(Request.Method.GET)
                .headerParams(headers)
                .urlPathParams(urlPathParams)
                .metricIdentifier("TVSS_billingAddressesAvailableGet")
                .build();

        mTVShoppingServiceUtil.sendRequest(apiRequest, new AmazonAPIResponse(), billingAddressesAvailableGetCallback,
                new AmazonAPICallback(billingAddressesAvailableGetCallback));
    }

    /**
     * Same shape as destinationsAvailableGet, ending in payment-methods/available; only
     * purchase-id is read from the headers.
     */
    public void paymentMethodsAvailableGet(Map<String, String> headers, Callback<AmazonAPIResponse> paymentMethodsAvailableGetCallback) {

        List<String> urlPathParams = Arrays.asList("checkout/purchases", headers.get("purchase-id"), "payment-methods/available");

        ExternalAPIRequest apiRequest = ExternalAPIRequest.builder()
                .httpMethod(Request.Method.GET)
                .headerParams(headers)
                .urlPathParams(urlPathParams)
                .metricIdentifier("TVSS_paymentMethodsAvailableGet")
                .build();

        mTVShoppingServiceUtil.sendRequest(apiRequest, new AmazonAPIResponse(), paymentMethodsAvailableGetCallback,
                new AmazonAPICallback(paymentMethodsAvailableGetCallback));
    }

    /**
     * Reads purchase-totals for the purchase id found in the headers; a GET with no body, so only
     * the path and forwarded headers vary between calls.
     */
    public void purchaseTotalsGet(Map<String, String> headers, Callback<AmazonAPIResponse> purchaseTotalsGetCallback) {
        List<String> urlPathParams = Arrays.asList("checkout/purchases", headers.get("purchase-id"), "purchase-totals");

        ExternalAPIRequest apiRequest = ExternalAPIRequest.builder()
                .httpMethod(Request.Method.GET)
                .headerParams(headers)
                .urlPathParams(urlPathParams)
                .metricIdentifier("TVSS_purchaseTotalsGet")
                .build();

        mTVShoppingServiceUtil.sendRequest(apiRequest, new AmazonAPIResponse(), purchaseTotalsGetCallback,
                new AmazonAPICallback(purchaseTotalsGetCallback));
    }

    /**
     * Reads delivery-groups for the purchase; this is the list form, while
     * deliveryGroupsOptionsPut also needs a delivery-group-id in the headers.
     */
    public void deliveryGroupsGet(Map<String, String> headers, Callback<AmazonAPIResponse> deliveryGroupsGetCallback) {
        List<String> urlPathParams = Arrays.asList("checkout/purchases", headers.get("purchase-id"), "delivery-groups");

        ExternalAPIRequest apiRequest = ExternalAPIRequest.builder()
                .httpMethod(Request.Method.GET)
                .headerParams(headers)
                .urlPathParams(urlPathParams)
                .metricIdentifier("TVSS_deliveryGroupsGet")
                .build();

        mTVShoppingServiceUtil.sendRequest(apiRequest, new AmazonAPIResponse(), deliveryGroupsGetCallback,
                new AmazonAPICallback(deliveryGroupsGetCallback));

    }

    /**
     * Reads the orders of the purchase named by purchase-id, with the same GET layout as the other
     * checkout reads.
     */
    public void checkoutOrdersGet(Map<String, String> headers, Callback<AmazonAPIResponse> orderDetailsGetCallback) {
        List<String> urlPathParams = Arrays.asList("checkout/purchases", headers.get("purchase-id"), "orders");

        ExternalAPIRequest apiRequest = ExternalAPIRequest.builder()
                .httpMethod(Request.Method.GET)
                .headerParams(headers)
                .urlPathParams(urlPathParams)
                .metricIdentifier("TVSS_checkoutOrdersGet")
                .build();

        mTVShoppingServiceUtil.sendRequest(apiRequest, new AmazonAPIResponse(), orderDetailsGetCallback,
                new AmazonAPICallback(orderDetailsGetCallback));
    }

    /**
     * Sets the destination with PUT; the request object is the body and purchase-id is the only id
     * taken from the headers.
     */
    public void destinationPut(CheckoutDestinationPutRequest checkoutDestinationPutRequest, Map<String, String> headers,
                               Callback<AmazonAPIResponse> destinationPutCallback) {
        List<String> urlPathParams = Arrays.asList("checkout/purchases", headers.get("purchase-id"), "destinations");

        ExternalAPIRequest apiRequest = ExternalAPIRequest.builder()
                .httpMethod(Request.Method.PUT)
                .headerParams(headers)
                .urlPathParams(urlPathParams)
                .metricIdentifier("TVSS_destinationPut")
                .request(checkoutDestinationPutRequest)
                .requestMediaType("\"checkout.purchase.destinations.set-request/v1\"")
                .build();

        mTVShoppingServiceUtil.sendRequest(apiRequest, new AmazonAPIResponse(), destinationPutCallback,
                new AmazonAPICallback(destinationPutCallback));
    }

    /**
     * Needs two ids from the headers, purchase-id and payment-id, which fill the second and fourth
     * path positions. Example: P1 and M7 give checkout/purchases, P1, payment-methods, M7,
     * billing-address; either key missing leaves null in its position.
     */
    public void billingAddressPut(CheckoutBillingAddressPutRequest checkoutBillingAddressPutRequest,
                                  Map<String, String> headers, Callback<AmazonAPIResponse> billingAddressPutCallback) {
        List<String> urlPathParams = Arrays.asList("checkout/purchases", headers.get("purchase-id"),
                "payment-methods", headers.get("payment-id"), "billing-address");

        ExternalAPIRequest apiRequest = ExternalAPIRequest.builder()
                .httpMethod(Request.Method.PUT)
                .headerParams(headers)
                .urlPathParams(urlPathParams)
                .metricIdentifier("TVSS_billingAddressPut")
                .request(checkoutBillingAddressPutRequest)
                .requestMediaType("\"checkout.purchase.payment-methods.set-billing-address-request/v1\"")
                .build();

        mTVShoppingServiceUtil.sendRequest(apiRequest, new AmazonAPIResponse(), billingAddressPutCallback,
                new AmazonAPICallback(billingAddressPutCallback));
    }

    /**
     * Same layout as billingAddressPut, but the second id is delivery-group-id, placed after
     * delivery-groups, with options as the last segment. The body is the delivery groups request.
     */
    public void deliveryGroupsOptionsPut(CheckoutDeliveryGroupsPutRequest checkoutDeliveryGroupsPutRequest,
                                         Map<String, String> headers, Callback<AmazonAPIResponse> deliveryGroupsOptionsPutCallback) {
        List<String> urlPathParams = Arrays.asList("checkout/purchases",
                headers.get("purchase-id"),
                "delivery-groups",
                headers.get("delivery-group-id"),
                "options");

        ExternalAPIRequest apiRequest = ExternalAPIRequest.builder()
                .httpMethod(Request.Method.PUT)
                .headerParams(headers)
                .urlPathParams(urlPathParams)
                .metricIdentifier("TVSS_deliveryGroupsOptionsPut")
                .request(checkoutDeliveryGroupsPutRequest)
                .requestMediaType("\"checkout.purchase.delivery-groups.options.set-request/v1\"")
                .build();

        mTVShoppingServiceUtil.sendRequest(apiRequest, new AmazonAPIResponse(), deliveryGroupsOptionsPutCallback,
                new AmazonAPICallback(deliveryGroupsOptionsPutCallback));

    }

    /**
     * Sets the payment methods with PUT; unlike billingAddressPut and paymentMethodsChallenge it
     * needs only purchase-id, because the path stops at payment-methods.
     */
    public void paymentMethodsPut(CheckoutPaymentMethodsPutRequest checkoutPaymentMethodsPutRequest, Map<String, String> headers,
                                  Callback<AmazonAPIResponse> paymentMethodsPutCallback) {
        List<String> urlPathParams = Arrays.asList("checkout/purchases", headers.get("purchase-id"), "payment-methods");

        ExternalAPIRequest apiRequest = ExternalAPIRequest.builder()
                .httpMethod(Request.Method.PUT)
                .headerParams(headers)
                .urlPathParams(urlPathParams)
                .metricIdentifier("TVSS_paymentMethodsPut")
                .request(checkoutPaymentMethodsPutRequest)
                .requestMediaType("\"checkout.purchase.payment-methods.set-request/v1\"")
                .build();

        mTVShoppingServiceUtil.sendRequest(apiRequest, new AmazonAPIResponse(), paymentMethodsPutCallback,
                new AmazonAPICallback(paymentMethodsPutCallback));
    }

    /**
     * POSTs a challenge request for one payment method; the path layout matches billingAddressPut,
     * using purchase-id and payment-id, but ends in challenge.
     */
    public void paymentMethodsChallenge(CheckoutPaymentChallengeRequest paymentChallengeRequest, Map<String, String> headers,
                                        Callback<AmazonAPIResponse> paymentMethodsChallengeCallback) {
        List<String> urlPathParams = Arrays.asList("checkout/purchases", headers.get("purchase-id"),
                "payment-methods", headers.get("payment-id"), "challenge");

        ExternalAPIRequest apiRequest = ExternalAPIRequest.builder()
                .httpMethod(Request.Method.POST)
                .headerParams(headers)
                .urlPathParams(urlPathParams)
                .metricIdentifier("TVSS_paymentMethodsChallenge")
                .request(paymentChallengeRequest)
                .requestMediaType("\"checkout.purchase.payment-methods.challenge-request/v1\"")
                .build();

        mTVShoppingServiceUtil.sendRequest(apiRequest, new AmazonAPIResponse(), paymentMethodsChallengeCallback,
                new AmazonAPICallback(paymentMethodsChallengeCallback));
    }

    /**
     * Applies a gift card or promo code with POST. It is the only method here whose wrapper is
     * AmazonAPIRedeemGiftCardOrPromoCallback instead of AmazonAPICallback, while the response
     * object is still AmazonAPIResponse.
     */
    public void redeemGiftCardOrPromo(RedeemGiftCardOrPromoRequest redeemGiftCardOrPromoRequest, Map<String, String> headers,
                                      Callback<AmazonAPIResponse> redeemGiftCardOrPromoCallback) {
        List<String> urlPathParams = Arrays.asList("checkout/purchases", headers.get("purchase-id"),
                "payment-methods/redeem-gift-card-or-promo");

        ExternalAPIRequest apiRequest = ExternalAPIRequest.builder()
                .httpMethod(Request.Method.POST)
                .headerParams(headers)
                .urlPathParams(urlPathParams)
                .metricIdentifier("TVSS_redeemGiftCardOrPromo")
                .request(redeemGiftCardOrPromoRequest)
                .requestMediaType("\"checkout.purchase.redeem-gift-card-or-promo-request/v1\"")
                .build();

        mTVShoppingServiceUtil.sendRequest(apiRequest, new AmazonAPIResponse(), redeemGiftCardOrPromoCallback,
                new AmazonAPIRedeemGiftCardOrPromoCallback(redeemGiftCardOrPromoCallback));
    }

    /**
     * Fetches a page of reviews for one product at products, asin, customer-reviews. The two
     * paging pairs are always sent; each of the four optional pairs is added only when its getter
     * returns non-null, so an unset value is left out rather than sent as the text null that
     * String.valueOf gives for a null object.
     */
    public void customerReviewsGet(CustomerReviewsRequest customerReviewsRequest, Callback<SimpleAPIResponse> customerReviewsGetCallback) {
        List<String> urlPathParams = Arrays.asList("products", customerReviewsRequest.getAsin(), "customer-reviews");

        List<Pair<String, String>> queryParams = new ArrayList<>();
        // The value sent under page-index comes from getPageStartOffset.
        addQueryParam(queryParams, "page-index", String.valueOf(customerReviewsRequest.getPageStartOffset()));
        addQueryParam(queryParams, "page-size", String.valueOf(customerReviewsRequest.getPageSize()));
        if (customerReviewsRequest.getStars() != null) {
            addQueryParam(queryParams, "stars", String.valueOf(customerReviewsRequest.getStars()));
        }
        if(customerReviewsRequest.getSortByType() != null) {
            addQueryParam(queryParams, "sort-by-type", customerReviewsRequest.getSortByType());
        }
        // pageNext and usingPageNext are camelCase keys, unlike the hyphenated ones above;
        // renaming either changes the key the server receives.
        if(customerReviewsRequest.getPageNext() != null) {
            addQueryParam(queryParams, "pageNext", customerReviewsRequest.getPageNext());
        }
        if(customerReviewsRequest.getUsingPageNext() != null) {
            addQueryParam(queryParams, "usingPageNext", String.valueOf(customerReviewsRequest.getUsingPageNext()));
        }
        ExternalAPIRequest apiRequest = ExternalAPIRequest.builder()
                .httpMethod(Request.Method.GET)
                .urlPathParams(urlPathParams)
                .urlQueryParams(queryParams)
                .metricIdentifier("TVSS_customerReviewsGet")
                .build();

        mTVShoppingServiceUtil.sendRequest(apiRequest, new SimpleAPIResponse(), customerReviewsGetCallback,
                new SimpleAPIResponseCallback<>(customerReviewsGetCallback));
    }

    /**
     * Fetches a page of deals with a v2 response media type. The request's own filter pairs are
     * appended after the paging pairs in the order the request returns them, keeping duplicates; a
     * null filter list throws NullPointerException from addAll. Example: filters [(category,
     * toys)] send page-index, page-size, category=toys.
     */
    public void dealsGet(GetDealsRequest dealsRequest, Callback<SimpleAPIResponse> dealsGetCallback) {
        List<String> urlPathParams = Arrays.asList("deals");

        List<Pair<String, String>> queryParams = new ArrayList<>();
        addQueryParam(queryParams, "page-index", String.valueOf(dealsRequest.getPageIndex()));
        addQueryParam(queryParams, "page-size", String.valueOf(dealsRequest.getPageSize()));
        queryParams.addAll(dealsRequest.getFilterParameters());

        ExternalAPIRequest apiRequest = ExternalAPIRequest.builder()
                .httpMethod(Request.Method.GET)
                .urlPathParams(urlPathParams)
                .urlQueryParams(queryParams)
                .metricIdentifier("TVSS_getDeals")
                .responseMediaType("\"deals.response/v2\"")
                .build();

        mTVShoppingServiceUtil.sendRequest(apiRequest, new SimpleAPIResponse(), dealsGetCallback,
                new SimpleAPIResponseCallback<>(dealsGetCallback));
    }

    /**
     * Reads the delivery promise for one product id; a plain GET with no query parameters.
     */
    public void deliveryPromiseGet(String productId, Callback<SimpleAPIResponse> deliveryPromiseGetCallback) {
        ExternalAPIRequest apiRequest = ExternalAPIRequest.builder()
                .httpMethod(Request.Method.GET)
                .urlPathParams(Arrays.asList("products", productId, "delivery-promise"))
                .metricIdentifier("TVSS_deliveryPromiseGet")
                .responseMediaType("\"delivery-promise.response/v1\"")
                .build();

        mTVShoppingServiceUtil.sendRequest(apiRequest, new SimpleAPIResponse(), deliveryPromiseGetCallback,
                new SimpleAPIResponseCallback<>(deliveryPromiseGetCallback));
    }

    /**
     * Checks deal status for several products in one call. The ASIN list is joined with commas
     * into one path segment, for example [A, B, C] becomes A,B,C; StringUtils.join gives an empty
     * segment for an empty list and null for a null list.
     */
    public void dealsStatusGet(DealsStatusRequest dealsStatusRequest, Callback<SimpleAPIResponse> dealsStatusGetCallback) {
        List<String> urlPathParams = Arrays.asList("deals",
                "status",
                StringUtils.join(dealsStatusRequest.getAsinList(), ","));

        List<Pair<String, String>> queryParams = new ArrayList<>();
        // get-deal-details is always sent as true or false.
        addQueryParam(queryParams, "get-deal-details", String.valueOf(dealsStatusRequest.isGetDealDetails()));

        ExternalAPIRequest apiRequest = ExternalAPIRequest.builder()
                .httpMethod(Request.Method.GET)
                .urlPathParams(urlPathParams)
                .urlQueryParams(queryParams)
                .metricIdentifier("TVSS_dealsStatusGet")
                .responseMediaType("\"deals.status.response/v1\"")
                .build();

        mTVShoppingServiceUtil.sendRequest(apiRequest, new SimpleAPIResponse(), dealsStatusGetCallback,
                new SimpleAPIResponseCallback<>(dealsStatusGetCallback));
    }

    /**
     * Fetches basic product data for several ASINs at once, joined with commas into one segment as
     * in dealsStatusGet; get-deals is always sent as true or false.
     */
    public void basicProductsGet(List<String> asinList, boolean getDeals, Callback<SimpleAPIResponse> basicProductsGetCallback) {
        List<String> urlPathParams = Arrays.asList("basicproducts", StringUtils.join(asinList, ","));

        List<Pair<String, String>> queryParams = new ArrayList<>();
        addQueryParam(queryParams, "get-deals", String.valueOf(getDeals));

        ExternalAPIRequest apiRequest = ExternalAPIRequest.builder()
                .httpMethod(Request.Method.GET)
                .urlPathParams(urlPathParams)
                .urlQueryParams(queryParams)
                .metricIdentifier("TVSS_basicProductsGet")
                .responseMediaType("\"basic-products.response/v1\"")
                .build();

        mTVShoppingServiceUtil.sendRequest(apiRequest, new SimpleAPIResponse(), basicProductsGetCallback,
                new SimpleAPIResponseCallback<>(basicProductsGetCallback));
    }

    /**
     * The ASINs are comma-joined into one path segment, and all four query pairs are always sent
     * in the order offset, videos-per-asin, suppress-randomization, include-product-image-urls.
     */
    public void relatedVideosGet(RelatedVideosRequest relatedVideosRequest, Callback<SimpleAPIResponse> relatedVideosGetCallback) {
        List<String> urlPathParams = Arrays.asList("related-videos", StringUtils.join(relatedVideosRequest.getAsins(), ","));

        List<Pair<String, String>> queryParams = new ArrayList<>();
        addQueryParam(queryParams, "offset", String.valueOf(relatedVideosRequest.getOffset()));
        addQueryParam(queryParams, "videos-per-asin", String.valueOf(relatedVideosRequest.getVideosPerAsin()));
        addQueryParam(queryParams, "suppress-randomization", String.valueOf(relatedVideosRequest.isSuppressRandomization()));
        addQueryParam(queryParams, "include-product-image-urls", String.valueOf(relatedVideosRequest.isIncludeProductImageUrls()));

        ExternalAPIRequest apiRequest = ExternalAPIRequest.builder()
                .httpMethod(Request.Method.GET)
                .urlPathParams(urlPathParams)
                .urlQueryParams(queryParams)
                .metricIdentifier("TVSS_relatedVideosGet")
                .responseMediaType("\"related-videos.response/v1\"")
                .build();

        mTVShoppingServiceUtil.sendRequest(apiRequest, new SimpleAPIResponse(), relatedVideosGetCallback,
                new SimpleAPIResponseCallback<>(relatedVideosGetCallback));
    }

    /**
     * Package-private, like cartItemsPatch and cartItemsPut, so only code in this package can call
     * the cart methods. The single path entry holds cart/items with its slash.
     */
    void cartItemsGet(Callback<SimpleAPIResponse> cartItemsGetCallback) {
        List<String> urlPathParams = Collections.singletonList("cart/items");

        ExternalAPIRequest apiRequest = ExternalAPIRequest.builder()
                .httpMethod(Request.Method.GET)
                .urlPathParams(urlPathParams)
                .metricIdentifier("TVSS_cartItemsGet")
                .responseMediaType("\"cart.response/v1\"")
                .build();

        mTVShoppingServiceUtil.sendRequest(apiRequest, new SimpleAPIResponse(), cartItemsGetCallback,
                new SimpleAPIResponseCallback<>(cartItemsGetCallback));
    }

    /**
     * Changes cart items with PATCH; both request and response media types are set, and the
     * response type matches cartItemsGet.
     */
    void cartItemsPatch(ModifyCartRequest modifyCartRequest, Callback<SimpleAPIResponse> cartItemsPatchCallback) {
        List<String> urlPathParams = Collections.singletonList("cart/items");

        ExternalAPIRequest apiRequest = ExternalAPIRequest.builder()
                .httpMethod(Request.Method.PATCH)
                .urlPathParams(urlPathParams)
                .metricIdentifier("TVSS_cartItemsPatch")
                .request(modifyCartRequest)
                .requestMediaType("\"cart.modify.request/v1\"")
                .responseMediaType("\"cart.response/v1\"")
                .build();

        mTVShoppingServiceUtil.sendRequest(apiRequest, new SimpleAPIResponse(), cartItemsPatchCallback,
                new SimpleAPIResponseCallback<>(cartItemsPatchCallback));
    }

    /**
     * Reads the events of one broadcast; the broadcast id comes from the request object and sits
     * between the two fixed path entries.
     */
    public void broadcastEventsGet(BroadcastEventsRequest broadcastEventsRequest, Callback<SimpleAPIResponse> broadcastEventsGetCallback) {
        List<String> urlPathParams = Arrays.asList("amazon-live/broadcasts", broadcastEventsRequest.getBroadcastId(), "events");
        ExternalAPIRequest apiRequest = ExternalAPIRequest.builder()
                .httpMethod(Request.Method.GET)
                .urlPathParams(urlPathParams)
                .metricIdentifier("TVSS_broadcastEventsGet")
                .responseMediaType("\"broadcast-events.response/v1\"")
                .build();

        mTVShoppingServiceUtil.sendRequest(apiRequest, new SimpleAPIResponse(), broadcastEventsGetCallback,
                new SimpleAPIResponseCallback<>(broadcastEventsGetCallback));
    }

    /**
     * Channel ids are comma-joined into one path segment, so one call covers several channels;
     * page-size and start-from come from the request.
     */
    public void recentBroadcastsForChannelsGet(RecentBroadcastsForChannelsRequest recentBroadcastsForChannelsRequest,
                                               Callback<SimpleAPIResponse> recentBroadcastForChannelsCallback) {
        List<String> urlPathParams = Arrays.asList("amazon-live/channels", StringUtils.join(recentBroadcastsForChannelsRequest.getChannelIds(), ","), "recent");
        final List<Pair<String, String>> queryParams = new ArrayList<>();
        addQueryParam(queryParams, "page-size", String.valueOf(recentBroadcastsForChannelsRequest.getPageSize()));
        addQueryParam(queryParams, "start-from", String.valueOf(recentBroadcastsForChannelsRequest.getStartFrom()));
        // Custom tiles are always requested; no argument turns this off.
        addQueryParam(queryParams, "isCustomTilesIncluded", String.valueOf(true));
        ExternalAPIRequest apiRequest = ExternalAPIRequest.builder()
                .httpMethod(Request.Method.GET)
                .urlPathParams(urlPathParams)
                .urlQueryParams(queryParams)
                .metricIdentifier("TVSS_recentBroadcastsForChannelsGet")
                .responseMediaType("\"recent-broadcasts.response/v1\"")
                .build();

        mTVShoppingServiceUtil.sendRequest(apiRequest, new SimpleAPIResponse(), recentBroadcastForChannelsCallback,
                new SimpleAPIResponseCallback<>(recentBroadcastForChannelsCallback));
    }

    /**
     * Reads a single broadcast by id, always with isCustomTilesIncluded=true; there is no request
     * object, so the id string is the only input.
     */
    public void broadcastGet(String broadcastId, Callback<SimpleAPIResponse> broadcastGetCallback) {
        List<String> urlPathParams = Arrays.asList("amazon-live/broadcasts", broadcastId);
        final List<Pair<String, String>> queryParams = new ArrayList<>();
        addQueryParam(queryParams, "isCustomTilesIncluded", String.valueOf(true));
        ExternalAPIRequest apiRequest = ExternalAPIRequest.builder()
                .httpMethod(Request.Method.GET)
                .urlPathParams(urlPathParams)
                .urlQueryParams(queryParams)
                .metricIdentifier("TVSS_broadcastGet")
                .responseMediaType("\"broadcast.response/v1\"")
                .build();

        mTVShoppingServiceUtil.sendRequest(apiRequest, new SimpleAPIResponse(), broadcastGetCallback,
                new SimpleAPIResponseCallback<>(broadcastGetCallback));
    }

    /**
     * Reads event states for one broadcast; a GET with no query pairs and a dedicated response
     * media type.
     */
    public void broadcastEventStatesGet(String broadcastId, Callback<SimpleAPIResponse> broadcastEventStatesGetCallback) {
        List<String> urlPathParams = Arrays.asList("amazon-live/broadcasts", broadcastId, "eventStates");
        ExternalAPIRequest apiRequest = ExternalAPIRequest.builder()
                .httpMethod(Request.Method.GET)
                .urlPathParams(urlPathParams)
                .metricIdentifier("TVSS_broadcastEventStatesGet")
                .responseMediaType("\"broadcast-event-states.response/v1\"")
                .build();

        mTVShoppingServiceUtil.sendRequest(apiRequest, new SimpleAPIResponse(), broadcastEventStatesGetCallback,
                new SimpleAPIResponseCallback<>(broadcastEventStatesGetCallback));
    }

    /**
     * Reads the concurrent viewer count resource for one broadcast; same request shape as
     * broadcastEventStatesGet.
     */
    public void broadcastConcurrentViewersGet(String broadcastId, Callback<SimpleAPIResponse> broadcastConcurrentViewersGetCallback) {
        List<String> urlPathParams = Arrays.asList("amazon-live/broadcasts", broadcastId, "concurrentViewers");
        ExternalAPIRequest apiRequest = ExternalAPIRequest.builder()
                .httpMethod(Request.Method.GET)
                .urlPathParams(urlPathParams)
                .metricIdentifier("TVSS_broadcastConcurrentViewersGet")
                .responseMediaType("\"broadcast-concurrent-viewers.response/v1\"")
                .build();

        mTVShoppingServiceUtil.sendRequest(apiRequest, new SimpleAPIResponse(), broadcastConcurrentViewersGetCallback,
                new SimpleAPIResponseCallback<>(broadcastConcurrentViewersGetCallback));
    }

    /**
     * Lists broadcasts with a given status. The status is sent as the enum constant's name(), so a
     * null status throws NullPointerException before any request is built.
     */
    public void broadcastsByStatusGet(ListBroadcastsByStatusRequest listBroadcastsByStatusRequest,
                                      Callback<SimpleAPIResponse> broadcastsByStatusCallback) {
        List<String> urlPathParams = Arrays.asList("amazon-live/broadcasts/query/status");

        final List<Pair<String, String>> queryParams = new ArrayList<>();
        addQueryParam(queryParams, "status", listBroadcastsByStatusRequest.getStatus().name());
        addQueryParam(queryParams, "page-size", String.valueOf(listBroadcastsByStatusRequest.getPageSize()));
        addQueryParam(queryParams, "start-from", String.valueOf(listBroadcastsByStatusRequest.getStartFrom()));
        // next-token is sent only when present, so a first-page request without a token omits the
        // pair entirely.
        if(listBroadcastsByStatusRequest.getNextToken() != null) {
            addQueryParam(queryParams, "next-token", listBroadcastsByStatusRequest.getNextToken());
        }

        ExternalAPIRequest apiRequest = ExternalAPIRequest.builder()
                .httpMethod(Request.Method.GET)
                .urlPathParams(urlPathParams)
                .metricIdentifier("TVSS_broadcastsByStatusGet")
                .urlQueryParams(queryParams)
                .responseMediaType("\"broadcasts-for-status.response/v1\"")
                .build();

        mTVShoppingServiceUtil.sendRequest(apiRequest, new SimpleAPIResponse(), broadcastsByStatusCallback,
                new SimpleAPIResponseCallback<>(broadcastsByStatusCallback));
    }


    /**
     * Sends only the status, with no paging or token, to its own v2 path and v2 response media
     * type; a null status again throws NullPointerException from name().
     */
    public void broadcastsByStatusGetV2(ListBroadcastsByStatusRequestV2 listBroadcastsByStatusRequestV2,
                                        Callback<SimpleAPIResponse> callback) {
        final List<String> urlPathParams = Arrays.asList("amazon-live/broadcasts/query/status/v2");
        final List<Pair<String, String>> queryParams = new ArrayList<>();
        addQueryParam(queryParams, "status", listBroadcastsByStatusRequestV2.getStatus().name());
        ExternalAPIRequest apiRequest = ExternalAPIRequest.builder()
                .httpMethod(Request.Method.GET)
                .urlPathParams(urlPathParams)
                .metricIdentifier("TVSS_broadcastsByStatusGet_V2")
                .urlQueryParams(queryParams)
                .responseMediaType("\"broadcasts-for-status.response/v2\"")
                .build();

        mTVShoppingServiceUtil.sendRequest(apiRequest, new SimpleAPIResponse(), callback,
                new SimpleAPIResponseCallback<>(callback));
    }

    /**
     * Adds items to the cart with PUT; its response media type is cart.add.response rather than
     * the cart.response used by cartItemsGet and cartItemsPatch.
     */
    void cartItemsPut(AddToCartRequest addToCartRequest, Callback<SimpleAPIResponse> cartItemsPutCallback) {
        List<String> urlPathParams = Collections.singletonList("cart/items");

        ExternalAPIRequest apiRequest = ExternalAPIRequest.builder()
                .httpMethod(Request.Method.PUT)
                .urlPathParams(urlPathParams)
                .metricIdentifier("TVSS_cartItemsPut")
                .request(addToCartRequest)
                .requestMediaType("\"cart.add.request/v1\"")
                .responseMediaType("\"cart.add.response/v1\"")
                .build();

        mTVShoppingServiceUtil.sendRequest(apiRequest, new SimpleAPIResponse(), cartItemsPutCallback,
                new SimpleAPIResponseCallback<>(cartItemsPutCallback));
    }

    /**
     * POSTs a seller-info email request as the body; no response media type is set.
     */
    public void sellerInfoEmailPost(SellerInfoEmailRequest sellerInfoEmailRequest,
                                    Callback<SimpleAPIResponse> sellerInfoEmailPostCallback) {

        ExternalAPIRequest apiRequest = ExternalAPIRequest.builder()
                .httpMethod(Request.Method.POST)
                .urlPathParams(Collections.singletonList("emails/seller-info"))
                .metricIdentifier("TVSS_SendSellerInfoEmail")
                .request(sellerInfoEmailRequest)
                .requestMediaType("\"send-email.seller-info.request/v1\"")
                .build();

        mTVShoppingServiceUtil.sendRequest(apiRequest, new SimpleAPIResponse(), sellerInfoEmailPostCallback,
                new SimpleAPIResponseCallback<>(sellerInfoEmailPostCallback));
    }

    /**
     * Runs a search with POST, sending the search request as the body with both request and
     * response media types set.
     */
    public void searchLegacy(LegacySearchRequest searchRequest, Callback<SimpleAPIResponse> searchCallback) {
        ExternalAPIRequest apiRequest = ExternalAPIRequest.builder()
                .httpMethod(Request.Method.POST)
                .urlPathParams(Collections.singletonList("search/legacy"))
                .metricIdentifier("TVSS_SearchLegacy")
                .request(searchRequest)
                .requestMediaType("\"search.legacy.request/v1\"")
                .responseMediaType("\"search.legacy.response/v1\"")
                .build();

        mTVShoppingServiceUtil.sendRequest(apiRequest, new SimpleAPIResponse(), searchCallback,
                new SimpleAPIResponseCallback<>(searchCallback));
    }

    /**
     * Fetches legal text; termsType becomes the second path segment as given, with no checking of
     * its value.
     */
    public void legalInfoGet(String termsType, Callback<SimpleAPIResponse> termsForServiceCallback) {
        ExternalAPIRequest apiRequest = ExternalAPIRequest.builder()
                .httpMethod(Request.Method.GET)
                .urlPathParams(Arrays.asList("legal-info", termsType))
                .metricIdentifier("TVSS_LegalInfoGet")
                .responseMediaType("\"legal-info.response/v1\"")
                .build();

        mTVShoppingServiceUtil.sendRequest(apiRequest, new SimpleAPIResponse(), termsForServiceCallback,
                new SimpleAPIResponseCallback<>(termsForServiceCallback));
    }

    /**
     * Fetches one product by the request's ASIN; get-deals is always sent as true or false.
     */
    public void productGet(ProductRequest productRequest, Callback<SimpleAPIResponse> simpleAPIResponseCallback) {
        final List<Pair<String, String>> queryParams = new ArrayList<>();
        addQueryParam(queryParams, "get-deals", String.valueOf(productRequest.isGetDeals()));

        ExternalAPIRequest apiRequest = ExternalAPIRequest.builder()
                .httpMethod(Request.Method.GET)
                .urlPathParams(Arrays.asList("products", productRequest.getAsin()))
                .urlQueryParams(queryParams)
                .metricIdentifier("TVSS_ProductGet")
                .responseMediaType("\"product.response/v1\"")
                .build();

        mTVShoppingServiceUtil.sendRequest(apiRequest, new SimpleAPIResponse(), simpleAPIResponseCallback,
                new SimpleAPIResponseCallback<>(simpleAPIResponseCallback));
    }

    /**
     * Fetches similar items for one product. All three pairs are always sent; if getType returns
     * null, String.valueOf turns it into the text null rather than leaving the pair out.
     */
    public void similarItemsGet(SimilarItemsRequest similarItemsRequest, Callback<SimpleAPIResponse> similarItemsGetCallback) {
        List<Pair<String, String>> queryParams = new ArrayList<>();
        addQueryParam(queryParams, "type", String.valueOf(similarItemsRequest.getType()));
        addQueryParam(queryParams, "num-items", String.valueOf(similarItemsRequest.getNumItems()));
        addQueryParam(queryParams, "get-basic-product-offers", String.valueOf(similarItemsRequest.isGetBasicProductOffers()));

        ExternalAPIRequest apiRequest = ExternalAPIRequest.builder()
                .httpMethod(Request.Method.GET)
                .urlPathParams(Arrays.asList("products", similarItemsRequest.getAsin(), "similar-items"))
                .urlQueryParams(queryParams)
                .metricIdentifier("TVSS_SimilarItemsGet")
                .responseMediaType("\"similar-items.response/v1\"")
                .build();

        mTVShoppingServiceUtil.sendRequest(apiRequest, new SimpleAPIResponse(), similarItemsGetCallback,
                new SimpleAPIResponseCallback<>(similarItemsGetCallback));
    }

    /**
     * Fetches the variations of one product; the asin string becomes the middle path segment.
     */
    public void variationsGet(String asin, Callback<SimpleAPIResponse> simpleAPIResponseCallback) {
        ExternalAPIRequest apiRequest = ExternalAPIRequest.builder()
                .httpMethod(Request.Method.GET)
                .urlPathParams(Arrays.asList("products", asin, "variations"))
                .metricIdentifier("TVSS_VariationsGet")
                .responseMediaType("\"variations.response/v1\"")
                .build();

        mTVShoppingServiceUtil.sendRequest(apiRequest, new SimpleAPIResponse(), simpleAPIResponseCallback,
                new SimpleAPIResponseCallback<>(simpleAPIResponseCallback));
    }

    /**
     * Appends one name/value pair to the end of the list, so pairs reach the builder in the order
     * they were added, duplicates included; values are not checked for null here.
     */
    private void addQueryParam(List<Pair<String, String>> queryParams, String parameterName, String parameterValue) {
        queryParams.add(Pair.of(parameterName, parameterValue));
    }
}
