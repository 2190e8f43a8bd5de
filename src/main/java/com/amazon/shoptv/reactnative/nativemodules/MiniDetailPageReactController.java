/*
 * Handles named events sent from the JavaScript mini detail page and maps each one to a native
 * action. notify switches on the event name. addToCart calls the order service and, on success,
 * records an action-impression metric and shows a toast. fetchProduct and fetchAllProducts hand
 * off to the current activity when it is a MiniDetailPageActivity and log IE133 otherwise.
 * addToWishList only writes a debug log. Parameters come from the accompanying map, and calls that
 * lack required keys are ignored or logged rather than failing.
 */
package com.amazon.shoptv.reactnative.nativemodules;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.amazon.shoptv.R;
import com.amazon.shoptv.amazonlive.service.AmazonLiveService;
import com.amazon.shoptv.model.cart.CartItems;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.IngressManager;
import com.amazon.shoptv.platform.errorhandling.InternalError;
import com.amazon.shoptv.platform.errorhandling.InternalErrorType;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetric;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricType;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.platform.util.SuccessErrorCallback;
import com.amazon.shoptv.service.OrderService;
import com.amazon.shoptv.service.WishListService;
import com.amazon.shoptv.ui.minidetailpage.MiniDetailPageActivity;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

/**
 * MiniDetailPageReactController
 * Exposes callback methods to communicate between javascript and native
 * Example:
 * public javascript method: MiniDetailPageController.notify('addToCart', {key: 'value'})
 */
public class MiniDetailPageReactController extends AbstractMiniDetailPageController {
    private static final String TAG = MiniDetailPageReactController.class.getCanonicalName();
    /**
     * Keys that may appear in the parameter map sent by JavaScript; asin, offerId and refMarker
     * are the ones read in this class.
     */
    public static final String ASIN_KEY = "asin";
    public static final String OFFERID_KEY = "offerId";
    public static final String PROMO_CODE_TO_CLAIM_KEY = "promoCodeToClaim";
    public static final String PROMOTION_TERMS_WEBVIEW_KEY = "promotionTermsWebview";
    public static final String CURRENT_ASIN_KEY = "curAsin";
    public static final String CURRENT_BROADCAST_ID_KEY = "broadcastID";
    public static final String CURRENT_CHANNEL_ID_KEY = "channelID";
    public static final String REFMARKER_KEY = "refMarker";
    protected static final String AMAZON_LIVE_MINIDP_PROMO_CODE = "amazonLiveMiniDPPromoCode";

    /**
     * Event names that notify acts on; any other name falls to the no-op default.
     */
    public static final String ADD_TO_CART = "addToCart";
    public static final String ADD_TO_WISHLIST = "addToWishList";
    public static final String FETCH_ALL_PRODUCTS = "fetchAllProducts";
    public static final String FETCH_PRODUCT = "fetchProduct";
    private OrderService mOrderService;
    private WishListService mWishListService;
    private MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;
    private IngressManager mIngressManager;
    private ErrorLogger mErrorLogger;
    private ClickStreamLogger mClickStreamLogger;
    private NexusMetricsLogger mNexusMetricsLogger;
    private AmazonLiveService mAmazonLiveService;
    private DialogInterface.OnCancelListener mDialogCancelListener;

    public MiniDetailPageReactController(ReactApplicationContext reactContext,
                                         OrderService orderService,
                                         ErrorLogger errorLogger,
                                         MobileAnalyticsMetricsLogger mobileAnalyticsLogger,
                                         WishListService wishListService,
                                         IngressManager ingressManager,
                                         ClickStreamLogger clickStreamLogger,
                                         NexusMetricsLogger nexusMetricsLogger,
                                         AmazonLiveService amazonLiveService) {
        super(reactContext);
        mOrderService = orderService;
        mMobileAnalyticsMetricsLogger = mobileAnalyticsLogger;
        mWishListService = wishListService;
        mIngressManager = ingressManager;
        mClickStreamLogger = clickStreamLogger;
        mErrorLogger = errorLogger;
        mNexusMetricsLogger = nexusMetricsLogger;
        mAmazonLiveService = amazonLiveService;

        mDialogCancelListener = dialog -> {};
    }

    @Override
    @ReactMethod
    public void notify(final String eventName, ReadableMap paramsMap) {
        // eventName must be non-null, because switching on a null String throws
        // NullPointerException.
        switch (eventName) {
            case ADD_TO_WISHLIST:
                addToWishList(paramsMap);
                break;

            case ADD_TO_CART:
                addToCart(paramsMap);
                break;

            case FETCH_PRODUCT:
                fetchProduct(paramsMap);
                break;

            case FETCH_ALL_PRODUCTS:
                fetchAllProducts(paramsMap);
                break;
            default:
                //NOOP
        }
    }

