/*
 * Builds clickstream metrics events and posts them, either from a product action (detail page,
 * reviews, wish-list, cart) or from a prepared ClickStreamMetric. Each event gets the customer id
 * when it can be set, usage info from the page data and customer state, a ref-marker data point,
 * key/value data points, and an optional path data point, in that order. Product-based events are
 * posted through mPostService with a priority. ClickStreamMetric events go through
 * mMetricsPostingService with a priority and a channel. The reflected customer-id setter is
 * resolved once in the constructor and shared by every event.
 */
package com.amazon.shoptv.platform.metrics;

import android.util.Log;

import android.util.Pair;

import com.amazon.client.metrics.Channel;
import com.amazon.client.metrics.ClickStreamMetricsEvent;
import com.amazon.client.metrics.DataPoint;
import com.amazon.client.metrics.DataPointType;
import com.amazon.client.metrics.MetricsException;
import com.amazon.client.metrics.Priority;
import com.amazon.client.metrics.clickstream.UsageInfo;
import com.amazon.shoptv.model.Product;
import com.amazon.shoptv.platform.CustomerInfo;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.authentication.Authentication;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceService;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Logging of specific clickstream metrics. Metric data points are generated from a generalized
 * clickstream data class.
 */
@Singleton
public class ClickStreamLogger {
    /**
     * Log tag for every failure this class reports.
     */
    private static final String TAG =
            "com.amazon.shoptv.platform.metrics.ClickStreamLogger";
    /**
     * The team name and site variant are fixed inputs to every UsageInfo built here, on both
     * recording paths.
     */
    private static final String TEAM_NAME = "Mobile Shopping (ShopTV)";
    private static final String SITE_VARIANT = "Shopping on Fire TV";

    /**
     * Page-action values for the add events; the cart value is also sent as the page-action data
     * point in the cart key values.
     */
    private static final String ADD_TYPE_CART = "AddToCart";
    private static final String ADD_TYPE_WISHLIST = "AddToWishlist";

    // ClickStream DataPoint keys
    private static final String PAGE_ACTION = "page-action";
    /**
     * Key of the DV-type data point that carries an event's original path, as opposed to the
     * CK-type key/value points.
     */
    private static final String PATH_INFO_KEY = "PATH_INFO";
    private static final String REGISTRY_TYPE = "registry.type";
    private static final String WISHLIST = "wishlist";
    /**
     * A data point under this key is added to every event on both paths, taking its value from the
     * page info or the metric's basic info.
     */
    private static final String REFMARKER_KEY = "ref-override";

    // True, False
    private static final String FALSE_VALUE = "False";
    private static final String TRUE_VALUE = "True";

    // Page type id source
    private static final String PAGE_TYPE_ID_SOURCE = "page-type-id-source";
    private static final String PAGE_TYPE_ID_SOURCE_ASIN = "asin";

    // Page Metrics Keys
    private static final String IS_ONE_CLICK = "isOneClick";
    private static final String IS_INTERNAL = "isInternal";
    private static final String IS_PIPELINE_ORDER = "isPipelineOrder";

    // True, False
    private static final String IS_GLANCE_VIEW = "is-glance-view";
    private static final String IS_DETAIL_PAGE = "isDetailPage";

    private static final String PRODUCT_GL_ID = "product-group-id";

    // ASIN data fields
    private static final String ASIN_DATA_FIELD_ASIN = "asin";
    private static final String ASIN_DATA_FIELD_QUANTITY = "quantity";

    /**
     * Sent as the path info of add-to-cart events; the wish-list events use the constant below.
     */
    private static final String ADD_TO_CART_ORIGINAL_PATH =
            "/gp/registry/huc/add-item-ajax.html";
    private static final String ADD_TO_WISHLIST_ORIGINAL_PATH =
            "/gp/registry/huc/add-item-ajax.html";

    private static final String CANONICAL_ASIN = "canonical-asin";

    /**
     * Reflected ClickStreamMetricsEvent setter for the customer id. It is null when the lookup
     * failed, and each use checks for that.
     */
    private Method mSetCustomerId;

    /**
     * Posting service used by the product-based recording path, which passes only a priority.
     */
    @Inject
    MetricsPostingService mPostService;

