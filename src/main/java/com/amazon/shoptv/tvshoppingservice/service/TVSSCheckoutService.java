package com.amazon.shoptv.tvshoppingservice.service;

import android.util.Log;

import com.amazon.shoptv.amazonapi.RedeemGiftCardOrPromoException;
import com.amazon.shoptv.model.checkout.CheckoutItem;
import com.amazon.shoptv.model.checkout.CheckoutModel;
import com.amazon.shoptv.model.checkout.DeliveryGroup;
import com.amazon.shoptv.model.checkout.LineItem;
import com.amazon.shoptv.model.checkout.PaymentMethodCardExpiry;
import com.amazon.shoptv.model.checkout.PaymentMethodsAvailable;
import com.amazon.shoptv.model.checkout.PaymentType;
import com.amazon.shoptv.model.checkout.PurchaseTotals;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.cache.CacheAge;
import com.amazon.shoptv.platform.cache.ExpiringLruCache;
import com.amazon.shoptv.platform.metrics.LatencyMetric;
import com.amazon.shoptv.platform.metrics.LatencyMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusErrorMetricType;
import com.amazon.shoptv.platform.metrics.NexusMetric;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.platform.util.SuccessErrorCallback;
import com.amazon.shoptv.tvshoppingservice.model.checkout.AvailableBillingAddresses;
import com.amazon.shoptv.tvshoppingservice.model.checkout.AvailableDestinations;
import com.amazon.shoptv.tvshoppingservice.model.checkout.CheckoutBillingAddressPutRequest;
import com.amazon.shoptv.tvshoppingservice.model.checkout.CheckoutDeliveryGroupsPutRequest;
import com.amazon.shoptv.tvshoppingservice.model.checkout.CheckoutDestinationPutRequest;
import com.amazon.shoptv.tvshoppingservice.model.checkout.CheckoutEncryptedData;
import com.amazon.shoptv.tvshoppingservice.model.checkout.CheckoutOrdersResponse;
import com.amazon.shoptv.tvshoppingservice.model.checkout.CheckoutPaymentChallengeRequest;
import com.amazon.shoptv.tvshoppingservice.model.checkout.CheckoutPaymentMethodsPutRequest;
import com.amazon.shoptv.tvshoppingservice.model.checkout.CheckoutPurchaseInitiateItem;
import com.amazon.shoptv.tvshoppingservice.model.checkout.CheckoutPurchaseInitiateRequest;
import com.amazon.shoptv.tvshoppingservice.model.checkout.CheckoutPurchaseResponse;
import com.amazon.shoptv.tvshoppingservice.model.checkout.CheckoutPurchaseSignItem;
import com.amazon.shoptv.tvshoppingservice.model.checkout.CheckoutPurchaseSignRequest;
import com.amazon.shoptv.tvshoppingservice.model.checkout.CheckoutSingleDestinationItem;
import com.amazon.shoptv.tvshoppingservice.model.checkout.CreditOrDebitCardExpiry;
import com.amazon.shoptv.tvshoppingservice.model.checkout.DeliveryGroups;
import com.amazon.shoptv.tvshoppingservice.model.checkout.RedeemGiftCardOrPromoRequest;
import com.amazon.shoptv.ui.minidetailpage.PromoCodeClaimRecord;
import com.amazon.shoptv.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Client for the TVSS checkout endpoints. Each public method relates to one specific endpoint.
 */
public class TVSSCheckoutService {
    public static final String TAG = TVSSCheckoutService.class.getCanonicalName();

    /**
     * These fields are injected. Every public method depends on them, so instances must be
     * obtained through injection, not built with new.
     */
    @Inject
    TVShoppingService mTVShoppingService;
    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;
    @Inject
    NexusMetricsLogger mNexusMetricsLogger;
    @Inject
    ErrorLogger mErrorLogger;

    /** map of asin --> [imageUrl, badgeImageUrl, title, bylineText] */
    private Map<String, String[]> mAsinToImagesAndTitleMap;

    private String mRequestId;

    /** Cache of promo code redeem requests */
    public static ExpiringLruCache<String, PromoCodeClaimRecord> promoCodeRedeemCache = new ExpiringLruCache<>(
            50, CacheAge.TWO_HOURS
    );

    /** Lock for accessing the promo code redeem cache */
    private static final Object mPromoCodeRedeemCacheLock = new Object();

    /**
     * Read the information for this claim code from the cache.
     * @param claimCode the string identifying the claim
     * @return if there is something in the cache, the previous request information is returned. Null otherwise
     */
    public static PromoCodeClaimRecord readFromCache(String claimCode) {
        // All cache access goes through mPromoCodeRedeemCacheLock, because the cache is static and
        // shared by every instance of this service.
        synchronized (mPromoCodeRedeemCacheLock) {
            return promoCodeRedeemCache.get(claimCode);
        }
    }

    /**
     * Writes the specified PromoCodeClaimRecord to the cache.
     *
     * @param claimCode    The claim code to add into the promo code redemption cache
     * @param claimRecord  The claim record at the time of this cache addition
     */
    private static void putInCache(String claimCode, PromoCodeClaimRecord claimRecord) {
        synchronized (mPromoCodeRedeemCacheLock) {
            promoCodeRedeemCache.put(claimCode, claimRecord);
        }
    }