    private void addToCart(ReadableMap paramsMap) {
        // All three keys must be present. Only their presence is checked here, not their values.
        if (paramsMap.hasKey(ASIN_KEY) &&
                paramsMap.hasKey(OFFERID_KEY) &&
                paramsMap.hasKey(REFMARKER_KEY)) {

            final String asin = paramsMap.getString(ASIN_KEY);
            // The offerId value is passed to the order service as the listing id.
            final String listingId = paramsMap.getString(OFFERID_KEY);
            final String refMarker = paramsMap.getString(REFMARKER_KEY);

            mOrderService.addToCart(asin, listingId, new SuccessErrorCallback<CartItems>() {
                @Override
                public void onSuccess(CartItems cartItems) {
                    // The metric records the asin and refMarker captured from the params before
                    // the request was made.
                    mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(new ActionImpressionMetric(ActionImpressionMetricType.MINIDP_PRODUCT_ADDED_TO_CART, asin, refMarker));
                    showAddToCartSuccessMessage();
                }

                @Override
                public void onError(Exception ex) {
                    // Failures are only logged as IE130; nothing is sent back to JavaScript.
                    mErrorLogger.logError(new InternalError(InternalErrorType.IE130, ex));
                }
            });
        } else {
            // Logs the whole params map so the missing key can be seen.
            Log.d(TAG, "You tried to add a product to the cart without setting either the asin, offerId, or refMarker. Params provided: " + paramsMap.toString());
        }
    }

    private void addToWishList(ReadableMap paramsMap) {
        // Ignores the params and never calls the wish-list service.
        Log.d(TAG, "Wishlist related function is deprecated, please stop calling this");
    }

    private void showAddToCartSuccessMessage() {
        // Returns quietly when no activity is attached, so a success that arrives after the
        // activity is gone shows no toast.
        Activity activity = getCurrentActivity();
        if (activity == null) return;
        String successMessage = activity.getResources().getString(R.string.add_to_cart_success);
        showSuccessMessage(successMessage, false);
    }

    /**
     * Shows the custom success layout as a short toast at the bottom right. When isPromoCodeClaim
     * is true and the activity is a MiniDetailPageActivity, it first marks the promo code as
     * claimed and refreshes the React fragment.
     */
    private void showSuccessMessage(String successMessage, boolean isPromoCodeClaim) {
        final Activity activity = getCurrentActivity();
        final LayoutInflater inflater = activity.getLayoutInflater();
        final View layout = inflater.inflate(R.layout.view_minidp_add_to_cart_success, null);
        final TextView title = layout.findViewById(R.id.title_text);
        title.setText(successMessage);

        if (activity instanceof MiniDetailPageActivity && isPromoCodeClaim) {
            ((MiniDetailPageActivity) activity).setMPromoCodeClaimStatus(true);
            ((MiniDetailPageActivity) activity).refreshMiniDetailPageReactFragment();
        }

        final Toast toast = new Toast(activity.getApplicationContext());
        // set the location where the message should appear
        toast.setGravity(Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
        toast.setView(layout);
        // a toast can only appear for Short or Long
        toast.setDuration(Toast.LENGTH_SHORT);
        // show instantly
        toast.show();
    }

    private void fetchProduct(ReadableMap paramsMap) {
        // Both asin and refMarker must be present; otherwise the call does nothing and logs
        // nothing.
        if (paramsMap.hasKey(ASIN_KEY) &&
                paramsMap.hasKey(REFMARKER_KEY)) {
            final String asin = paramsMap.getString(ASIN_KEY);
            final String refMarker = paramsMap.getString(REFMARKER_KEY);
            Activity activity = getCurrentActivity();
            // instanceof is false for a null activity, so having no current activity also logs
            // IE133.
            if (activity instanceof MiniDetailPageActivity) {
                ((MiniDetailPageActivity) activity).fetchProductHelper(asin, refMarker);
            } else {
                mErrorLogger.logError(new InternalError(InternalErrorType.IE133));
            }
        }
    }

    private void fetchAllProducts(ReadableMap paramsMap) {
        // Only refMarker is required, and a missing key makes the call a silent no-op. The same
        // activity check as in fetchProduct applies.
        if (paramsMap.hasKey(REFMARKER_KEY)) {
            final String refMarker = paramsMap.getString(REFMARKER_KEY);
            Activity activity = getCurrentActivity();
            if (activity instanceof MiniDetailPageActivity) {
                ((MiniDetailPageActivity) activity).fetchAllProductsHelper(refMarker);
            } else {
                mErrorLogger.logError(new InternalError(InternalErrorType.IE133));
            }
        }
    }
}