    /**
     * Supplies the account id for the customer-id data and the logged-in and prime flags for every
     * UsageInfo.
     */
    @Inject
    CustomerInfo mCustomerInfo;

    /**
     * Posting service from the service package; it creates events for the ClickStreamMetric path
     * and posts them with both a priority and a channel.
     */
    @Inject
    com.amazon.shoptv.service.MetricsPostingService mMetricsPostingService;

    @Inject
    ErrorLogger mErrorLogger;

    @Inject
    PlatformInfo mPlatformInfo;

    @Inject
    Authentication mAuthentication;

    @Inject
    PreferredMarketplaceService mPreferredMarketplaceService;

    /**
     * The setter is looked up once here, not per event. If the lookup fails, the failure is only
     * logged, and every event is then posted without a customer id at the non-reserved priority.
     */
    public ClickStreamLogger() {
        try {
            mSetCustomerId = ClickStreamMetricsEvent.class.getMethod("setNonAnonymousCustomerId",
                    String.class);
        } catch (NoSuchMethodException e) {
            Log.e(TAG, "Unable to reflect ClickStreamMetricsEvent.setNonAnonymousCustomerId().", e);
        }
    }

    /**
     * Page type DETAIL, sub-page "FireTV", page id set to the ASIN, no page action, and the
     * caller's ref marker. The original path is built from the ASIN by ClickStreamData.
     */
    public void recordViewedDetailPageEvent(Product product, String refMarker) {
        ClickStreamPageInfo pageInfo = new ClickStreamPageInfo(
                PageType.DETAIL, "FireTV", product.getAsin(), null, HitType.PAGE_HIT, refMarker);
        List<ClickStreamKeyValues> clickStreamKeyValues = getDetailPageKeyValues(product);
        recordClickStreamEvent(pageInfo, clickStreamKeyValues, ClickStreamData
                .generateDetailPageOriginalPath(product.getAsin()));
    }

    /**
     * Same layout as the detail event, but with the fixed reviews ref marker and the review flags,
     * all of which are False.
     */
    public void recordViewCustomerReviewsEvent(Product product) {
        ClickStreamPageInfo pageInfo = new ClickStreamPageInfo(
                PageType.CUSTOMER_REVIEWS, "FireTV", product.getAsin(), null, HitType.PAGE_HIT,
                ClickStreamData.REF_CUSTOMERS_REVIEWS);
        List<ClickStreamKeyValues> clickStreamKeyValues = getCustomerReviewKeyValues(product);
        recordClickStreamEvent(pageInfo, clickStreamKeyValues,
                ClickStreamData.generateCustomerReviewsOriginalPath(product.getAsin()));
    }

    /**
     * The wish-list page type and the AddToWishlist action are sent with the wish-list key values
     * and the fixed add-item path.
     */
    public void recordAddToWishListEvent(Product product) {
        ClickStreamPageInfo pageInfo = new ClickStreamPageInfo(
                PageType.WISHLIST, "FireTV", product.getAsin(), ADD_TYPE_WISHLIST,
                HitType.PAGE_HIT, ClickStreamData.REF_ADD_TO_WISHLIST);
        List<ClickStreamKeyValues> clickStreamKeyValues = getAddToWishListKeyValues(product);
        recordClickStreamEvent(pageInfo, clickStreamKeyValues, ADD_TO_WISHLIST_ORIGINAL_PATH);
    }

    /**
     * Identical to recordAddToWishListEvent except that the page type is AIR_STREAM.
     */
    public void recordAirstreamAddToWishListEvent(Product product) {
        ClickStreamPageInfo pageInfo = new ClickStreamPageInfo(
                PageType.AIR_STREAM, "FireTV", product.getAsin(), ADD_TYPE_WISHLIST,
                HitType.PAGE_HIT, ClickStreamData.REF_ADD_TO_WISHLIST);
        List<ClickStreamKeyValues> clickStreamKeyValues = getAddToWishListKeyValues(product);
        recordClickStreamEvent(pageInfo, clickStreamKeyValues, ADD_TO_WISHLIST_ORIGINAL_PATH);
    }