    /**
     * Records the specified claim code as claimed in the promo code redemption cache.
     *
     * @param claimCode  The claim code string identifying the claim
     */
    public static void addNewClaim(String claimCode) {
        // The read and the later put or update each take the lock separately, not as one step.
        PromoCodeClaimRecord existingClaimRecord = readFromCache(claimCode);

        // If there is no previous entry in the redeem cache, add one marked as claimed;
        // otherwise mark the existing record as claimed
        if (existingClaimRecord == null) {
            // A new record starts as claimed and is stamped with the current time.
            PromoCodeClaimRecord claimRecord = new PromoCodeClaimRecord(true, new Date(), claimCode);
            putInCache(claimCode, claimRecord);
        } else {
            // The record returned by the cache is updated in place; no new put is made, so the
            // entry keeps its original date.
            existingClaimRecord.setClaimed(true);
        }
    }

    /**
     * Starts a new purchase.
     * All the following calls send the purchase-id of the resulting model in the headers.
     *
     * @param checkoutItems list of CheckoutItems to put into the cart
     * @param promoCode     code to redeem after the purchase is initialized, or null
     * @param callback      called with the new CheckoutModel once the purchase is initialized
     *                      (and the promo code, if any, has been redeemed)
     */
    public void purchaseInitiate(List<CheckoutItem> checkoutItems, final String promoCode, String clickstreamRequestId,
                                 final Callback<CheckoutModel> callback) {
        final CheckoutPurchaseInitiateRequest checkoutPurchaseInitiateRequest =
                buildPurchaseInitiateRequest(checkoutItems);
        // This must run before the service call. createCheckoutModelFromPurchaseResponse calls
        // updateCheckoutModel, which dereferences mAsinToImagesAndTitleMap, and that map is
        // created only here.
        populateAsinToImagesAndTitleMap(checkoutItems);

        // A missing clickstream id is reported as a metric only; the purchase still starts.
        if (StringUtils.isNullOrEmpty(clickstreamRequestId)) {
            NexusMetric metric = new NexusMetric(NexusErrorMetricType.CLICKSTREAM_REQUESTID_NULL);
            metric.addAttributeIfNotNull("serviceMethodName", "purchaseInitiate");
            mNexusMetricsLogger.recordNexusMetric(metric);
        }

        // Set directly rather than through setPurchaseIdAndRequestIdHeader, because no purchase-id
        // exists before this call. A null or empty id is still sent; the metric above only records
        // it.
        mRequestId = clickstreamRequestId;
        Map<String,String> customHeaders = new HashMap<>();
        customHeaders.put("x-amzn-RequestId", mRequestId);

        // The metric is started before the request and passed to the wrapper, so the recorded
        // latency covers the whole round trip.
        LatencyMetric latencyMetric =
                mMobileAnalyticsMetricsLogger.logLatencyMetricStartCheckout(
                        LatencyMetricType.CHECKOUT_PURCHASE_INITIALIZE, checkoutItems);

        // The callback receives a newly built CheckoutModel. Later calls take that model and
        // update it in place.
        mTVShoppingService.purchaseInitiate(checkoutPurchaseInitiateRequest, customHeaders,
                new AmazonAPIResponseWithLatencyCallbackWrapper<>(
                        mMobileAnalyticsMetricsLogger,
                        latencyMetric,
                        CheckoutPurchaseResponse.class,
                        new SuccessErrorCallback<CheckoutPurchaseResponse>() {
                            @Override
                            public void onSuccess(CheckoutPurchaseResponse checkoutPurchaseResponse) {
                                CheckoutModel checkoutModel =
                                        createCheckoutModelFromPurchaseResponse(checkoutPurchaseResponse);

                                // Only null skips redemption. An empty string is still sent to
                                // redeemGiftCardOrPromo.
                                if (promoCode == null) {
                                    callback.onSuccess(checkoutModel);
                                } else {
                                    // The original callback is handed on, so the caller receives
                                    // either the model after redemption or the redemption's error,
                                    // never the un-redeemed model.
                                    redeemGiftCardOrPromo(checkoutModel, promoCode, callback);
                                }
                            }

                            @Override
                            public void onError(Exception e) {
                                callback.onError(e);
                            }
                        }));
    }