    /**
     * The AddToCart action goes into the usage info and also into a page-action data point in the
     * key values.
     */
    public void recordAddToCartEvent(Product product) {
        ClickStreamPageInfo pageInfo = new ClickStreamPageInfo(
                PageType.ADD_TO_CART, "FireTV", product.getAsin(), ADD_TYPE_CART,
                HitType.PAGE_HIT, ClickStreamData.REF_ADD_TO_CART);
        List<ClickStreamKeyValues> clickStreamKeyValues = getAddToCartKeyValues(product);
        recordClickStreamEvent(pageInfo, clickStreamKeyValues, ADD_TO_CART_ORIGINAL_PATH);
    }

    /**
     * Steps run in a fixed order: create the event, try to set the customer id, set usage info,
     * add the ref marker, add the key values, add path info if one is given, pick a priority, and
     * post. The customer-id result must be known before posting because it decides the priority.
     */
    public void recordClickStreamEvent(
            ClickStreamPageInfo pageInfo, List<ClickStreamKeyValues> clickStreamKeyValues,
            String originalPath) {
        ClickStreamMetricsEvent clickStreamMetricsEvent =
                mPostService.createClickStreamMetricEvent();
        boolean hasSetCustomerId = setCustomerIdToClickStreamEvent(clickStreamMetricsEvent);
        UsageInfo usageInfo = getUsageInfo(pageInfo);
        clickStreamMetricsEvent.setUsageInfo(usageInfo);
        addDataPointToClickStreamEvent(clickStreamMetricsEvent, REFMARKER_KEY,
                pageInfo.getRefMarker());
        addDataPointsToClickStreamEvent(clickStreamMetricsEvent, clickStreamKeyValues);
        // A null path means the event carries no PATH_INFO data point.
        if (originalPath != null) {
            addPathInfoToClickStreamEvent(clickStreamMetricsEvent, originalPath);
        }
        // Example: with a logged-in account id and a resolved setter, the event goes with
        // RESERVED_FOR_NON_ANONYMOUS_METRICS; with no account id it stays NORMAL.
        Priority priority = Priority.NORMAL;
        if (hasSetCustomerId) {
            priority = Priority.RESERVED_FOR_NON_ANONYMOUS_METRICS;
        }
        mPostService.postClickStreamMetrics(clickStreamMetricsEvent, priority);
    }

    /**
     * Lets a caller obtain an event, add its own data points, and then pass it to the
     * three-argument recordClickStreamEvent overload.
     */
    public ClickStreamMetricsEvent generateClickStreamEvent() {
        return mMetricsPostingService.createClickStreamMetricEvent();
    }

    /**
     * Treats the metric as a non-purchase, so it starts at NORMAL priority.
     */
    public void recordClickStreamEvent(ClickStreamMetric clickStreamMetric) {
        recordClickStreamEvent(clickStreamMetric, false);
    }

    public void recordClickStreamEvent(ClickStreamMetric clickStreamMetric, boolean isPurchaseMetric) {
        recordClickStreamEvent(clickStreamMetric, generateClickStreamEvent(), isPurchaseMetric);
    }