    /**
     * Redeems the specified gift card or promo for the purchase of the specified checkout model
     *
     * @param checkoutModel   The checkoutModel as a result of purchaseInitiate, to be updated with the redeemed
     *                        promotion/gcbalance info
     * @param promoCode       The code to redeem either in the promotional amount or GC balance
     * @param modelCallback   Callback to return the updated checkout model with as much information filled from
     *                        redeemGiftCardOrPromo response
     */
    private void redeemGiftCardOrPromo(final CheckoutModel checkoutModel, final String promoCode,
                                        final Callback<CheckoutModel> modelCallback) {
        final RedeemGiftCardOrPromoRequest promoRequest = new RedeemGiftCardOrPromoRequest(promoCode);
        // The promo call sends the purchase-id of the new model and no request id. This also
        // resets mRequestId to null.
        Map<String, String> customHeaders = setPurchaseIdAndRequestIdHeader(checkoutModel.getPurchaseId(), null);

        LatencyMetric latencyMetric =
                mMobileAnalyticsMetricsLogger.logLatencyMetricStart(
                        LatencyMetricType.CHECKOUT_REDEEM_GIFTCARD_OR_PROMO);

        final SuccessErrorCallback<CheckoutPurchaseResponse> callback =
                new SuccessErrorCallback<CheckoutPurchaseResponse>() {
            @Override
            public void onSuccess(CheckoutPurchaseResponse checkoutPurchaseResponse) {
                // Without purchase totals, the model keeps its earlier totals and the code is not
                // added to the redeem cache. The rest of the response is still applied below.
                if (checkoutPurchaseResponse.getPurchaseTotals() != null) {
                    checkoutModel.updateWithTVSSPurchaseTotalsResponse(
                            checkoutPurchaseResponse.getPurchaseTotals());
                    // The code is recorded as claimed only when totals came back. A later
                    // RedeemGiftCardOrPromoException for the same code is then ignored in onError.
                    addNewClaim(promoCode);
                } else {
                    Log.w(TAG, "No purchase totals in the redeemGiftCardOrPromo response.");
                }

                // This runs after the totals update whether or not totals were present, so the
                // caller always receives the model with the full response merged in.
                checkoutModel.updateWithNewTVSSPurchaseResponse(checkoutPurchaseResponse);

                modelCallback.onSuccess(checkoutModel);
            }

            @Override
            public void onError(Exception e) {
                // A rejected gift card or promo code does not fail the checkout. The message is
                // attached to the model and the purchase continues through onSuccess. Any other
                // exception is passed on as an error.
                if (e instanceof RedeemGiftCardOrPromoException) {
                    // A code that is already in the redeem cache was claimed before; the error is ignored
                    if (readFromCache(promoCode) != null) {
                        // Returning here calls neither onSuccess nor onError on modelCallback, so
                        // the caller of purchaseInitiate gets no result on this path. A code is
                        // found in the cache only if addNewClaim stored it and the cache entry has
                        // not yet expired or been evicted.
                        return;
                    }

                    checkoutModel.setGiftCardOrPromoMessage(e.getMessage());
                    modelCallback.onSuccess(checkoutModel);
                } else {
                    // Transport and other service errors are passed to the caller unchanged.
                    modelCallback.onError(e);
                }
            }
        };

        mTVShoppingService.redeemGiftCardOrPromo(promoRequest,
                customHeaders,
                new AmazonAPIResponseWithLatencyCallbackWrapper<>(
                        mMobileAnalyticsMetricsLogger,
                        latencyMetric,
                        CheckoutPurchaseResponse.class,
                        callback));
    }

    /**
     * Populates an Asin to ImagesAndTitle map member.
     * This is used to replenish later on
     *
     * @param checkoutItems a list of CheckoutItems
     */
    private void populateAsinToImagesAndTitleMap(List<CheckoutItem> checkoutItems) {

        // Created on first use and then kept for the lifetime of this instance, across purchases.
        if (mAsinToImagesAndTitleMap == null) {
            mAsinToImagesAndTitleMap = new HashMap<>();
        }

        for (CheckoutItem item : checkoutItems) {
            // The first item seen for an ASIN wins. A later duplicate, or the same ASIN in a later
            // purchase on this instance, never replaces the stored image, title or byline, because
            // the map is never cleared.
            if (!mAsinToImagesAndTitleMap.containsKey(item.getAsin())) {
                // The index order (0 image, 1 badge, 2 title, 3 byline) must match the reads in
                // updateCheckoutModel. Reordering either side swaps the fields on every line item.
                String[] imagesAndTitle = {
                        item.getImageUrl(),
                        item.getBadgeImageUrl(),
                        item.getTitle(),
                        item.getByLine()
                };

                mAsinToImagesAndTitleMap.put(item.getAsin(), imagesAndTitle);
            }
        }
    }

    /**
     * Parse the list of CheckoutItems into a CheckoutPurchaseInitiateRequest object
     *
     * @param checkoutItems a list of CheckoutItems
     * @return request object for purchaseInitiate endPoint
     */
    private CheckoutPurchaseInitiateRequest buildPurchaseInitiateRequest(List<CheckoutItem> checkoutItems) {
        // Items keep their input order, and duplicates are sent as separate entries. An empty list
        // produces a request with an empty item list.
        List<CheckoutPurchaseInitiateItem> requestItems = new ArrayList<>(checkoutItems.size());
        for (CheckoutItem item : checkoutItems) {
            requestItems.add(new CheckoutPurchaseInitiateItem(
                    item.getAsin(),
                    item.getOfferId(),
                    item.getQuantity(),
                    item.getDealId()
            ));
        }
        CheckoutPurchaseInitiateRequest checkoutPurchaseInitiateRequest = new CheckoutPurchaseInitiateRequest();
        checkoutPurchaseInitiateRequest.setItems(requestItems);
        return checkoutPurchaseInitiateRequest;
    }

    /**
     * Creates the CheckoutModel from the purchaseInitiate response.
     *
     * @param checkoutPurchaseResponse POJO of the response
     * @return A CheckoutModel object
     */
    private CheckoutModel createCheckoutModelFromPurchaseResponse(CheckoutPurchaseResponse checkoutPurchaseResponse) {
        CheckoutModel checkoutModel = new CheckoutModel(checkoutPurchaseResponse);
        // Line items are filled from the ASIN map, which purchaseInitiate populates before making
        // the call.
        updateCheckoutModel(checkoutModel);
        return checkoutModel;
    }