    /**
     * Fills the given event from the metric and posts it. Purchase metrics go with high priority;
     * an event carrying the customer id goes with the reserved priority on the non-anonymous
     * channel.
     */
    public void recordClickStreamEvent(ClickStreamMetric clickStreamMetric,
            ClickStreamMetricsEvent clickStreamMetricsEvent, boolean isPurchaseMetric) {
        ClickStreamMetricBasicInfo basicInfo = clickStreamMetric.getBasicInfo();
        // Done first so that the channel and priority decision at the end can use the result.
        boolean hasSetCustomerId = setCustomerIdToClickStreamEvent(clickStreamMetricsEvent);
        clickStreamMetricsEvent.setUsageInfo(new UsageInfo(basicInfo.getPageType(),
                basicInfo.getHitType(), TEAM_NAME, SITE_VARIANT)
                .setPageAssemblyType("main")
                .setSubPageType(basicInfo.getSubPageType())
                .setPageAction(basicInfo.getPageAction())
                .setPageTypeID(basicInfo.getPageTypeId())
                .setIsCustomerHit(mCustomerInfo.isCustomerLoggedIn())
                .setIsPrimeCustomer(mCustomerInfo.isCustomerPrime()));
        addDataPointToClickStreamEvent(clickStreamMetricsEvent, REFMARKER_KEY,
                basicInfo.getRefMarker());
        // Extra info is added before the extra key values. Either list may be null; toKeyValues
        // then returns null and nothing is added.
        addDataPointsToClickStreamEvent(clickStreamMetricsEvent,
                toKeyValues(clickStreamMetric.getExtraInfo()));
        addDataPointsToClickStreamEvent(clickStreamMetricsEvent,
                toKeyValues(clickStreamMetric.getExtraKeyValues()));
        if (clickStreamMetric.getPathInfo() != null) {
            addPathInfoToClickStreamEvent(clickStreamMetricsEvent, clickStreamMetric.getPathInfo());
        }
        // Example: a purchase metric starts at HIGH on ANONYMOUS. If the customer id was set, it
        // becomes RESERVED_FOR_NON_ANONYMOUS_METRICS on NON_ANONYMOUS, so the purchase flag no
        // longer affects the priority.
        Priority priority = isPurchaseMetric ? Priority.HIGH : Priority.NORMAL;
        Channel channel = Channel.ANONYMOUS;
        if (hasSetCustomerId) {
            priority = Priority.RESERVED_FOR_NON_ANONYMOUS_METRICS;
            channel = Channel.NON_ANONYMOUS;
        }
        mMetricsPostingService.postClickStreamMetrics(clickStreamMetricsEvent, priority, channel);
    }

    /**
     * Converts pairs one to one in the same order. A null input gives null, which
     * addDataPointsToClickStreamEvent skips, and an empty list gives an empty list.
     */
    private List<ClickStreamKeyValues> toKeyValues(List<Pair<String, String>> pairs) {
        if (pairs == null) {
            return null;
        }
        List<ClickStreamKeyValues> keyValues = new ArrayList<ClickStreamKeyValues>();
        for (Pair<String, String> pair : pairs) {
            keyValues.add(new ClickStreamKeyValues(pair.first, pair.second));
        }
        return keyValues;
    }

    /**
     * Builds the detail page key values. Null values are skipped when the data points are added.
     *
     * @param product The product detailed on the page to be recorded.
     */
    private List<ClickStreamKeyValues> getDetailPageKeyValues(Product product) {
        // The six page flags come first, and only IS_GLANCE_VIEW and IS_DETAIL_PAGE are True. The
        // three ASIN-data keys follow.
        List<ClickStreamKeyValues> keyValues = new ArrayList<ClickStreamKeyValues>();
        keyValues.add(new ClickStreamKeyValues(IS_PIPELINE_ORDER, FALSE_VALUE));
        keyValues.add(new ClickStreamKeyValues(IS_GLANCE_VIEW, TRUE_VALUE));
        keyValues.add(new ClickStreamKeyValues(IS_ONE_CLICK, FALSE_VALUE));
        keyValues.add(new ClickStreamKeyValues(IS_INTERNAL, FALSE_VALUE));
        keyValues.add(new ClickStreamKeyValues(IS_DETAIL_PAGE, TRUE_VALUE));
        keyValues.add(new ClickStreamKeyValues(PAGE_TYPE_ID_SOURCE, PAGE_TYPE_ID_SOURCE_ASIN));

        // ClickStream ASIN DataPoints
        keyValues.add(new ClickStreamKeyValues(
                ClickStreamData.generateAsinDataKey(ASIN_DATA_FIELD_ASIN), product.getAsin()));
        // The canonical ASIN comes from the variation parent ASIN; if the product has none, the
        // value is null and no data point is sent.
        keyValues.add(new ClickStreamKeyValues(ClickStreamData
                .generateAsinDataKey(CANONICAL_ASIN), product.getVariationParentAsin()));
        // The product group id goes under an ASIN-data key as well.
        keyValues.add(new ClickStreamKeyValues(
                ClickStreamData.generateAsinDataKey(PRODUCT_GL_ID), product.getProductGLId()));

        return keyValues;
    }