    /**
     * Signs the purchase.
     *
     * @param oldModel     current CheckoutModel
     * @param requestId    request Id for service metrics
     * @param passValues   whether to send the checkout items in the request body
     * @param callback     newModel will be passed back to this callback
     */
    public void purchaseSign(final CheckoutModel oldModel,
                             String requestId,
                             boolean passValues,
                             final Callback<CheckoutModel> callback) {
        CheckoutPurchaseSignRequest signRequest = buildPurchaseSignRequest(oldModel.getCheckoutItems(), passValues);

        // Only purchaseSign forwards a caller-supplied request id; the other purchase-scoped calls
        // send null.
        Map<String, String> customHeaders = setPurchaseIdAndRequestIdHeader(oldModel.getPurchaseId(), requestId);

        // As in purchaseInitiate, a missing id is only recorded as a metric; the sign call still
        // goes ahead.
        if (StringUtils.isNullOrEmpty(requestId)) {
            NexusMetric metric = new NexusMetric(NexusErrorMetricType.CLICKSTREAM_REQUESTID_NULL);
            metric.addAttributeIfNotNull("serviceMethodName", "purchaseSign");
            mNexusMetricsLogger.recordNexusMetric(metric);
        }

        LatencyMetric latencyMetric =
                mMobileAnalyticsMetricsLogger.logLatencyMetricStartCheckout(
                        LatencyMetricType.CHECKOUT_PURCHASE_SIGN, oldModel.getCheckoutItems());
        mTVShoppingService.purchaseSign(signRequest,
                customHeaders,
                new AmazonAPIResponseWithLatencyCallbackWrapper<>(
                        mMobileAnalyticsMetricsLogger,
                        latencyMetric,
                        CheckoutPurchaseResponse.class,
                        new SuccessErrorCallback<CheckoutPurchaseResponse>() {
                            @Override
                            public void onSuccess(CheckoutPurchaseResponse checkoutPurchaseResponse) {
                                // The same model instance is updated in place and handed back. On
                                // error the model is left unchanged.
                                oldModel.updateWithNewTVSSPurchaseResponse(checkoutPurchaseResponse);
                                callback.onSuccess(oldModel);
                            }

                            @Override
                            public void onError(Exception e) {
                                callback.onError(e);
                            }
                        }));
    }

    /**
     * Builds a CheckoutPurchaseSignRequest with a list of CheckoutPurchaseSignItems
     *
     * @param checkoutItems  list of checkoutItems in the CheckoutModel we are trying to purchase
     * @param passValues     if false, no request is built
     * @return CheckoutPurchaseSignRequest from CheckoutItems, or null
     */
    private CheckoutPurchaseSignRequest buildPurchaseSignRequest(List<CheckoutItem> checkoutItems, boolean passValues) {
        // With passValues false the request body is null, and the service call is made without
        // checkout items.
        if (!passValues) {
            return null;
        }

        List<CheckoutPurchaseSignItem> requestItems = new ArrayList<>();
        for (CheckoutItem item : checkoutItems) {
            requestItems.add(new CheckoutPurchaseSignItem(
                    item.getCartId(),
                    item.getAsin(),
                    item.getOfferId(),
                    0));
        }
        return new CheckoutPurchaseSignRequest(requestItems);
    }

    /**
     * GET available destinations.
     *
     * @param oldModel  current model we need to update
     * @param callback  newModel will be passed back to this Callback
     */
    public void destinationsAvailableGet(final CheckoutModel oldModel,
                                         final Callback<CheckoutModel> callback) {

        Map<String,String> customHeaders = setPurchaseIdAndRequestIdHeader(oldModel.getPurchaseId(), null);

        LatencyMetric latencyMetric =
                mMobileAnalyticsMetricsLogger.logLatencyMetricStartCheckout(
                        LatencyMetricType.CHECKOUT_DESTINATIONS_AVAILABLE_GET, oldModel.getCheckoutItems());
        mTVShoppingService.destinationsAvailableGet(customHeaders,
                new AmazonAPIResponseWithLatencyCallbackWrapper<>(
                        mMobileAnalyticsMetricsLogger,
                        latencyMetric,
                        AvailableDestinations.class,
                        new SuccessErrorCallback<AvailableDestinations>() {
                            @Override
                            public void onSuccess(AvailableDestinations availableDestinations) {
                                // The caller gets the same model instance back, updated in place.
                                oldModel.updateWithTVSSDestinationAvailableResponse(availableDestinations);
                                callback.onSuccess(oldModel);
                            }

                            @Override
                            public void onError(Exception e) {
                                callback.onError(e);
                            }
                }));
    }

    /**
     * GET available billing addresses
     *
     * @param oldModel     old CheckoutModel
     * @param callback     newModel will be passed back to this callback
     */
    public void billingAddressesAvailableGet(final CheckoutModel oldModel,
                                             final Callback<CheckoutModel> callback) {
        Map<String,String> customHeaders = setPurchaseIdAndRequestIdHeader(oldModel.getPurchaseId(),  null);

        LatencyMetric latencyMetric =
                mMobileAnalyticsMetricsLogger.logLatencyMetricStartCheckout(
                        LatencyMetricType.CHECKOUT_BILLING_ADDRESSES_AVAILABLE_GET, oldModel.getCheckoutItems());
        mTVShoppingService.billingAddressesAvailableGet(customHeaders,
                new AmazonAPIResponseWithLatencyCallbackWrapper<>(
                        mMobileAnalyticsMetricsLogger,
                        latencyMetric,
                        AvailableBillingAddresses.class,
                        new SuccessErrorCallback<AvailableBillingAddresses>() {
                            @Override
                            public void onSuccess(AvailableBillingAddresses availableBillingAddresses) {
                                // The caller gets the same model instance back, updated in place.
                                oldModel.updateWithTVSSBillingAddressesAvailableResponse(availableBillingAddresses);
                                callback.onSuccess(oldModel);
                            }

                            @Override
                            public void onError(Exception e) {
                                callback.onError(e);
                            }
                        }));
    }

    /**
     * Helper method to set the required header for every checkout call
     *
     * @param purchaseId - to be set as a header
     * @param requestId  - to be set as a header
     * @return the map of headers to be sent with the request
     */
    private Map<String, String> setPurchaseIdAndRequestIdHeader(String purchaseId, String requestId) {
        // A fresh map is built on each call, so callers can add their own headers, such as
        // payment-id or delivery-group-id, without affecting other requests.
        Map<String,String> customHeaders = new HashMap<>();
        customHeaders.put("purchase-id", purchaseId);
        // Side effect: every call overwrites the shared mRequestId. All callers except
        // purchaseSign pass null, so after any of those calls mRequestId is null and the
        // x-amzn-RequestId header carries a null value. HashMap accepts null values.
        mRequestId = requestId;
        customHeaders.put("x-amzn-RequestId", mRequestId);
        return customHeaders;
    }
    
    /**
     * GET available payment methods
     *
     * @param oldModel       CheckoutModel of the current, unaltered purchase session
     * @param modelCallback  Callback to return the new CheckoutModel immediately after the payment
     *                       method available call
     */
    public void paymentMethodsAvailableGet(final CheckoutModel oldModel, final Callback<CheckoutModel> modelCallback) {
        Map<String,String> customHeaders = setPurchaseIdAndRequestIdHeader(oldModel.getPurchaseId(),  null);

        LatencyMetric latencyMetric =
                mMobileAnalyticsMetricsLogger.logLatencyMetricStartCheckout(
                        LatencyMetricType.CHECKOUT_PAYMENT_METHODS_AVAILABLE_GET, oldModel.getCheckoutItems());

        SuccessErrorCallback<PaymentMethodsAvailable> callback = new SuccessErrorCallback<PaymentMethodsAvailable>() {
            @Override
            public void onSuccess(PaymentMethodsAvailable paymentMethodsAvailable) {
                // The caller gets the same model instance back, updated in place.
                oldModel.updateWithTVSSPaymentMethodsAvailableResponse(paymentMethodsAvailable);
                modelCallback.onSuccess(oldModel);
            } 

            @Override
            public void onError(Exception e) {
                modelCallback.onError(e);
            }
        };

        mTVShoppingService.paymentMethodsAvailableGet(
                customHeaders, new AmazonAPIResponseWithLatencyCallbackWrapper<>(
                        mMobileAnalyticsMetricsLogger,
                        latencyMetric,
                        PaymentMethodsAvailable.class,
                        callback));
    }

    /**
     * GET purchase totals
     *
     * @param oldModel     current CheckoutModel
     * @param callback     newModel will be passed back to this callback
     */
    public void purchaseTotalsGet(final CheckoutModel oldModel,
                                  final Callback<CheckoutModel> callback) {
        Map<String,String> customHeaders = setPurchaseIdAndRequestIdHeader(oldModel.getPurchaseId(),  null);

        LatencyMetric latencyMetric =
                mMobileAnalyticsMetricsLogger.logLatencyMetricStartCheckout(
                        LatencyMetricType.CHECKOUT_PURCHASE_TOTALS_GET, oldModel.getCheckoutItems());
        mTVShoppingService.purchaseTotalsGet(customHeaders,
                new AmazonAPIResponseWithLatencyCallbackWrapper<>(
                        mMobileAnalyticsMetricsLogger,
                        latencyMetric,
                        PurchaseTotals.class,
                        new SuccessErrorCallback<PurchaseTotals> () {
                            @Override
                            public void onSuccess(PurchaseTotals purchaseTotals) {
                                // Only the totals are replaced; the other model fields stay as
                                // they were.
                                oldModel.updateWithTVSSPurchaseTotalsResponse(purchaseTotals);
                                callback.onSuccess(oldModel);
                            }

                            @Override
                            public void onError(Exception e) {
                                callback.onError(e);
                            }
                        }));
    }


    /**
     * GET delivery groups
     * Find the options for delivery
     *
     * @param oldModel     current CheckoutModel
     * @param callback     newModel will be passed back to this callback
     */
    public void deliveryGroupsGet(final CheckoutModel oldModel,
                                  final Callback<CheckoutModel> callback) {
        Map<String,String> customHeaders = setPurchaseIdAndRequestIdHeader(oldModel.getPurchaseId(),  null);

        LatencyMetric latencyMetric =
                mMobileAnalyticsMetricsLogger.logLatencyMetricStartCheckout(
                        LatencyMetricType.CHECKOUT_DELIVERY_GROUPS_GET, oldModel.getCheckoutItems());
        mTVShoppingService.deliveryGroupsGet(customHeaders,
                new AmazonAPIResponseWithLatencyCallbackWrapper<>(
                        mMobileAnalyticsMetricsLogger,
                        latencyMetric,
                        DeliveryGroups.class,
                        new SuccessErrorCallback<DeliveryGroups> () {
                            @Override
                            public void onSuccess(DeliveryGroups deliveryGroups) {
                                oldModel.updateWithTVSSDeliveryGroupResponse(deliveryGroups);
                                // Line items from the delivery groups response carry no image,
                                // title or byline, so they are re-applied from the ASIN map. This
                                // relies on purchaseInitiate having run earlier on this instance;
                                // before that the map is null and updateCheckoutModel would throw.
                                updateCheckoutModel(oldModel);
                                callback.onSuccess(oldModel);
                            }

                            @Override
                            public void onError(Exception e) {
                                callback.onError(e);
                            }
                        }));
    }