    /**
     * Builds the customer review page key values.
     *
     * @param product The product detailed on the page to be recorded.
     */
    private List<ClickStreamKeyValues> getCustomerReviewKeyValues(Product product) {
        // The flags match the cart and wish-list sets, all False. Nothing here depends on the
        // product.
        List<ClickStreamKeyValues> keyValues = new ArrayList<ClickStreamKeyValues>();
        keyValues.add(new ClickStreamKeyValues(IS_PIPELINE_ORDER, FALSE_VALUE));
        keyValues.add(new ClickStreamKeyValues(IS_GLANCE_VIEW, FALSE_VALUE));
        keyValues.add(new ClickStreamKeyValues(IS_ONE_CLICK, FALSE_VALUE));
        keyValues.add(new ClickStreamKeyValues(IS_INTERNAL, FALSE_VALUE));
        keyValues.add(new ClickStreamKeyValues(IS_DETAIL_PAGE, FALSE_VALUE));
        keyValues.add(new ClickStreamKeyValues(PAGE_TYPE_ID_SOURCE, PAGE_TYPE_ID_SOURCE_ASIN));

        return keyValues;
    }

    /**
     * Builds the wish-list specific key values. Null values are skipped when the data points are
     * added.
     *
     * @param product The product to be added to the wish-list.
     */
    private List<ClickStreamKeyValues> getAddToWishListKeyValues(Product product) {
        List<ClickStreamKeyValues> keyValues = new ArrayList<ClickStreamKeyValues>();

        keyValues.add(new ClickStreamKeyValues(IS_PIPELINE_ORDER, FALSE_VALUE));
        keyValues.add(new ClickStreamKeyValues(IS_GLANCE_VIEW, FALSE_VALUE));
        keyValues.add(new ClickStreamKeyValues(IS_ONE_CLICK, FALSE_VALUE));
        keyValues.add(new ClickStreamKeyValues(IS_INTERNAL, FALSE_VALUE));
        keyValues.add(new ClickStreamKeyValues(IS_DETAIL_PAGE, FALSE_VALUE));
        keyValues.add(new ClickStreamKeyValues(PAGE_TYPE_ID_SOURCE, PAGE_TYPE_ID_SOURCE_ASIN));

        // Marks the registry as the wish-list; only the wish-list key values carry this entry.
        keyValues.add(new ClickStreamKeyValues(REGISTRY_TYPE, WISHLIST));

        // Wish-list keys are generated from both the field name and the ASIN, whereas the cart and
        // detail keys are generated from the field name alone.
        keyValues.add(new ClickStreamKeyValues(
                ClickStreamData.generateWishListAsinDataKey(ASIN_DATA_FIELD_ASIN, product.getAsin())
                , product.getAsin()));
        // Quantity is always 1.
        keyValues.add(new ClickStreamKeyValues(
                ClickStreamData.generateWishListAsinDataKey(ASIN_DATA_FIELD_QUANTITY,
                        product.getAsin()), Integer.toString(1)));
        return keyValues;
    }

    /**
     * Builds the cart specific key values. Null values are skipped when the data points are added.
     *
     * @param product The product to be added to the cart.
     */
    private List<ClickStreamKeyValues> getAddToCartKeyValues(Product product) {
        List<ClickStreamKeyValues> keyValues = new ArrayList<ClickStreamKeyValues>();
        keyValues.add(new ClickStreamKeyValues(IS_PIPELINE_ORDER, FALSE_VALUE));
        keyValues.add(new ClickStreamKeyValues(IS_GLANCE_VIEW, FALSE_VALUE));
        keyValues.add(new ClickStreamKeyValues(IS_ONE_CLICK, FALSE_VALUE));
        keyValues.add(new ClickStreamKeyValues(IS_INTERNAL, FALSE_VALUE));
        keyValues.add(new ClickStreamKeyValues(IS_DETAIL_PAGE, FALSE_VALUE));
        keyValues.add(new ClickStreamKeyValues(PAGE_TYPE_ID_SOURCE, PAGE_TYPE_ID_SOURCE_ASIN));

        // Repeats the AddToCart action as a data point, in addition to the page action in the
        // usage info.
        keyValues.add(new ClickStreamKeyValues(PAGE_ACTION, ADD_TYPE_CART));
        keyValues.add(new ClickStreamKeyValues(ClickStreamData
                .generateAsinDataKey(ASIN_DATA_FIELD_ASIN), product.getAsin()));
        // Quantity is always 1.
        keyValues.add(new ClickStreamKeyValues(
                ClickStreamData.generateAsinDataKey(ASIN_DATA_FIELD_QUANTITY), Integer.toString(1)));
        return keyValues;
    }