    /**
     * Fills the line items of the model's delivery groups with the image urls, title and byline
     * kept from the checkout items, and sets their price from the line item price to pay.
     *
     * @param checkoutModel CheckoutModel that is supposed to be updated
     */
    private void updateCheckoutModel(CheckoutModel checkoutModel) {
        List<DeliveryGroup> deliveryGroups = checkoutModel.getPurchaseInlineInfo().getDeliveryGroups();
        // When the response has no delivery groups, the model is left as it is.
        if (deliveryGroups == null) {
            return;
        }

        for (DeliveryGroup group: deliveryGroups) {
            for (LineItem item : group.getLineItems()) {
                // Requires mAsinToImagesAndTitleMap to be non-null. Only
                // populateAsinToImagesAndTitleMap creates it.
                String[] imageAndTitle = mAsinToImagesAndTitleMap.get(item.getAsin());
                // no stored data for this ASIN
                if (imageAndTitle == null) {
                    continue;
                }
                // These indices follow the order used when the array was built in
                // populateAsinToImagesAndTitleMap.
                item.setImageUrl(imageAndTitle[0]);
                item.setBadgeImageUrl(imageAndTitle[1]);
                item.setTitle(imageAndTitle[2]);
                item.setByLine(imageAndTitle[3]);

                // The price is set only when both the line item price and the price to pay are
                // present. Otherwise the existing price is kept.
                if (item.getLineItemPrice() != null && item.getLineItemPrice().getPriceToPay() != null) {
                    item.setPrice(item.getLineItemPrice().getPriceToPay().getDisplayString());
                }
            }
        }

    }

    /**
     * PUT destination
     * Update the address of where the package will be shipped to
     *
     * @param oldModel         current CheckoutModel
     * @param newDestinationId new Address Id
     * @param callback         newModel will be passed back to this Callback
     */
    public void destinationPut(final CheckoutModel oldModel,
                               final String newDestinationId,
                               final Callback<CheckoutModel> callback) {
        CheckoutDestinationPutRequest destinationPutRequest =
                new CheckoutDestinationPutRequest(new CheckoutSingleDestinationItem(newDestinationId));
        Map<String,String> customHeaders = setPurchaseIdAndRequestIdHeader(
                oldModel.getPurchaseId(),
                null
        );

        LatencyMetric latencyMetric =
                mMobileAnalyticsMetricsLogger.logLatencyMetricStartCheckout(
                        LatencyMetricType.CHECKOUT_DESTINATION_PUT, oldModel.getCheckoutItems());
        mTVShoppingService.destinationPut(destinationPutRequest,
                customHeaders,
                new AmazonAPIResponseWithLatencyCallbackWrapper<>(
                        mMobileAnalyticsMetricsLogger,
                        latencyMetric,
                        CheckoutPurchaseResponse.class,
                        new SuccessErrorCallback<CheckoutPurchaseResponse> () {
                            @Override
                            public void onSuccess(CheckoutPurchaseResponse checkoutPurchaseResponse) {
                                // The new destination is applied to the model only after the
                                // service accepts it, and the response is merged on top of that
                                // selection.
                                oldModel.updateSelectedCheckoutAddress(newDestinationId)
                                        .updateWithNewTVSSPurchaseResponse(checkoutPurchaseResponse);
                                callback.onSuccess(oldModel);
                            }

                            @Override
                            public void onError(Exception e) {
                                callback.onError(e);
                            }
                        }));
    }

    /**
     * PUT billing address
     * Sets the billing address connected to the payment method
     *
     * @param oldModel          The CheckoutModel of the current, unaltered purchase session
     * @param paymentId         ID of the payment method the billing address belongs to
     * @param newBillingAddress New billing address Id
     * @param callback          newModel will be passed back to this callback
     */
    public void billingAddressPut(final CheckoutModel oldModel,
                                  final String paymentId,
                                  final String newBillingAddress,
                                  final Callback<CheckoutModel> callback) {
        CheckoutBillingAddressPutRequest addressPutRequest = new CheckoutBillingAddressPutRequest(newBillingAddress);
        Map<String,String> customHeaders = setPurchaseIdAndRequestIdHeader(oldModel.getPurchaseId(),  null);
        // Added after the helper because the helper builds a new map holding only purchase-id and
        // the request id.
        customHeaders.put("payment-id", paymentId);

        LatencyMetric latencyMetric =
                mMobileAnalyticsMetricsLogger.logLatencyMetricStartCheckout(
                        LatencyMetricType.CHECKOUT_BILLING_ADDRESSES_PUT, oldModel.getCheckoutItems());
        mTVShoppingService.billingAddressPut(addressPutRequest,
                customHeaders,
                new AmazonAPIResponseWithLatencyCallbackWrapper<>(
                        mMobileAnalyticsMetricsLogger,
                        latencyMetric,
                        CheckoutPurchaseResponse.class,
                        new SuccessErrorCallback<CheckoutPurchaseResponse> () {
                            @Override
                            public void onSuccess(CheckoutPurchaseResponse checkoutPurchaseResponse) {
                                oldModel.updateWithNewTVSSPurchaseResponse(checkoutPurchaseResponse);
                                callback.onSuccess(oldModel);
                            }

                            @Override
                            public void onError(Exception e) {
                                callback.onError(e);
                            }
                        }));
    }

    /**
     * PUT delivery group options
     * Selects the delivery option for a delivery group
     *
     * @param oldCheckoutModel          The CheckoutModel of the current, unaltered purchase session
     * @param deliveryGroupId           id of the delivery group
     * @param deliveryGroupOptionId     id of the option to select within that group
     * @param consumerCallback          The callback to call with the updated checkout model once
     *                                  the service call has returned, this model will have the
     *                                  updated delivery group options of this call merged into it.
     */
    public void deliveryGroupsOptionsPut(final CheckoutModel oldCheckoutModel,
                                        final String deliveryGroupId,
                                        final String deliveryGroupOptionId,
                                        final Callback<CheckoutModel> consumerCallback) {
        final CheckoutDeliveryGroupsPutRequest deliveryGroupsPutRequest =
                new CheckoutDeliveryGroupsPutRequest(deliveryGroupOptionId);
        final Map<String,String> customHeaders = setPurchaseIdAndRequestIdHeader(
                oldCheckoutModel.getPurchaseId(), null
        );
        // Added after the helper because the helper builds a new map holding only purchase-id and
        // the request id.
        customHeaders.put("delivery-group-id", deliveryGroupId);

        LatencyMetric latencyMetric =
                mMobileAnalyticsMetricsLogger.logLatencyMetricStartCheckout(
                        LatencyMetricType.CHECKOUT_DELIVERY_GROUPS_OPTIONS_PUT,
                        oldCheckoutModel.getCheckoutItems());

        SuccessErrorCallback<CheckoutPurchaseResponse> callback = new SuccessErrorCallback<CheckoutPurchaseResponse> () {
            @Override
            public void onSuccess(CheckoutPurchaseResponse checkoutPurchaseResponse) {
                // The selection is applied locally only after the service accepts it, and the
                // response is merged on top of it.
                oldCheckoutModel
                        .updateSelectedOptionForDeliveryGroup(deliveryGroupId, deliveryGroupOptionId)
                        .updateWithNewTVSSPurchaseResponse(checkoutPurchaseResponse);
                consumerCallback.onSuccess(oldCheckoutModel);
            }

            @Override
            public void onError(Exception e) {
                consumerCallback.onError(e);
            }
        };

        mTVShoppingService.deliveryGroupsOptionsPut(
                deliveryGroupsPutRequest,
                customHeaders,
                new AmazonAPIResponseWithLatencyCallbackWrapper<>(
                        mMobileAnalyticsMetricsLogger,
                        latencyMetric,
                        CheckoutPurchaseResponse.class,
                        callback));
    }

    /**
     * PUT payment methods
     * implementation of calling paymentMethodsPut
     *
     * @param oldCheckoutModel          The CheckoutModel of the current, unaltered purchase session
     * @param newPaymentMethodId        New paymentId to replace the old one.
     * @param cardType                  Enum card type of new payment
     * @param useGiftCardBalance        If Available, use gift card balance to pay
     * @param usePromoBalance           If Available use promotional balance
     * @param newCreditOrDebitCardExpiry new credit/debit card expiry date
     * @param consumerCallback          receives the updated CheckoutModel
     */
    public void paymentMethodsPut(final CheckoutModel oldCheckoutModel,
                                  final String newPaymentMethodId,
                                  final PaymentType cardType,
                                  final Boolean useGiftCardBalance,
                                  final Boolean usePromoBalance,
                                  final PaymentMethodCardExpiry newCreditOrDebitCardExpiry,
                                  final Callback<CheckoutModel> consumerCallback) {

        final CheckoutPaymentMethodsPutRequest paymentMethodsPutRequest = buildPaymentMethodsPutRequest(
                newPaymentMethodId,
                useGiftCardBalance,
                usePromoBalance,
                newCreditOrDebitCardExpiry);
        Map<String,String> customHeaders = setPurchaseIdAndRequestIdHeader(
                oldCheckoutModel.getPurchaseId(), null
        );

        LatencyMetric latencyMetric =
                mMobileAnalyticsMetricsLogger.logLatencyMetricStartCheckout(
                        LatencyMetricType.CHECKOUT_PAYMENT_METHODS_AVAILABLE_GET,
                        oldCheckoutModel.getCheckoutItems());

        SuccessErrorCallback<CheckoutPurchaseResponse> callback = new SuccessErrorCallback<CheckoutPurchaseResponse>() {
            @Override
            public void onSuccess(CheckoutPurchaseResponse checkoutPurchaseResponse) {
                // The new payment method, card type and expiry reach the model only on success; on
                // error the previous selection stays.
                oldCheckoutModel.updateSelectedPaymentMethod(newPaymentMethodId, cardType, newCreditOrDebitCardExpiry)
                        .updateWithNewTVSSPurchaseResponse(checkoutPurchaseResponse);
                consumerCallback.onSuccess(oldCheckoutModel);
            }

            @Override
            public void onError(Exception e) {
                consumerCallback.onError(e);
            }
        };

        mTVShoppingService.paymentMethodsPut(
                paymentMethodsPutRequest, customHeaders,
                new AmazonAPIResponseWithLatencyCallbackWrapper<>(
                        mMobileAnalyticsMetricsLogger,
                        latencyMetric,
                        CheckoutPurchaseResponse.class,
                        callback));
    }