    /**
     * Returns true only when an account id exists, the setter was resolved, and the invocation
     * returned without an exception. Any failure is logged and returns false, so the caller falls
     * back to the anonymous priority and channel.
     */
    private boolean setCustomerIdToClickStreamEvent(
            ClickStreamMetricsEvent clickStreamMetricsEvent) {
        String customerId = mCustomerInfo.getAmazonAccountId();
        boolean hasSetCustomerId = false;

        // The setter is missing when reflection failed in the constructor.
        if (customerId != null && mSetCustomerId != null) {
            try {
                mSetCustomerId.invoke(clickStreamMetricsEvent, customerId);
                hasSetCustomerId = true;
            } catch (IllegalAccessException iae) {
                Log.e(TAG, "Unable to invoke reflected method, ClickStreamMetricsEvent."
                                + "setNonAnonymousCustomerId().", iae
                );
            } catch (InvocationTargetException ite) {
                Log.e(TAG, "Unable to invoke reflected method, ClickStreamMetricsEvent."
                                + "setNonAnonymousCustomerId().", ite
                );
            }
        }
        return hasSetCustomerId;
    }

    /**
     * Fixes the page assembly type to "main" and takes the logged-in and prime flags from
     * mCustomerInfo when called, so each event reflects the customer state at that moment.
     */
    private UsageInfo getUsageInfo(ClickStreamPageInfo pageInfo) {
        return new UsageInfo(pageInfo.getPageType(), pageInfo.getHitType(),
                TEAM_NAME, SITE_VARIANT)
                .setPageAssemblyType("main")
                .setSubPageType(pageInfo.getSubPageType())
                .setPageAction(pageInfo.getPageAction())
                .setPageTypeID(pageInfo.getPageTypeId())
                .setIsCustomerHit(mCustomerInfo.isCustomerLoggedIn())
                .setIsPrimeCustomer(mCustomerInfo.isCustomerPrime());
    }

    /**
     * Each entry with a non-null value becomes a CK data point with count 1. A null list adds
     * nothing. A MetricsException is logged per point and the loop continues, so one rejected
     * point does not drop the rest.
     */
    private void addDataPointsToClickStreamEvent(
            ClickStreamMetricsEvent clickStreamMetricsEvent,
            List<ClickStreamKeyValues> clickStreamKeyValuesList) {
        if (clickStreamKeyValuesList != null) {
            for (ClickStreamKeyValues clickStreamKeyValues : clickStreamKeyValuesList) {
                if (clickStreamKeyValues.getValue() != null) {
                    DataPoint dataPoint = new DataPoint(
                            clickStreamKeyValues.getKey(), clickStreamKeyValues.getValue(),
                            1, DataPointType.CK);
                    try {
                        clickStreamMetricsEvent.addDataPoint(dataPoint);
                    } catch (MetricsException ex) {
                        Log.e(TAG, "Failed to add ClickStream DataPoint", ex);
                    }
                }
            }
        }
    }

    /**
     * Unlike the list version, this method adds the value without checking it for null.
     */
    private void addDataPointToClickStreamEvent(
            ClickStreamMetricsEvent clickStreamMetricsEvent, String key, String value) {
        DataPoint dataPoint = new DataPoint(
                key, value, 1, DataPointType.CK);
        try {
            clickStreamMetricsEvent.addDataPoint(dataPoint);
        } catch (MetricsException ex) {
            Log.e(TAG, "Failed to add ClickStream DataPoint", ex);
        }
    }

    /**
     * Uses the DV type, not CK, under the fixed PATH_INFO key.
     */
    private void addPathInfoToClickStreamEvent(
            ClickStreamMetricsEvent clickStreamMetricsEvent, String value) {
        DataPoint dataPoint = new DataPoint(
                PATH_INFO_KEY, value, 1, DataPointType.DV);
        try {
            clickStreamMetricsEvent.addDataPoint(dataPoint);
        } catch (MetricsException ex) {
            Log.e(TAG, "Failed to add PATH_INFO DataPoint", ex);
        }
    }
}