    /**
     * Build putRequestBody with the non-null arguments set
     *
     * @param newPaymentMethodId     to replace the old one
     * @param useGiftCardBalance        whether or not to use the available GiftCard Balance
     * @param usePromotionalBalance     whether or not to use the available promotional balance
     * @param newCreditOrDebitCardExpiry     for the new creditCard we are adding
     * @return                       an object to be Serialized and send in the paymentMethodPut Body
     */
    private CheckoutPaymentMethodsPutRequest buildPaymentMethodsPutRequest(String newPaymentMethodId,
                                                                           Boolean useGiftCardBalance,
                                                                           Boolean usePromotionalBalance,
                                                                           PaymentMethodCardExpiry newCreditOrDebitCardExpiry) {
        CheckoutPaymentMethodsPutRequest request = new CheckoutPaymentMethodsPutRequest();
        // A null argument leaves the matching field unset in the request. This is not the same as
        // sending false, so the service-side value is left alone.
        if (newPaymentMethodId != null) {
            request.setPaymentMethodId(newPaymentMethodId);
        }
        if (useGiftCardBalance != null) {
            request.setUseGiftCardBalance(useGiftCardBalance);
        }
        if (usePromotionalBalance != null) {
            request.setUsePromoBalance(usePromotionalBalance);
        }
        if (newCreditOrDebitCardExpiry != null) {
            // The card expiry is copied field by field into the request type; only month and year
            // are sent.
            CreditOrDebitCardExpiry expiry = new CreditOrDebitCardExpiry();
            expiry.setMonth(newCreditOrDebitCardExpiry.getMonth());
            expiry.setYear(newCreditOrDebitCardExpiry.getYear());
            request.setCreditOrDebitCardExpiry(expiry);
        }
        return request;
    }


    /**
     * POST challenge payment
     *
     * @param oldModel        current CheckoutModel
     * @param paymentId       ID of the payment method that needs to be challenged
     * @param challengeData   challengeData that needs to be encrypted into an object
     * @param callback        newModel will be passed back to this Callback
     */
    public void paymentMethodsChallenge(final CheckoutModel oldModel,
                                        final String paymentId,
                                        final String challengeData,
                                        final Callback<CheckoutModel> callback) {
        final CheckoutPaymentChallengeRequest challengeRequest = buildPaymentChallengeRequest(challengeData);
        Map<String,String> customHeaders = setPurchaseIdAndRequestIdHeader(oldModel.getPurchaseId(),  null);
        customHeaders.put("payment-id", paymentId);

        LatencyMetric latencyMetric =
                mMobileAnalyticsMetricsLogger.logLatencyMetricStartCheckout(
                        LatencyMetricType.CHECKOUT_PAYMENT_METHODS_CHALLENGE, oldModel.getCheckoutItems());

        mTVShoppingService.paymentMethodsChallenge(challengeRequest,
                customHeaders,
                new AmazonAPIResponseWithLatencyCallbackWrapper<>(
                        mMobileAnalyticsMetricsLogger,
                        latencyMetric, CheckoutPurchaseResponse.class,
                        new SuccessErrorCallback<CheckoutPurchaseResponse>() {
                            @Override
                            public void onSuccess(CheckoutPurchaseResponse checkoutPurchaseResponse) {
                                // The challenge flag for this payment method is cleared only after
                                // the service accepts the challenge.
                                oldModel.clearPaymentMethodRequiresChallenge(paymentId)
                                        .updateWithNewTVSSPurchaseResponse(checkoutPurchaseResponse);
                                callback.onSuccess(oldModel);
                            }

                            @Override
                            public void onError(Exception e) {
                                callback.onError(e);
                            }
                        }));
    }

    /**
     * Build put request Object into which we set challengeData
     *
     * @param challengeData  encrypted data
     * @return an instance of the CheckoutPaymentChallengeRequest containing challengeData
     */
    private CheckoutPaymentChallengeRequest buildPaymentChallengeRequest(String challengeData) {
        // challengeData is passed through as given; this method does no encryption of its own.
        CheckoutEncryptedData encryptedData = new CheckoutEncryptedData(challengeData, "encryptorHost");
        return new CheckoutPaymentChallengeRequest(encryptedData);
    }

    /**
     * GET checkout orders
     *
     * @param oldModel        current CheckoutModel
     * @param callback        newModel will be passed back to this Callback
     */
    public void checkoutOrdersGet(final CheckoutModel oldModel,
                                  final Callback<CheckoutModel> callback) {
        Map<String,String> customHeaders = setPurchaseIdAndRequestIdHeader(oldModel.getPurchaseId(),  null);

        LatencyMetric latencyMetric =
                mMobileAnalyticsMetricsLogger.logLatencyMetricStartCheckout(
                        LatencyMetricType.CHECKOUT_ORDERS_GET, oldModel.getCheckoutItems());
        mTVShoppingService.checkoutOrdersGet(customHeaders,
                new AmazonAPIResponseWithLatencyCallbackWrapper<>(
                        mMobileAnalyticsMetricsLogger,
                        latencyMetric,
                        CheckoutOrdersResponse.class,
                        new SuccessErrorCallback<CheckoutOrdersResponse>() {
                            @Override
                            public void onSuccess(CheckoutOrdersResponse checkoutOrdersResponse) {
                                // The caller gets the same model instance back, updated in place.
                                oldModel.updateWithTVSSCheckoutOrdersResponse(checkoutOrdersResponse);
                                callback.onSuccess(oldModel);
                            }

                            @Override
                            public void onError(Exception e) {
                                callback.onError(e);
                            }
                        }));
    }

}
