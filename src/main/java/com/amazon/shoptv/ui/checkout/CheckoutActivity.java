/*
 * Runs the checkout screen from launch to order placement. The static show entry points check the
 * parental-control PIN, then pack the items into an Intent. onCreate wires the layout fragments
 * and sends a purchase-initiate request, and its callback stores the returned CheckoutModel. Every
 * later step reads that shared model: notifyCheckoutModelChanged pushes it to the fragments and
 * checks purchase restrictions, which may open one sliding panel for shipping address, payment,
 * billing address or delivery option. Placing an order runs a PIN check, then checkoutOrdersGet,
 * then purchaseSign, then the thank-you screen. Unrecoverable models or unresolvable restrictions
 * fall back to adding the item to the cart and leaving.
 */
package com.amazon.shoptv.ui.checkout;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.amazon.client.metrics.ClickStreamMetricsEvent;
import com.amazon.shoptv.R;
import com.amazon.shoptv.dagger2.ActivityDaggerComponent;
import com.amazon.shoptv.model.Product;
import com.amazon.shoptv.model.cart.CartItem;
import com.amazon.shoptv.model.cart.CartItems;
import com.amazon.shoptv.model.checkout.CheckoutAddress;
import com.amazon.shoptv.model.checkout.CheckoutItem;
import com.amazon.shoptv.model.checkout.CheckoutModel;
import com.amazon.shoptv.model.checkout.CheckoutOrder;
import com.amazon.shoptv.model.checkout.CheckoutOrderItemGroup;
import com.amazon.shoptv.model.checkout.CheckoutRestrictionActionRequired;
import com.amazon.shoptv.model.checkout.DeliveryGroup;
import com.amazon.shoptv.model.checkout.LineItem;
import com.amazon.shoptv.model.checkout.PaymentMethods;
import com.amazon.shoptv.model.checkout.PurchaseInlineInfo;
import com.amazon.shoptv.model.checkout.PurchaseRestriction;
import com.amazon.shoptv.model.checkout.PurchaseSubtotal;
import com.amazon.shoptv.model.checkout.PurchaseTotals;
import com.amazon.shoptv.model.checkout.ThankYouItem;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.IngressManager;
import com.amazon.shoptv.platform.errorhandling.CustomerError;
import com.amazon.shoptv.platform.errorhandling.CustomerErrorType;
import com.amazon.shoptv.platform.errorhandling.InternalErrorType;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetric;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricType;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.ClickStreamMetric;
import com.amazon.shoptv.platform.metrics.ClickStreamMetricBasicInfo;
import com.amazon.shoptv.platform.metrics.ClickStreamMetricData;
import com.amazon.shoptv.platform.metrics.DataMetric;
import com.amazon.shoptv.platform.metrics.DataMetricType;
import com.amazon.shoptv.platform.metrics.LatencyMetric;
import com.amazon.shoptv.platform.metrics.LatencyMetricStatus;
import com.amazon.shoptv.platform.metrics.LatencyMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusActionMetricType;
import com.amazon.shoptv.platform.metrics.NexusErrorMetricType;
import com.amazon.shoptv.platform.metrics.NexusMetric;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.platform.metrics.TimeSpanMetricType;
import com.amazon.shoptv.platform.metrics.latency.LoadLatencyType;
import com.amazon.shoptv.platform.parentalcontrol.ParentalControlService;
import com.amazon.shoptv.platform.util.CallbackAction;
import com.amazon.shoptv.platform.util.SuccessErrorCallback;
import com.amazon.shoptv.service.ErrorDisplayService;
import com.amazon.shoptv.service.OrderService;
import com.amazon.shoptv.service.WebLabService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSCheckoutService;
import com.amazon.shoptv.ui.app.ActivityBase;
import com.amazon.shoptv.ui.checkout.addresspanel.CheckoutShippingAddressSlidingPanel;
import com.amazon.shoptv.ui.checkout.billingaddresspanel.CheckoutBillingAddressSlidingPanel;
import com.amazon.shoptv.ui.checkout.checkoutoverview.CheckoutDealsTimerFragment;
import com.amazon.shoptv.ui.checkout.checkoutoverview.CheckoutDetailDialogueFragment;
import com.amazon.shoptv.ui.checkout.checkoutoverview.CheckoutOverviewFragment;
import com.amazon.shoptv.ui.checkout.checkoutoverview.CheckoutPlaceOrderFragment;
import com.amazon.shoptv.ui.checkout.checkoutoverview.CheckoutPurchaseTotalsFragment;
import com.amazon.shoptv.ui.checkout.components.CheckoutSlidingPanel;
import com.amazon.shoptv.ui.checkout.components.SlidingScreenType;
import com.amazon.shoptv.ui.checkout.deliveryoptionpanel.CheckoutShippingOptionSlidingPanel;
import com.amazon.shoptv.ui.checkout.interfaces.CheckoutLoadingOverlayProvider;
import com.amazon.shoptv.ui.checkout.interfaces.CheckoutModelUpdateListener;
import com.amazon.shoptv.ui.checkout.interfaces.CheckoutRequestListener;
import com.amazon.shoptv.ui.checkout.interfaces.CheckoutUserActionListener;
import com.amazon.shoptv.ui.checkout.interfaces.ReactiveAddToCartProvider;
import com.amazon.shoptv.ui.checkout.interfaces.ShippingItemDiscountInfoActionListener;
import com.amazon.shoptv.ui.checkout.paymentpanel.CheckoutPaymentMethodsSlidingPanel;
import com.amazon.shoptv.ui.checkout.thankyoupage.ThankYouActivity;
import com.amazon.shoptv.ui.dialog.AlertMessageDialogFragment;
import com.amazon.shoptv.ui.dialog.DialogUtils;
import com.amazon.shoptv.ui.dialog.ProgressDialogEventListener;
import com.amazon.shoptv.ui.dialog.ProgressIndicatorDialogFragment;
import com.amazon.shoptv.ui.dp.DetailPageIntentParams;
import com.amazon.shoptv.ui.errorhandler.ErrorDialogCallback;
import com.amazon.shoptv.util.CheckoutUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements five listener interfaces so that the overview fragment, the sliding panels and the
 * place-order flow all call back into this one activity, which owns the CheckoutModel they share.
 */
public class CheckoutActivity extends ActivityBase implements
        CheckoutLoadingOverlayProvider, CheckoutModelUpdateListener, CheckoutUserActionListener, ReactiveAddToCartProvider, ShippingItemDiscountInfoActionListener {
    private static final String TAG = CheckoutActivity.class.getCanonicalName();
    /**
     * Created in onCreate and handed to the place-order fragment; its only callback routes to
     * placeOrderWithPINCheck, so every order placement passes the PIN logic.
     */
    private CheckoutRequestListener mCheckoutRequestListener;
    /**
     * Null until the first panel is requested. initSlidingPanel refuses to build another panel
     * while this one reports isPanelCreated, so at most one panel is live at a time.
     */
    private CheckoutSlidingPanel mSlidingPanel;
    private CheckoutOverviewFragment mOverviewFragment;
    private CheckoutPlaceOrderFragment mPlaceOrderFragment;
    /**
     * Replaced on every showLoadingOverlay call, so hideLoadingOverlay always dismisses the newest
     * dialog. The first instance is cancellable and finishes the activity; later ones cannot be
     * cancelled.
     */
    private ProgressIndicatorDialogFragment mProgressFragment;
    /**
     * Dimming view shown with the blocking overlay and handed to each sliding panel.
     * hideLoadingOverlay hides it only when a panel exists and is not visible.
     */
    private View mBackgroundOverlay;
    @Inject
    TVSSCheckoutService mCheckoutService;
    /**
     * Null until purchase-initiate succeeds. logMetric, recordNexusMetric and
     * checkPurchaseRestrictions return early while it is null, but addToCartAndExit and
     * notifyCheckoutModelChanged read it directly.
     */
    private CheckoutModel mCheckoutModel;
    @Inject
    ErrorLogger mErrorLogger;
    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;
    @Inject
    WebLabService mWebLabService;
    /**
     * True only when launched through the public show, which always passes a single item. It
     * selects single-item metrics, the detail ingress, lightning-deal cleanup in onStop, keeping
     * the cart on purchaseSign, and the add-to-cart fallback in reactiveAddToCartAndExit.
     */
    private boolean mIsFromDP;
    /**
     * Price string shown on the detail page. checkPriceMisMatch drops its first character before
     * parsing it.
     */
    private String mDetailPagePrice;
    @Inject
    DetailPageIntentParams mDetailPageIntentParams;
    /**
     * Set while a deliveryGroupsGet request is in flight. It stops a second request from starting
     * and stops checkPurchaseRestrictions from reopening the shipping-option flow meanwhile.
     */
    private boolean mIsDeliveryGroupGetRunning;
    /**
     * Root checkout layout. It is made visible once the first model arrives and is the parent view
     * group given to every sliding panel.
     */
    private LinearLayout mCheckoutActivityLinearLayout;
    private CheckoutPurchaseTotalsFragment mCheckoutPurchaseTotalsFragment;
    @Inject
    OrderService mOrderService;
    private CheckoutDealsTimerFragment mDealsTimerFragment;
    @Inject
    IngressManager mIngressManager;
    @Inject
    ErrorDisplayService mErrorDisplayService;
    /**
     * Intent extras read in onCreate. The refmarker feeds both clickstream page hits, the promo
     * code is sent with purchaseInitiate, and the broadcast id is attached only to detail-page
     * nexus metrics.
     */
    private String mRefmarker;
    private String mPromoCode;
    @Inject
    ClickStreamLogger mClickStreamLogger;
    private String mBroadcastId;
    /**
     * Detail dialogue shown by showDiscountInfoPage; its container's visibility is what onKeyDown
     * tests to let BACK close it first.
     */
    private CheckoutDetailDialogueFragment mCheckoutDetailDialogueFragment;
    private LinearLayout mCheckoutDetailDialogueFragmentContainer;
    @Inject
    ParentalControlService mParentalControlService;

    /**
     * Builds a one-item checkout for a detail-page product. It records a CHECKOUT_FROM_DP action
     * metric and a CHECKOUT_INITIATED nexus metric, each with quantity 1, then delegates with
     * isFromDP true and the reuse flag false. With that flag false, a PIN prompt appears whenever
     * PIN protection is on, even if a recent check is still valid.
     */
    public static void show(Context context, ParentalControlService parentalControlService,
                            MobileAnalyticsMetricsLogger mobileAnalyticsMetricsLogger, NexusMetricsLogger nexusMetricsLogger,
                            ErrorDisplayService errorDisplayService,
                            Product product, DetailPageIntentParams detailPageIntentParams, String refmarker,
                            String priceFromDp, String broadcastId) {

        CheckoutItem checkoutItem = new CheckoutItem(product, context);
        String promoCode = null;
        // The promo code is carried over only when the intent params describe this same ASIN and
        // the code is non-empty. Otherwise it stays null, and purchaseInitiate later receives
        // null.
        if (detailPageIntentParams != null && product != null &&
                StringUtils.equals(product.getAsin(), detailPageIntentParams.getAsin())) {
            if (com.amazon.shoptv.util.StringUtils.isNotNullNotEmpty(detailPageIntentParams.getPromoCode())) {
                promoCode = detailPageIntentParams.getPromoCode();
            }
        }

        ArrayList<CheckoutItem> checkoutItems = new ArrayList<>();
        checkoutItems.add(checkoutItem);

        // These metrics are recorded before any PIN prompt, so they are logged even when the user
        // then fails or cancels the PIN check.
        ActionImpressionMetric actionImpressionMetric = new ActionImpressionMetric(ActionImpressionMetricType.CHECKOUT_FROM_DP, detailPageIntentParams, product.getRealPrice(), product.getOffer().getOfferId());
        actionImpressionMetric.addMetric("quantity", 1.0);
        mobileAnalyticsMetricsLogger.recordActionImpressionMetric(actionImpressionMetric);
        NexusMetric nexusMetric = new NexusMetric(NexusActionMetricType.CHECKOUT_INITIATED);
        nexusMetric.addAttributeAllowNull("pageType", "Detail");
        nexusMetric.addAttributeAllowNull("productPrice", product.getRealPrice());
        nexusMetric.addAttributeAllowNull("offer", product.getOffer().getOfferId());
        nexusMetric.addMetric("quantity", 1.0);
        nexusMetric.addAttributeIfNotNull("broadcastId", broadcastId);
        if (detailPageIntentParams != null) {
            nexusMetric.addAttributeAllowNull("asin", detailPageIntentParams.getAsin());
            nexusMetric.addAttributeAllowNull("refMarker", detailPageIntentParams.getRefMarker());
            nexusMetric.addAttributeIfNotNull("affiliateID", detailPageIntentParams.getAffiliateID());
            nexusMetric.addAttributeIfNotNull("webAppName", detailPageIntentParams.getWebAppName());
            nexusMetric.addAttributeIfNotNull("promoCode", detailPageIntentParams.getPromoCode());
        }
        nexusMetricsLogger.recordNexusMetric(nexusMetric);

        show(context, parentalControlService, mobileAnalyticsMetricsLogger, true, false, errorDisplayService, checkoutItems, refmarker, promoCode, priceFromDp, broadcastId);
    }

    /**
     * Chooses one of three paths. With PIN protection off, checkout starts at once. If the caller
     * allows it and the last successful PIN check has not expired, checkout starts and a
     * still-valid metric is logged. Otherwise a pin-asked metric is logged and the launch waits
     * for executeWithPinCheck.
     */
    private static void show(final Context context, final ParentalControlService parentalControlService,
            MobileAnalyticsMetricsLogger mobileAnalyticsMetricsLogger, boolean isFromDP, boolean ignoreAlreadySuccessfulCheckAgainstPIN,
            final ErrorDisplayService errorDisplayService, final ArrayList<CheckoutItem> checkoutItems, final String refmarker, final String promoCode, final String priceFromDp, final String broadcastId) {
        if (!parentalControlService.isPINProtectPurchasesOn()) {
            startCheckoutActivity(context, checkoutItems, isFromDP, refmarker, promoCode, priceFromDp, broadcastId);
            return;
        }

        if (ignoreAlreadySuccessfulCheckAgainstPIN && !parentalControlService.hasLastSuccessfulPinCheckExpired()) {
            startCheckoutActivity(context, checkoutItems, isFromDP, refmarker, promoCode, priceFromDp, broadcastId);
            mobileAnalyticsMetricsLogger.recordActionImpressionMetric(new ActionImpressionMetric(ActionImpressionMetricType.CHECKOUT_PIN_PROTECTED_LAST_PIN_CHECK_STILL_VALID));
            return;
        }

        mobileAnalyticsMetricsLogger.recordActionImpressionMetric(new ActionImpressionMetric(ActionImpressionMetricType.CHECKOUT_PIN_PROTECTED_PIN_ASKED));

        // Success launches checkout. Failure shows a CS10 error carrying the item list and
        // refmarker. Cancel starts nothing, leaving the user on the calling screen.
        parentalControlService.executeWithPinCheck(new CallbackAction() {
            @Override
            public void onSuccess() {
                startCheckoutActivity(context, checkoutItems, isFromDP, refmarker, promoCode, priceFromDp, broadcastId);
            }

            @Override
            public void onError(Exception e) {
                final String message = context.getString(R.string.checkout_pin_check_failed);

                CustomerError customerError = new CustomerError(context, CustomerErrorType.CS10, e);
                customerError.addAttribute("developerMessage", message);
                customerError.addAttribute("asinOfferQuantity", CheckoutUtils.asinOfferQuantityListFromCheckoutItems(checkoutItems));
                customerError.addAttribute("refMarker", refmarker);

                errorDisplayService.showErrorMessageDialog(customerError);
            }

            @Override
            public void onCancel() {
                // Do nothing
            }
        });
    }

    /**
     * The extra keys written here are the ones onCreate reads back. The item ArrayList goes in
     * through the Serializable overload, matching getSerializableExtra there.
     */
    private static void startCheckoutActivity(Context context, ArrayList<CheckoutItem> checkoutItems, boolean isFromDP, String refMarker, String promoCode, String priceFromDp, String broadcastId) {
        Intent intent = new Intent(context, CheckoutActivity.class);
        intent.putExtra("intent_extra_key_checkout_items", checkoutItems);
        intent.putExtra("intent_extra_key_is_from_dp", isFromDP);
        intent.putExtra("intent_extra_refmarker", refMarker);
        intent.putExtra("intent_extra_promo_code", promoCode);
        intent.putExtra("intent_displayed_price_from_dp", priceFromDp);
        intent.putExtra("suppress2PExitDialog", true);
        intent.putExtra("intent_extra_broadcast_id", broadcastId);

        context.startActivity(intent);
    }

    @Override
    public boolean hasMoreNavigableViews(final int direction) {
        // No direction has further navigable views on this screen.
        return false;
    }

    @Override
    public void injectActivity(ActivityDaggerComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    /**
     * Any local broadcast with action intent_finish_checkout closes this screen. finishActivity
     * also finishes an activity this one started for result with request code 23456. It is
     * registered in onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver mBroadcastReceiverForFinishCheckout = new BroadcastReceiver() {
        @Override
        public void onReceive (Context context, Intent intent){
            finish();
            finishActivity(23456);
        }
    };

    /**
     * Shows the discount detail for one line item, but only when the model has at least three
     * purchase subtotals and the third is non-null. It then looks for a subtotal whose amount is
     * the exact negative of this line's discount and uses that subtotal's display text as the
     * promotion label. Example: a discount of 5.0 matches a subtotal of -5.00, because -5.0 + 5.0
     * == 0.
     */
    @Override
    public void showDiscountInfoPage(final LineItem lineItem) {
        if (mCheckoutModel != null
            && mCheckoutModel.getPurchaseInlineInfo() != null
            && mCheckoutModel.getPurchaseInlineInfo().getPurchaseTotals() != null
            && mCheckoutModel.getPurchaseInlineInfo().getPurchaseTotals().getPurchaseSubtotals() != null
            && mCheckoutModel.getPurchaseInlineInfo().getPurchaseTotals().getPurchaseSubtotals().size() > 2
            && mCheckoutModel.getPurchaseInlineInfo().getPurchaseTotals().getPurchaseSubtotals().get(2) != null) {
            // If the line item lacks any price field, the discount is 0.0, and then only a
            // subtotal whose amount is 0 can match.
            Double discountAmount=getDiscountAmount(lineItem);
            String promotionText = getResources().getString(R.string.hide_promo_code_text);
            // Every subtotal is checked and none stops the loop, so when several match, the last
            // one's display string wins. With no match, the default hide-promo text is kept.
            for (PurchaseSubtotal subTotal : mCheckoutModel.getPurchaseInlineInfo().getPurchaseTotals().getPurchaseSubtotals()) {
                if (Double.parseDouble(subTotal.getAmount().getAmount())+discountAmount==0) {
                    promotionText = subTotal.getDisplayString();
                }
            }
            // The fragment is filled before its container becomes visible. BACK in onKeyDown hides
            // the container again.
            mCheckoutDetailDialogueFragment.updateInfo(lineItem, promotionText);
            mCheckoutDetailDialogueFragmentContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Discount is basis price minus price to pay, rounded to cents by scaling by 100, rounding to
     * the nearest long and scaling back. Example: basis 19.99 and price 14.989 give 5.001, then
     * 500.1, then 500, then 5.0.
     */
    private Double getDiscountAmount(LineItem lineItem){
        Double discountAmount=0.0;
        if (lineItem != null
                && lineItem.getQuantity() != null
                && lineItem.getLineItemPrice() != null
                && lineItem.getLineItemPrice().getDiscount() != null
                && lineItem.getLineItemPrice().getDiscount().getBasisPrice() != null
                && lineItem.getLineItemPrice().getPriceToPay()!= null
                && lineItem.getLineItemPrice().getPriceToPay().getAmount()!= null) {

            Double priceToPay=Double.parseDouble(lineItem.getLineItemPrice().getPriceToPay().getAmount());

            discountAmount=(Math.round(((Double.valueOf(lineItem.getLineItemPrice().getDiscount().getBasisPrice().getAmount())-priceToPay)*100.0))/100.0);
        }
        return discountAmount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Setup order matters. The receiver is registered and the cancellable loading dialog is
        // shown before the layout fragments are looked up. The intent fields are read before
        // initPurchaseAndGetItems, because the request sends mPromoCode and its clickstream data
        // reads mIsFromDP and mRefmarker.
        super.onCreate(savedInstanceState);
        if (isFinishing()) { // Exit immediately if we are quitting anyway.
            return;
        }

        // Paired with the unregister call in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(
                mBroadcastReceiverForFinishCheckout,
                new IntentFilter("intent_finish_checkout"));

        setContentView(R.layout.activity_checkout);
        // The user can cancel this first dialog, and cancelling finishes the activity, so backing
        // out while purchase-initiate is pending is possible.
        showInitialLoadingOverlay();
        mIsDeliveryGroupGetRunning = false;

        mCheckoutRequestListener = createRequestListener();

        // These fragments come from the layout, so they exist once setContentView returns. The
        // overview reports shipping, payment, add-to-cart and discount clicks back to this
        // activity.
        mOverviewFragment = (CheckoutOverviewFragment) getSupportFragmentManager().
                findFragmentById(R.id.fragment_checkout_overview);
        mCheckoutActivityLinearLayout = findViewById(R.id.checkout_activity_view);
        mBackgroundOverlay = findViewById(R.id.checkout_overlay);
        mOverviewFragment.registerCheckoutUserActionListener(this);
        mOverviewFragment.registerShippingItemDiscountClickListener(this);

        mPlaceOrderFragment = (CheckoutPlaceOrderFragment) getSupportFragmentManager().
                findFragmentById(R.id.fragment_checkout_place_order);
        mPlaceOrderFragment.setCheckoutRequestListener(mCheckoutRequestListener);
        mCheckoutPurchaseTotalsFragment = (CheckoutPurchaseTotalsFragment)getSupportFragmentManager().findFragmentById(R.id.fragment_checkout_purchase_total);

        mIsFromDP = getIntent().getBooleanExtra("intent_extra_key_is_from_dp", false);
        mDetailPagePrice = getIntent().getStringExtra("intent_displayed_price_from_dp");

        mDealsTimerFragment = (CheckoutDealsTimerFragment) getSupportFragmentManager().findFragmentById(
                R.id.fragment_checkout_deals_timer);

        // The deals timer stays hidden until notifyCheckoutModelChanged finds a dealsEndsIn value
        // on the model.
        getSupportFragmentManager().beginTransaction().hide(mDealsTimerFragment).commit();

        // The checkout ingress is copied from the detail ingress or set to the cart ref. The
        // mIngressManager passed into later createCustomerError calls carries it.
        if (mIsFromDP) {
            mIngressManager.setCheckoutIngress(mIngressManager.getDetailIngress());
        } else {
            mIngressManager.setCheckoutIngress(ClickStreamMetricData.REF_CART);
        }

        mRefmarker = getIntent().getStringExtra("intent_extra_refmarker");
        mPromoCode = getIntent().getStringExtra("intent_extra_promo_code");
        mBroadcastId = getIntent().getStringExtra("intent_extra_broadcast_id");
        mCheckoutDetailDialogueFragment = (CheckoutDetailDialogueFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_checkout_detail_dialogue);
        mCheckoutDetailDialogueFragmentContainer = (LinearLayout) findViewById(R.id.fragment_checkout_detail_dialogue_container);
        // Unchecked cast of the ArrayList stored by startCheckoutActivity.
        final List<CheckoutItem> checkoutItems =
                (ArrayList<CheckoutItem>) getIntent().getSerializableExtra("intent_extra_key_checkout_items");

        // An empty list shows the empty-cart dialog and makes no network call.
        if (checkoutItems.isEmpty()) {
            showEmptyCartMessage();
        } else {
            initPurchaseAndGetItems(checkoutItems);
        }
    }

    /**
     * Called from onCreate before any model exists, so logMetric returns without recording there.
     * Both dismissing and cancelling the warning dialog finish the activity.
     */
    public void showEmptyCartMessage() {
        logMetric(ActionImpressionMetricType.CHECKOUT_ABANDONED_EMPTY_CART);
        final AlertMessageDialogFragment dialog = new AlertMessageDialogFragment.AlertMessageDialogBuilder()
                .setMessage(getString(R.string.empty_shopping_cart_checkout))
                .setDialogIcon(AlertMessageDialogFragment.DialogIcon.WARNING)
                .build();
        final CheckoutActivity activity = this;
        dialog.initialize((dialogInterface) -> { dialog.dismiss(); activity.finish();},
            (cancelDialog) -> { activity.finish(); });
        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

    @Override
    public LoadLatencyType getPageLoadLatencyType() {
        return LoadLatencyType.DEFAULT;
    }

    @Override
    public TimeSpanMetricType getActivityInForegroundDurationMetricType() {
        // Foreground time on this screen is reported as the checkout activity duration.
        return TimeSpanMetricType.CHECKOUT_ACTIVITY_DURATION;
    }

    /**
     * For detail-page checkouts, every stop triggers lightning-deal cleanup, including
     * backgrounding and the jump to the thank-you page. Nothing happens while the model is null.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mIsFromDP) {
            removeLightningDealAsinFromCart(mCheckoutModel);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiverForFinishCheckout);
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // BACK is handled by the first match, in priority order: an open discount dialogue is
        // hidden and the key consumed; otherwise a visible sliding panel gets the key; otherwise a
        // BACK press logs abandonment and passes to the base class.
        if (mCheckoutDetailDialogueFragmentContainer != null
                && mCheckoutDetailDialogueFragmentContainer.getVisibility() == View.VISIBLE
                && keyCode == KeyEvent.KEYCODE_BACK) {
            mCheckoutDetailDialogueFragmentContainer.setVisibility(View.GONE);
            return true;
        } else if (mSlidingPanel != null && mSlidingPanel.isFragmentVisible()) {
            return mSlidingPanel.onKeyDown(keyCode, event);
        } else {
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                  // Both abandonment metrics are no-ops when no model has arrived yet.
                  logMetric(ActionImpressionMetricType.CHECKOUT_ABANDONED_BACK_BUTTON);
                  recordNexusMetric(NexusActionMetricType.CHECKOUT_ABANDONED, null, "Back");
            }
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Fetches the current cart asynchronously and removes each cart line that matches a
     * lightning-deal item by ASIN and two-decimal price. A failed cart fetch is ignored, so the
     * items stay in the cart.
     */
    private void removeLightningDealAsinFromCart(CheckoutModel model) {
        if (model == null || model.getCheckoutItems() == null) {
            return;
        }

        final Set<Pair<String, String>> dealAsins = getLightningDealAsins(model.getCheckoutItems());
        if (dealAsins.size() > 0) {
            mOrderService.getCart(new SuccessErrorCallback<CartItems>() {
                @Override
                public void onSuccess(CartItems cartItemBag) {
                    removeItemsFromCart(findLightningDealsInCart(dealAsins, cartItemBag.getCartItems()));
                }

                @Override
                public void onError(Exception exception) {
                    // Do Nothing
                }
            });
        }
    }

    /**
     * Collects (ASIN, formatted final price) pairs for items flagged as lightning deals. Pair
     * equality compares both parts, so the HashSet drops duplicates. An item whose price formats
     * to "12.50" matches only cart lines whose price also formats to "12.50".
     */
    public Set<Pair<String, String>> getLightningDealAsins(List<CheckoutItem> checkoutItems) {
        Set<Pair<String, String>> dealAsins = new HashSet<>();
        for (CheckoutItem item: checkoutItems) {
            if (item.isLightningDeal()) {
                dealAsins.add(new Pair<>(item.getAsin(), formatPrice(item.getFinalPrice())));
            }
        }

        return dealAsins;
    }

    /**
     * Every matching cart line is returned, so several lines with the same ASIN and price are all
     * removed. Null items and items without a price are skipped.
     */
    private List<CartItem> findLightningDealsInCart(Set<Pair<String, String>> dealAsins, final List<CartItem> cartItems) {
        List<CartItem> itemsToRemove = new ArrayList<>();
        for (CartItem item: cartItems) {
            if (item != null && item.getPrice() != null &&
                    dealAsins.contains(new Pair<>(item.getAsin(), formatPrice(item.getPrice())))) {
                itemsToRemove.add(item);
            }
        }
        return itemsToRemove;
    }

    /**
     * Sends one independent modifyCart call with quantity 0 per item. All results are ignored, so
     * a failure leaves that item in the cart with no retry.
     */
    private void removeItemsFromCart(List<CartItem> items) {
        for (CartItem item: items) {
            mOrderService.modifyCart(item.getItemId(), 0, false, new SuccessErrorCallback<CartItems>() {
                @Override
                public void onSuccess(CartItems cartItemBag) {
                    // Nothing to do
                }

                @Override
                public void onError(Exception exception) {
                    // Nothing to do
                }
            });
        }
    }

    /**
     * Parses what removeNonNumbers leaves and formats it to two decimals in the default locale.
     * Both sides of the lightning-deal comparison go through this method, so they use the same
     * format. Text that still does not parse throws NumberFormatException.
     */
    private String formatPrice(String price) {
        return String.format("%.2f", Double.parseDouble(com.amazon.shoptv.util.StringUtils.removeNonNumbers(price)));
    }

    /**
     * Does nothing without a model. A detail-page checkout produces one metric from the first item
     * plus the detail-page params, with quantity as metric 1.0. A cart checkout produces one
     * metric per item with the cart ref marker, and there quantity is a string attribute taken
     * from the item.
     */
    private void recordNexusMetric(final NexusActionMetricType nexusActionMetricType, final String pageType, final String buttonType) {
        if (mCheckoutModel == null) {
            return;
        }
        if (mIsFromDP) {
            NexusMetric nexusMetric = new NexusMetric(nexusActionMetricType);
            CheckoutItem checkoutItem = mCheckoutModel.getCheckoutItems().get(0);
            nexusMetric.addAttributeIfNotNull("buttonType", buttonType);
            nexusMetric.addAttributeIfNotNull("pageType", pageType);
            nexusMetric.addAttributeAllowNull("productPrice", checkoutItem.getFinalPrice());
            nexusMetric.addAttributeAllowNull("offer", checkoutItem.getOfferId());
            nexusMetric.addMetric("quantity", 1.0);
            nexusMetric.addAttributeAllowNull("purchaseID", mCheckoutModel.getPurchaseId());
            nexusMetric.addAttributeIfNotNull("broadcastId", mBroadcastId);
            if (mDetailPageIntentParams != null) {
                nexusMetric.addAttributeAllowNull("asin", mDetailPageIntentParams.getAsin());
                nexusMetric.addAttributeAllowNull("refMarker", mDetailPageIntentParams.getRefMarker());
                nexusMetric.addAttributeIfNotNull("affiliateID", mDetailPageIntentParams.getAffiliateID());
                nexusMetric.addAttributeIfNotNull("webAppName", mDetailPageIntentParams.getWebAppName());
                nexusMetric.addAttributeIfNotNull("promoCode", mDetailPageIntentParams.getPromoCode());
            }
            mNexusMetricsLogger.recordNexusMetric(nexusMetric);
        } else {
            for (CheckoutItem checkoutItem : mCheckoutModel.getCheckoutItems()) {
                NexusMetric nexusMetric = new NexusMetric(nexusActionMetricType);
                nexusMetric.addAttributeIfNotNull("buttonType", buttonType);
                nexusMetric.addAttributeIfNotNull("pageType", pageType);
                nexusMetric.addAttributeAllowNull("asin", checkoutItem.getAsin());
                nexusMetric.addAttributeAllowNull("refMarker", ClickStreamMetricData.REF_CART);
                nexusMetric.addAttributeAllowNull("productPrice", checkoutItem.getFinalPrice());
                nexusMetric.addAttributeAllowNull("offer", checkoutItem.getOfferId());
                nexusMetric.addAttributeAllowNull("quantity", Integer.toString(checkoutItem.getQuantity()));
                nexusMetric.addAttributeAllowNull("purchaseID", mCheckoutModel.getPurchaseId());
                if (mDetailPageIntentParams != null) {
                    nexusMetric.addAttributeIfNotNull("affiliateID", mDetailPageIntentParams.getAffiliateID());
                    nexusMetric.addAttributeIfNotNull("webAppName", mDetailPageIntentParams.getWebAppName());
                    nexusMetric.addAttributeIfNotNull("promoCode", mDetailPageIntentParams.getPromoCode());
                }
                mNexusMetricsLogger.recordNexusMetric(nexusMetric);
            }
        }
    }

    @Override
    public void onClickShippingAddress() {
        // initSlidingPanel ignores this while another panel is already created.
        initSlidingPanel(SlidingScreenType.SHIPPING_ADDRESS_SELECTION);
    }

    @Override
    public void onClickPaymentMethod() {
        initSlidingPanel(SlidingScreenType.PAYMENT_METHOD_SELECTION);
    }

    /**
     * Does nothing when the model, inline info or the requested delivery group is missing. A
     * non-null but empty options list shows the no-options alert; a null list still opens the
     * panel.
     */
    @Override
    public void onClickShippingOption(final String deliveryGroupId) {
        DeliveryGroup deliveryGroup;
        PurchaseInlineInfo purchaseInlineInfo = (mCheckoutModel != null) ? mCheckoutModel.getPurchaseInlineInfo() : null;
        deliveryGroup = (purchaseInlineInfo != null) ? purchaseInlineInfo.getDeliveryGroupById(deliveryGroupId) : null;

        if (deliveryGroup == null) {
            return;
        }
        if (deliveryGroup.getDeliveryOptions() != null && deliveryGroup.getDeliveryOptions().isEmpty()) {
            showAlertMessageForNoShippingOptions();
        } else {
            initSlidingPanel(SlidingScreenType.SHIPPING_OPTION_SELECTION);
            // initSlidingPanel returns early when a panel already exists, so mSlidingPanel may be
            // another panel type. The instanceof check keeps the delivery group id off such a
            // panel.
            if (mSlidingPanel instanceof CheckoutShippingOptionSlidingPanel) {
                ((CheckoutShippingOptionSlidingPanel) mSlidingPanel).setDeliveryGroupId(deliveryGroupId);
            }
        }
    }

    @Override
    public void onClickAddToCart() {
        // A user-initiated add skips the after-add alert path and later shows the plain
        // add-to-cart confirmation before exiting.
        addToCartAndExit(false, ReactiveAddToCartType.USER_TRIGGERED);
    }

    @Override
    public void triggerAddToCart(ReactiveAddToCartType reactiveAddToCartType) {
        // Only missing shipping address and missing payment methods trigger an add-to-cart here;
        // every other type is ignored.
        switch (reactiveAddToCartType) {
            case NO_SHIPPING_ADDRESS:
            case NO_PAYMENT_METHODS:
                addToCartAndExit(false, reactiveAddToCartType);
                break;
            default:
                break;
        }
    }

    /**
     * Pushes the current model to the overview and place-order fragments, updates or hides the
     * deals timer, optionally refreshes totals and re-checks restrictions, and falls back to
     * add-to-cart when the model is unrecoverable. The initial callback passes (true, false),
     * onModelChanged passes (true, true), and delivery-group results pass (false, false).
     */
    private void notifyCheckoutModelChanged(final boolean showShippingOptionAlertIfNecessary,
                final boolean shouldPurchaseTotalsBeRefreshed) {

        // Callers include asynchronous service callbacks that can arrive after the activity is
        // gone; fragment work is skipped then.
        if (isDestroyed()) {
            return;
        }

        mOverviewFragment.updateCheckoutModel(mCheckoutModel);
        mPlaceOrderFragment.updatePurchaseID(mCheckoutModel.getPurchaseId());

        if (mCheckoutModel.getDealsEndsIn() != null) {
            // The timer receives the milliseconds left. Example: dealsEndsIn set to now plus
            // 900000 at initiate yields roughly 900000 on the first update.
            mDealsTimerFragment.updateTimer(mCheckoutModel.getDealsEndsIn() - System.currentTimeMillis());
            getSupportFragmentManager().beginTransaction().show(mDealsTimerFragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().hide(mDealsTimerFragment).commit();
        }
        if (shouldPurchaseTotalsBeRefreshed) {
            updatePurchaseTotals();
        }
        if (showShippingOptionAlertIfNecessary) {
            checkPurchaseRestrictions();
        }

        // Runs last so the fragments already show the model before any add-to-cart dialog appears.
        if (mCheckoutModel.isUnrecoverable()) {
            reactiveAddToCartAndExit(ReactiveAddToCartType.UNRECOVERABLE);
        }
    }

    /**
     * Parses the first purchase subtotal's display string and the detail-page price, each without
     * its first character. An internal error IE139 and a nexus error are recorded only when the
     * detail price is lower. Example: "$19.99" on the detail page against "$24.99" at checkout is
     * logged, while a lower checkout price is not.
     */
    private void checkPriceMisMatch() {
        PurchaseTotals purchaseTotals = mCheckoutModel.getPurchaseInlineInfo().getPurchaseTotals();
        String detailPriceString = null;
        String checkoutPageString = null;
        try {
            double checkoutPrice = Double.parseDouble(
                    purchaseTotals.getPurchaseSubtotals().get(0).getAmount().getDisplayString().substring(1));
            double detailPagePrice = Double.parseDouble(mDetailPagePrice.substring(1));
            detailPriceString = "detail page price: " + mDetailPagePrice;
            checkoutPageString = "checkout page price: " +
                    purchaseTotals.getPurchaseSubtotals().get(0).getAmount().getDisplayString();
            Log.d(TAG, detailPriceString + "\n" + checkoutPageString);
            if (detailPagePrice < checkoutPrice) {
                Log.i(TAG, "price mismatch found");
                String errorCause = "Price mismatch in CheckoutPage";
                if (!mCheckoutModel.getCheckoutItems().isEmpty()) {
                    errorCause = errorCause + " for product: " + mCheckoutModel.getCheckoutItems().get(0).getAsin();
                }
                logError(InternalErrorType.IE139, new Exception(errorCause));
                NexusMetric nexusMetric = new NexusMetric(NexusErrorMetricType.CHECKOUT_PRICE_MISMATCH);
                nexusMetric.addAttributeAllowNull("asin", mCheckoutModel.getCheckoutItems().get(0).getAsin());
                nexusMetric.addAttributeIfNotNull("errorCause", errorCause);
                nexusMetric.addAttributeIfNotNull("developerMessage", detailPriceString + "\n" + checkoutPageString);
                mNexusMetricsLogger.recordNexusMetric(nexusMetric);
            }
        } catch (NumberFormatException | IndexOutOfBoundsException | NullPointerException exception){
            Log.d(TAG, "Exception while comparing detail page and checkout price ..." + exception.getMessage());
        }
    }

    /**
     * Asks the service to refresh totals for mCheckoutModel, then redraws the totals fragment from
     * that same field. Errors are ignored, so the fragment keeps showing the previous totals.
     */
    private void updatePurchaseTotals() {
        mCheckoutService.purchaseTotalsGet(mCheckoutModel, new SuccessErrorCallback<CheckoutModel>() {
            @Override
            public void onSuccess(CheckoutModel checkoutModel) {
                if (isDestroyed()) {
                    return;
                }
                mCheckoutPurchaseTotalsFragment.updatePurchaseTotals(mCheckoutModel);
            }

            @Override
            public void onError(Exception exception) {
            }
        });
    }

    /**
     * A detail-page checkout adds its item to the cart and shows an alert before exiting. A cart
     * checkout shows a CS37 error instead, and dismissing or cancelling it exits checkout.
     */
    public void reactiveAddToCartAndExit(final ReactiveAddToCartType reactiveAddToCartType) {
        if (mIsFromDP) {
            addToCartAndExit(true, reactiveAddToCartType);
        } else {
            showErrorMessageFromAddToCart(CheckoutUtils.createCustomerError(this, mCheckoutModel.getCheckoutItems(), CustomerErrorType.CS37, null, null, mIngressManager));
        }
    }

    /**
     * Only the first checkout item is added. Metrics are logged before the request. On success
     * with an alert wanted, cart messages for the ASIN are shown if there are any, otherwise a
     * CS38 error. Without an alert, the message for the given type is shown. A request failure
     * shows CS9. Every one of these dialogs exits checkout when closed.
     */
    private void addToCartAndExit(final boolean showAlertAfterAdding, final ReactiveAddToCartType reactiveAddToCartType) {
        logMetric(ActionImpressionMetricType.CHECKOUT_ADD_TO_CART);
        recordNexusMetric(NexusActionMetricType.ADD_TO_CART, "Checkout", null);
        final CheckoutItem checkoutItem = mCheckoutModel.getCheckoutItems().get(0);
        mOrderService.addToCart(checkoutItem.getAsin(), checkoutItem.getOfferId(), new SuccessErrorCallback<CartItems>() {
            @Override
            public void onSuccess(final CartItems data) {
                // The reply can arrive after the activity is destroyed, and no dialog is shown
                // then.
                if (isDestroyed()) {
                    return;
                }
                if (showAlertAfterAdding) {
                    final CustomerError customerError = CheckoutUtils.createCustomerError(CheckoutActivity.this, Arrays.asList(checkoutItem), CustomerErrorType.CS38, "OfferId=" + checkoutItem.getOfferId(), null, mIngressManager);
                    List<String> messages = data.getMessagesForASIN(checkoutItem.getAsin());

                    if (messages.isEmpty()) {
                        showErrorMessageFromAddToCart(customerError);
                    } else {
                        showAlertMessagesFromAddToCart(messages);
                    }
                } else {
                    showMessageFromAddToCart(reactiveAddToCartType);
                }
            }

            @Override
            public void onError(final Exception exception) {
                if (isDestroyed()) {
                    return;
                }
                showErrorMessageFromAddToCart(CheckoutUtils.createCustomerError(CheckoutActivity.this, Arrays.asList(checkoutItem), CustomerErrorType.CS9, "OfferId=" + checkoutItem.getOfferId(), exception, mIngressManager));
            }
        });
    }

    private void showAlertMessageForNoShippingOptions() {
        List<DeliveryGroup> deliveryGroups = mCheckoutModel.getPurchaseInlineInfo().getDeliveryGroups();
        logMetric(ActionImpressionMetricType.CHECKOUT_NO_SHIPPING_OPTION_AVAILABLE_DISPLAYED);
        // More than one delivery group selects the multi-group wording; zero, one or a null list
        // selects the single-group wording.
        final String message = (deliveryGroups != null && deliveryGroups.size() > 1) ?
                getResources().getString(R.string.checkout_no_shipping_methods_popup_multi_delivery_groups) :
                getResources().getString(R.string.checkout_no_shipping_methods_popup_single_delivery_group);

        final AlertMessageDialogFragment dialog = new AlertMessageDialogFragment.AlertMessageDialogBuilder()
                .setMessage(message)
                .build();
        // This alert only dismisses, and checkout stays open so the user can pick another option.
        dialog.initialize((dialogInterface) -> dialog.dismiss(), null);

        displayMessageDialog(dialog, dialog.getTag());
    }

    private void showAlertMessagesFromAddToCart(final List<String> messages) {
        // Prepends the generic try-again line to the list it is given, so it heads the message
        // built from the cart messages.
        messages.add(0, getString(R.string.something_went_wrong_try_again) + "\n");
        final AlertMessageDialogFragment dialog = new AlertMessageDialogFragment.AlertMessageDialogBuilder()
                .setMessage(CheckoutUtils.buildMessageForItem(messages))
                .setDialogIcon(AlertMessageDialogFragment.DialogIcon.WARNING)
                .build();
        final CheckoutActivity activity = this;
        // OK and cancel both exit checkout.
        dialog.initialize((dialogInterface) -> {dialog.dismiss(); activity.exitCheckout();},
            (cancelDialog) -> { dialog.dismiss(); activity.exitCheckout();});

        displayMessageDialog(dialog, dialog.getTag());
    }

    private void showMessageFromAddToCart(final ReactiveAddToCartType reactiveAddToCartType) {
        // The popup is added to the support fragment manager, so look it up there.
        Fragment fragmentByTag = getSupportFragmentManager().findFragmentByTag("tag_add_to_cart_popup");
        // If an add-to-cart popup is already attached, a second request is dropped, so two
        // triggers in quick succession show one popup.
        if (fragmentByTag != null) {
            return;
        }

        String message;
        String buttonText;
        AlertMessageDialogFragment.
                DialogIcon dialogIcon = AlertMessageDialogFragment.DialogIcon.WARNING;
        // In this file only USER_TRIGGERED, NO_SHIPPING_ADDRESS and NO_PAYMENT_METHODS reach here.
        // The two missing-data cases get a warning icon and a Continue button; the user case and
        // the default get OK with no icon.
        switch (reactiveAddToCartType) {
            case USER_TRIGGERED:
                message = getString(R.string.checkout_add_to_cart_message);
                buttonText = getString(R.string.ok);
                dialogIcon = AlertMessageDialogFragment.DialogIcon.NONE;
                break;
            case NO_SHIPPING_ADDRESS:
                message = getString(R.string.checkout_add_to_cart_no_shipping_address);
                buttonText = getString(R.string.continue_only);
                break;
            case NO_PAYMENT_METHODS:
                message = getString(R.string.checkout_add_to_cart_no_payment_method);
                buttonText = getString(R.string.continue_only);
                break;
            default:
                message = getString(R.string.checkout_add_to_cart_message);
                buttonText = getString(R.string.ok);
                dialogIcon = AlertMessageDialogFragment.DialogIcon.NONE;
                break;
        }
        final AlertMessageDialogFragment dialog = new AlertMessageDialogFragment.AlertMessageDialogBuilder()
                .setMessage(message)
                .setButtonText(buttonText)
                .setDialogIcon(dialogIcon)
                .build();
        final CheckoutActivity activity = this;
        dialog.initialize((dialogInterface) -> { dialog.dismiss(); activity.exitCheckout();},
            (cancelDialog) -> { dialog.dismiss(); activity.exitCheckout();});

        // The fixed tag is what the duplicate check above looks up.
        displayMessageDialog(dialog, "tag_add_to_cart_popup");
    }

    /**
     * Uses commitAllowingStateLoss so dialogs raised from network callbacks after
     * onSaveInstanceState do not throw IllegalStateException. A dialog committed that late can be
     * lost if the activity state is restored.
     */
    private void displayMessageDialog(DialogFragment dialog, String tag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.add(dialog, tag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void showErrorMessageFromAddToCart(final CustomerError customerError) {
        // Both the positive button and cancel leave checkout.
        mErrorDisplayService.showErrorMessageDialog(customerError, new ErrorDialogCallback() {
            @Override
            public void onPositiveButtonClicked() {
                exitCheckout();
            }

            @Override
            public void onCancel() {
                exitCheckout();
            }
        });
    }

    /**
     * Skipped once destroyed. If isThreePApp holds, it goes back with onBackPressed; otherwise
     * finishAffinity finishes this activity and the ones below it with the same affinity. finish
     * runs in both cases.
     */
    public void exitCheckout() {
        if (isDestroyed()) {
            return;
        }
        if (isThreePApp()) {
            onBackPressed();
        } else {
            finishAffinity();
        }
        finish();
    }

    private void initPurchaseAndGetItems(final List<CheckoutItem> checkoutItems) {
        // The clickstream event is built first so its request id travels with purchaseInitiate.
        // The same event is recorded later by finalizeClickstreamMetric.
        final ClickstreamEventDataHolder clickstreamEventDataHolder = getInitiatePurchaseClickstreamEvent(checkoutItems);

        // The callback holds the activity only weakly, so a pending request does not keep a closed
        // checkout alive.
        mCheckoutService.purchaseInitiate(checkoutItems, mPromoCode, clickstreamEventDataHolder.getClickStreamMetricsEvent().getRequestId(), new PurchaseInitiateSuccessErrorCallback(this, checkoutItems, clickstreamEventDataHolder));
    }

    /**
     * Initiate failures show CS29, and both buttons just finish this activity without the
     * exitCheckout navigation.
     */
    private void showErrorMessageDialog(final List<CheckoutItem> items, final Exception exception) {
        final CustomerError customerError = CheckoutUtils.createCustomerError(CheckoutActivity.this, items, CustomerErrorType.CS29, null, exception, mIngressManager);
        mErrorDisplayService.showErrorMessageDialog(customerError, new ErrorDialogCallback() {
            @Override
            public void onPositiveButtonClicked() {
                finish();
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
    }

    /**
     * Builds, but does not record, the page-hit metric for purchase initiate. Page name, widget
     * and path depend on the origin; a detail-page checkout also adds ASIN, canonical ASIN,
     * product group and price from its single item.
     */
    private ClickstreamEventDataHolder getInitiatePurchaseClickstreamEvent(final List<CheckoutItem> items) {
        final String pageName = mIsFromDP ? "Detail" : "CartFTV";
        final String clickType = "pageHit", refMarker = mRefmarker;
        final String widgetName = mIsFromDP ? "BuyNow" : null;
        final ClickStreamMetricBasicInfo basicInfo = new ClickStreamMetricBasicInfo(pageName, "FireTV", null, widgetName, clickType, refMarker);
        final List<Pair<String, String>> extraInfo = new ArrayList<>();
        extraInfo.add(new Pair<>("isOneClick", "false"));

        if (mIsFromDP) {
            final CheckoutItem checkoutItem = items.get(0);
            extraInfo.add(new Pair<>(ClickStreamMetricData.generateAsinDataKey("asin"), checkoutItem.getAsin()));
            extraInfo.add(new Pair<>(ClickStreamMetricData.generateAsinDataKey("canonical-asin"),
                    checkoutItem.getCanonicalAsin()));
            extraInfo.add(new Pair<>(ClickStreamMetricData.generateAsinDataKey("product-group-id"),
                    checkoutItem.getProductGLId()));
            extraInfo.add(new Pair<>(ClickStreamMetricData.generateAsinDataKey("price"), checkoutItem.getFinalPrice()));
        }

        final ClickStreamMetricsEvent clickStreamMetricsEvent = mClickStreamLogger.generateClickStreamEvent();
        final String pagePathUrl = mIsFromDP ? ClickStreamMetricData
                .generateAsinBasedPathInfo(ClickStreamMetricData.AsinPathInfo.DETAIL_PAGE, items.get(0).getAsin())
                : "/gp/cart/view.html";
        // The order count is appended to this metric's extra info only after the model arrives.
        final ClickStreamMetric clickstreamMetric = new ClickStreamMetric(basicInfo, extraInfo, pagePathUrl);

        return new ClickstreamEventDataHolder(clickstreamMetric, clickStreamMetricsEvent);
    }

    /**
     * Builds at most one panel per call and ignores requests while a panel already exists or the
     * activity is destroyed.
     */
    private void initSlidingPanel(final SlidingScreenType slidingScreenType) {
        if (isDestroyed()) {
            return;
        }

        if (mSlidingPanel != null && mSlidingPanel.isPanelCreated()) {
            return;
        }

        switch (slidingScreenType) {
            case SHIPPING_ADDRESS_SELECTION:
                mSlidingPanel = new CheckoutShippingAddressSlidingPanel();
                break;
            case PAYMENT_METHOD_SELECTION:
                mSlidingPanel = new CheckoutPaymentMethodsSlidingPanel();
                break;
            case SHIPPING_OPTION_SELECTION:
                mSlidingPanel = new CheckoutShippingOptionSlidingPanel();
                break;
            case BILLING_ADDRESS_SELECTION:
                mSlidingPanel = new CheckoutBillingAddressSlidingPanel();
                break;
            default:
                break;
        }

        // Null here only when no panel was ever created and the type matched no case.
        if (mSlidingPanel == null) {
            return;
        }

        mSlidingPanel.setCheckoutLoadingOverlayProvider(this);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Replace then detach in one transaction registers the panel with the fragment manager
        // without attaching its view here. The commit is only scheduled, so the setters below run
        // before the transaction executes.
        fragmentTransaction.replace(R.id.checkout_sliding_panel, mSlidingPanel);
        fragmentTransaction.detach(mSlidingPanel);
        fragmentTransaction.commitAllowingStateLoss();
        mSlidingPanel.setCheckoutModelUpdateListener(this);
        mSlidingPanel.setCheckoutModel(mCheckoutModel);
        mSlidingPanel.setParentViewGroup(mCheckoutActivityLinearLayout);
        mSlidingPanel.setOverlay(mBackgroundOverlay);
        mSlidingPanel.setCheckoutUserActionListener(this);
        mSlidingPanel.setReactiveAddToCartProvider(this);
    }

    /**
     * Leaves focus alone while a sliding panel or progress dialog is visible, so focus is not
     * pulled out from under them.
     */
    public void setFocusToOverviewFragmentButtons() {
        if (mSlidingPanel != null && mSlidingPanel.isVisible()) {
            return;
        }

        if (mProgressFragment != null && mProgressFragment.isVisible()) {
            return;
        }
        
        mOverviewFragment.setFocusToLastFocusedItem();
    }

    private void initializeFocus() {
        // The place-order button is enabled only by checkPurchaseRestrictions when no action is
        // required. Otherwise focus goes to the overview.
        if (mPlaceOrderFragment.isPlaceOrderButtonEnabled()) {
            mPlaceOrderFragment.setFocusToPlaceOrderButton();
        } else {
            setFocusToOverviewFragmentButtons();
        }
    }

    private CheckoutRequestListener createRequestListener() {
        return new CheckoutRequestListener() {
            @Override
            public void onPlaceOrder() {
                // Every place-order press goes through the PIN logic.
                placeOrderWithPINCheck();
            }
        };
    }

    /**
     * Unlike the static launch path, this reuses a still-valid earlier PIN check and logs that it
     * did.
     */
    private void placeOrderWithPINCheck() {
        if (!mParentalControlService.isPINProtectPurchasesOn()) {
            placeOrder();
            return;
        }

        if (!mParentalControlService.hasLastSuccessfulPinCheckExpired()) {
            logMetric(ActionImpressionMetricType.CHECKOUT_PLACE_ORDER_PIN_PROTECTED_LAST_PIN_CHECK_STILL_VALID);
            recordNexusMetric(NexusActionMetricType.CHECKOUT_PLACE_ORDER_PIN_PROTECTED_LAST_PIN_CHECK_STILL_VALID, null, null);
            placeOrder();
            return;
        }

        logMetric(ActionImpressionMetricType.CHECKOUT_PLACE_ORDER_PIN_PROTECTED_PIN_ASKED);
        recordNexusMetric(NexusActionMetricType.CHECKOUT_PLACE_ORDER_PIN_PROTECTED_PIN_ASKED, null, null);
        // The loading overlay is not shown until placeOrder runs, so a cancel here has nothing to
        // hide. A failure shows CS10 with the pin-check-failed message.
        mParentalControlService.executeWithPinCheck(new CallbackAction() {
            @Override
            public void onSuccess() {
                placeOrder();
            }

            @Override
            public void onError(Exception e) {
                final String message = getString(R.string.checkout_pin_check_failed);
                mErrorDisplayService.showError(CheckoutUtils.createCustomerError(CheckoutActivity.this, mCheckoutModel.getCheckoutItems(), CustomerErrorType.CS10, message, e, mIngressManager));
            }

            @Override
            public void onCancel() {
                // Do nothing
            }
        });
    }

    private void placeOrder() {
        // The non-cancellable overlay goes up before the request chain so the user cannot act
        // mid-order.
        showLoadingOverlay();
        getOrders();
    }

    private void getOrders() {
        // The latency measurement starts here and is completed only in the purchaseSign callbacks,
        // so it covers both requests.
        final LatencyMetric latencyMetric = mMobileAnalyticsMetricsLogger.
                logLatencyMetricStartCheckout(LatencyMetricType.CHECKOUT_PLACE_ORDER, mCheckoutModel.getCheckoutItems());
        mCheckoutService.checkoutOrdersGet(mCheckoutModel, new com.amazon.shoptv.platform.util.Callback<CheckoutModel>() {
            @Override
            public void onSuccess(CheckoutModel checkoutModel) {
                // Success, failure and cancel of the order fetch all continue to signing; a
                // failure only adds an IE59 internal error.
                signPurchase(latencyMetric);
            }

            @Override
            public void onError(Exception e) {
                logError(com.amazon.shoptv.platform.errorhandling.InternalErrorType.IE59, e);
                signPurchase(latencyMetric);
            }

            @Override
            public void onCancel() {
                signPurchase(latencyMetric);
            }
        });
    }

    /**
     * Cart checkouts ask the service to clear the cart; detail-page checkouts do not. The
     * sign-purchase clickstream event is recorded before the request and shares its request id.
     */
    private void signPurchase(final LatencyMetric latencyMetric) {
        final boolean clearCart = !mIsFromDP;

        final ClickStreamMetricsEvent clickStreamMetricsEvent = mClickStreamLogger.generateClickStreamEvent();
        final String requestId = clickStreamMetricsEvent.getRequestId();
        recordSignPurchaseClickStreamEvent(clickStreamMetricsEvent);
        mCheckoutService.purchaseSign(mCheckoutModel, requestId, clearCart, new com.amazon.shoptv.platform.util.Callback<CheckoutModel>() {
            @Override
            public void onSuccess(CheckoutModel checkoutModel) {
                // On success the latency is closed and the overlay hidden, the completion and
                // purchase metrics are logged, and the thank-you page opens. For cart checkouts
                // the cart is then refetched with no callback.
                mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric, LatencyMetricStatus.FROM_SERVICE_SUCCESS);
                Log.i(TAG, "onSuccess: " + checkoutModel);
                hideLoadingOverlay();
                logMetric(ActionImpressionMetricType.CHECKOUT_BUYNOW_COMPLETED);
                recordNexusMetric(NexusActionMetricType.CHECKOUT_BUYNOW_COMPLETED, null, null);
                logPurchaseSuccessfulMetric();
                showThankYouPage();

                //Do not clear cart for DP BuyNow
                if (clearCart) {
                    mOrderService.getCart(null);
                }
            }

            @Override
            public void onError(Exception e) {
                mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric, LatencyMetricStatus.FROM_SERVICE_FAILURE);
                hideLoadingOverlay();
                // Signing failure shows CS28 and leaves the user on the checkout screen.
                mErrorDisplayService.showErrorMessageDialog(CheckoutUtils.createCustomerError(CheckoutActivity.this, mCheckoutModel.getCheckoutItems(), CustomerErrorType.CS28, null, e, mIngressManager));
            }

            @Override
            public void onCancel() {
                // Cancel only closes the latency metric and hides the overlay.
                mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric, LatencyMetricStatus.FROM_SERVICE_CANCELLED);
                hideLoadingOverlay();
            }
        });
    }

    /**
     * Records a checkout page hit; the order count is added only when the model already lists
     * orders.
     */
    private void recordSignPurchaseClickStreamEvent(final ClickStreamMetricsEvent clickStreamMetricsEvent) {
        final ClickStreamMetricBasicInfo basicInfo = new ClickStreamMetricBasicInfo("Checkout",
                "FireTV", null, null, "pageHit", mRefmarker);
        final List<Pair<String, String>> extraInfo = new ArrayList<>();

        if (mCheckoutModel.getCheckoutOrders() != null) {
            extraInfo.add(new Pair<>(
                    ClickStreamMetricData.generateKeyForClickStreamMetric("order", "count"),
                    Integer.toString(mCheckoutModel.getCheckoutOrders().size())
                    ));
        }

        final ClickStreamMetric clickStreamMetric = new ClickStreamMetric(basicInfo, extraInfo, "/gp/buy/spc/handlers/display.html");

        mClickStreamLogger.recordClickStreamEvent(clickStreamMetric, clickStreamMetricsEvent, true);
    }

    /**
     * Turns checkout orders into thank-you rows. With no orders, the thank-you page gets an empty
     * list and the purchase id.
     */
    private void showThankYouPage() {
        ArrayList<ThankYouItem> thankYouItems = new ArrayList<>();
        List<CheckoutOrder> checkoutOrders = mCheckoutModel.getCheckoutOrders();
        if (checkoutOrders == null || checkoutOrders.isEmpty()) {
            ThankYouActivity.show(this, thankYouItems, mCheckoutModel.getPurchaseId());
            return;
        }

        // The total item quantity only selects the plural form of the shipped-to text. Example:
        // orders with groups of 2 and 1 give 3.
        int quantity = 0;
        for (CheckoutOrder order: checkoutOrders) {
            if (order.getItemGroups() != null && order.getItemGroups().size() > 0) {
                for (CheckoutOrderItemGroup group: order.getItemGroups()) {
                    quantity += group.getItemQuantity();
                }
            }
        }
        String shippedTo = "";

        // shippedTo stays empty without inline info, and name and city are empty without a
        // selected address.
        if (mCheckoutModel.getPurchaseInlineInfo() != null) {
            CheckoutAddress checkoutAddress = mCheckoutModel.getPurchaseInlineInfo().getSelectedCheckoutAddress();
            shippedTo = getResources().getQuantityString(R.plurals.item_will_be_shipped_to, quantity,
                    (checkoutAddress != null) ? checkoutAddress.getName() : "", (checkoutAddress != null)? checkoutAddress.getCity() : "");
        }

        // One row per item group. An order without groups gets a single row with quantity 1 and
        // the empty-estimate text. Example: order A with groups of 2 and 1 plus order B without
        // groups gives three rows.
        for (CheckoutOrder checkoutOrder: checkoutOrders) {
            if (checkoutOrder.getItemGroups() != null && checkoutOrder.getItemGroups().size() > 0) {
                for (CheckoutOrderItemGroup group : checkoutOrder.getItemGroups()) {
                    thankYouItems.add(new ThankYouItem(checkoutOrder.getOrderId(),
                            shippedTo,
                            group.getDeliveryPromise(),
                            group.getItemQuantity()));
                }
            } else {
                thankYouItems.add(new ThankYouItem(checkoutOrder.getOrderId(),
                        shippedTo,
                        getString(R.string.estimated_delivery_empty),
                        1));
            }
        }


        ThankYouActivity.show(this, thankYouItems, mCheckoutModel.getPurchaseId());
        finish();
    }

    /**
     * Logs any required action, enables place order only when none is needed, then routes to the
     * matching panel or focus target. Any restriction not handled here falls back to add-to-cart.
     */
    private void checkPurchaseRestrictions() {
        if (mCheckoutModel == null) {
            return;
        }
        CheckoutRestrictionActionRequired actionForPurchaseRestrictions = mCheckoutModel.getActionForPurchaseRestrictions();

        if (actionForPurchaseRestrictions != CheckoutRestrictionActionRequired.NO_ACTION) {
            logPurchaseRestrictionToMetric();
        }
        mPlaceOrderFragment.enablePlaceOrderButton(actionForPurchaseRestrictions == CheckoutRestrictionActionRequired.NO_ACTION);

        switch (actionForPurchaseRestrictions) {
            case NO_ACTION:
                break;
            case COMPLETE_ADDRESS:
                onClickShippingAddress();
                break;
            case COMPLETE_PAYMENT:
                // Clears the model's bank account, card and gift-card-or-promo entries so the
                // payment panel receives a model with none of them set.
                hackToDeSelectAllPaymentMethods();
                onClickPaymentMethod();
                break;
            case COMPLETE_BILLING_ADDRESS:
                initSlidingPanel(SlidingScreenType.BILLING_ADDRESS_SELECTION);
                break;
            case COMPLETE_SHIPPING_OPTION:
                if (mIsDeliveryGroupGetRunning) {  // Don't trigger it again while delivery groups are being fetched.
                    return;
                }
                // With one delivery group, its options open directly. With several, the first
                // empty group opens. Otherwise focus moves to the first restricted group in the
                // overview. With no groups, nothing happens.
                if (mCheckoutModel.getPurchaseInlineInfo() != null
                        && mCheckoutModel.getPurchaseInlineInfo().getDeliveryGroups() != null
                        && !mCheckoutModel.getPurchaseInlineInfo().getDeliveryGroups().isEmpty()) {
                    if (mCheckoutModel.getPurchaseInlineInfo().getDeliveryGroups().size() == 1) {
                        onClickShippingOption(mCheckoutModel.getPurchaseInlineInfo().getDeliveryGroups().get(0).getDeliveryGroupId());
                    } else if (mCheckoutModel.getPurchaseInlineInfo() != null &&
                            mCheckoutModel.getPurchaseInlineInfo().isAnyDeliveryGroupEmpty()) {
                        onClickShippingOption(mCheckoutModel.getPurchaseInlineInfo().getDeliveryGroupIdForFirstEmptyDeliveryGroup());
                    } else {
                        mOverviewFragment.setFocusToFirstDeliveryGroupWithRestriction();
                    }
                }
                break;
            default:
                // Restrictions that can't be resolved here: add the item to the cart instead.
                reactiveAddToCartAndExit(ReactiveAddToCartType.PURCHASE_RESTRICTION);
                break;
        }
    }

    /**
     * Writes nulls into the shared model, so every holder of mCheckoutModel sees the cleared
     * payment methods.
     */
    private void hackToDeSelectAllPaymentMethods() {
        PaymentMethods paymentMethods = mCheckoutModel.getPurchaseInlineInfo().getPaymentMethods();
        if (paymentMethods != null) {
            paymentMethods.setBankAccount(null);
            paymentMethods.setCreditOrDebitCard(null);
            paymentMethods.setGiftCardAndPromo(null);
        }
    }

    /**
     * No-op without a model. A detail-page checkout logs one metric from its first item with
     * quantity 1.0; a cart checkout logs one metric per item with the cart ref.
     */
    private void logMetric(ActionImpressionMetricType actionImpressionMetricType) {
        if (mCheckoutModel == null) {
            return;
        }
        if (mIsFromDP) {
            CheckoutItem checkoutItem = mCheckoutModel.getCheckoutItems().get(0);
            ActionImpressionMetric metric = new ActionImpressionMetric(actionImpressionMetricType,
                    mDetailPageIntentParams, checkoutItem.getFinalPrice(), checkoutItem.getOfferId());
            metric.addMetric("quantity", 1.0);
            metric.addAttributeAllowNull("purchaseID", mCheckoutModel.getPurchaseId());
            mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(metric);
        } else {
            for (CheckoutItem checkoutItem : mCheckoutModel.getCheckoutItems()) {
                ActionImpressionMetric metric = new ActionImpressionMetric(actionImpressionMetricType,
                        checkoutItem, ClickStreamMetricData.REF_CART, mCheckoutModel.getPurchaseId(),
                        mDetailPageIntentParams);
                mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(metric);
            }
        }
    }

    /**
     * Skips logging when the model lists no restrictions. Restrictions are joined through their
     * toString with ":"; example: two restrictions A and B give "A:B".
     */
    private void logPurchaseRestrictionToMetric() {
        final List<PurchaseRestriction> purchaseRestrictions = mCheckoutModel.getPurchaseRestrictions();

        if (purchaseRestrictions == null || purchaseRestrictions.isEmpty()) {
            return;
        }

        final ActionImpressionMetric metric;
        if (mIsFromDP) {
            metric = new ActionImpressionMetric(ActionImpressionMetricType.CHECKOUT_PURCHASE_RESTRICTION,
                    mDetailPageIntentParams);
        } else {
            metric = new ActionImpressionMetric(ActionImpressionMetricType.CHECKOUT_PURCHASE_RESTRICTION,
                    mCheckoutModel.getCheckoutItems(), ClickStreamMetricData.REF_CART, mDetailPageIntentParams);
        }

        final StringBuilder purchaseRestrictionString = new StringBuilder();

        for (PurchaseRestriction purchaseRestriction : purchaseRestrictions) {
            if (purchaseRestrictionString.length() > 0) {
                purchaseRestrictionString.append(":");
            }
            purchaseRestrictionString.append(purchaseRestriction);
        }
        metric.addAttributeAllowNull("purchaseRestriction", purchaseRestrictionString.toString());
        mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(metric);
    }

    /**
     * numAsins counts checkout lines and numItems sums their quantities. Example: two lines with
     * quantities 1 and 3 give numAsins 2 and numItems 4. numOrders is 0 when the model has no
     * order list.
     */
    private void logPurchaseSuccessfulMetric() {
        if (mCheckoutModel == null) {
            return;
        }
        final int numAsins = mCheckoutModel.getCheckoutItems().size();
        final List<CheckoutOrder> checkoutOrders = mCheckoutModel.getCheckoutOrders();
        final int numItems = getTotalNumberOfItems(mCheckoutModel.getCheckoutItems());
        final int numOrders = checkoutOrders != null ? checkoutOrders.size() : 0;

        final DataMetric dataMetric = new DataMetric(DataMetricType.CHECKOUT_PURCHASE, null);
        dataMetric.addMetric("totalAmount", getTotalAmount());
        dataMetric.addMetric("numOrders", (double) numOrders);
        dataMetric.addMetric("numItems", (double) numItems);
        dataMetric.addMetric("numAsins", (double) numAsins);
        mMobileAnalyticsMetricsLogger.recordDataMetric(dataMetric);
    }

    private void logError(com.amazon.shoptv.platform.errorhandling.InternalErrorType internalErrorType, Exception exception) {
        // Wraps the exception in an internal error of the given type and hands it to the error
        // logger.
        com.amazon.shoptv.platform.errorhandling.InternalError internalError = new com.amazon.shoptv.platform.errorhandling.InternalError(internalErrorType, exception);
        mErrorLogger.logError(internalError);
    }

    /**
     * Returns the purchase total amount, or 0 when it is not available.
     */
    private double getTotalAmount() {
        // Each nested level is checked in turn, so a missing level yields the 0.0 that the
        // purchase metric records as totalAmount.
        if (mCheckoutModel.getPurchaseInlineInfo() == null) {
            return 0.0;
        }
        if (mCheckoutModel.getPurchaseInlineInfo().getPurchaseTotals() == null) {
            return 0.0;
        }
        if (mCheckoutModel.getPurchaseInlineInfo().getPurchaseTotals().getPurchaseTotal() == null) {
            return 0.0;
        }
        if (mCheckoutModel.getPurchaseInlineInfo().getPurchaseTotals().getPurchaseTotal().getAmount() == null) {
            return 0.0;
        }
        return Double.valueOf(mCheckoutModel.getPurchaseInlineInfo().getPurchaseTotals().getPurchaseTotal().getAmount().getAmount());
    }

    private int getTotalNumberOfItems(final List<CheckoutItem> checkoutItems) {
        // An empty list gives 0.
        int numItems = 0;

        for (CheckoutItem checkoutItem : checkoutItems) {
            numItems += checkoutItem.getQuantity();
        }

        return numItems;
    }

    /**
     * First overlay, shown from onCreate. It is cancellable and finishes the activity when
     * cancelled, and it uses the same tag as the later blocking overlays.
     */
    private void showInitialLoadingOverlay() {
        mProgressFragment = ProgressIndicatorDialogFragment.newInstance();
        mProgressFragment.setCancelable(true);
        mProgressFragment.setBackground(getDrawable(R.drawable.bg_china_amzn_light));
        mProgressFragment.initialize(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                finish();
            }});
        mProgressFragment.show(getSupportFragmentManager(), "loading_dialog_tag");
    }

    @Override
    public void showLoadingOverlay() {
        // Skipped while the current progress dialog is visible, so overlays do not stack.
        // Otherwise a new non-cancellable, transparent dialog replaces the field and is added with
        // commitAllowingStateLoss.
        if (mProgressFragment != null && mProgressFragment.isVisible()) {
            return;
        }
        mBackgroundOverlay.setVisibility(View.VISIBLE);
        mProgressFragment = ProgressIndicatorDialogFragment.newInstance();
        mProgressFragment.setCancelable(false);
        mProgressFragment.setBackground(getDrawable(R.color.transparent));
        mProgressFragment.initialize(null);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(mProgressFragment, "loading_dialog_tag");
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void hideLoadingOverlay() {
        // After the dialog is dismissed, focus returns to the overview unless a panel or progress
        // dialog is visible.
        hideLoadingOverlay(new ProgressDialogEventListener() {
            @Override
            public void dialogDismissed() {
                setFocusToOverviewFragmentButtons();
            }});
    }

    /**
     * The null-listener form is used after initiate so focus is set once, by initializeFocus. The
     * dimming view is hidden only when a panel exists and is not visible.
     */
    private void hideLoadingOverlay(final ProgressDialogEventListener progressDialogEventListener) {
        if (mProgressFragment == null) {
            return;
        }
        DialogUtils.dismissEnsuringCleanTransition(mProgressFragment, progressDialogEventListener);

        if (mSlidingPanel != null && !mSlidingPanel.isVisible()) {
            mBackgroundOverlay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onModelChanged(final CheckoutModel model) {
        // Ignores the passed model and refreshes from mCheckoutModel, re-fetching totals and
        // re-checking restrictions.
        notifyCheckoutModelChanged(true, true);
    }

    @Override
    public void onInvalidateDeliveryGroups(CheckoutModel checkoutModel) {
        // Only one delivery-group request runs at a time. Every outcome clears the flag; without
        // that, every later invalidation would be ignored.
        if (mIsDeliveryGroupGetRunning) {
            return;
        }
        mIsDeliveryGroupGetRunning = true;

        mCheckoutService.deliveryGroupsGet(mCheckoutModel, new com.amazon.shoptv.platform.util.Callback<CheckoutModel>() {
            @Override
            public void onSuccess(CheckoutModel checkoutModel) {
                mIsDeliveryGroupGetRunning = false;
                // Success and failure both redraw without a totals refresh or restriction check;
                // cancel only hides the overlay.
                notifyCheckoutModelChanged(false, false);
                hideLoadingOverlay();
            }

            @Override
            public void onError(Exception e) {
                mIsDeliveryGroupGetRunning = false;
                notifyCheckoutModelChanged(false, false);
                hideLoadingOverlay();
            }

            @Override
            public void onCancel() {
                mIsDeliveryGroupGetRunning = false;
                hideLoadingOverlay();
            }
        });
    }

    @Override
    protected boolean isAppNavEnabled() {
        // App navigation is turned off on this screen.
        return false;
    }

    /**
     * Keeps the page-hit metric together with the event whose request id was sent with
     * purchaseInitiate, so the recorded hit matches that request.
     */
    private static class ClickstreamEventDataHolder {
        private ClickStreamMetric mClickStreamMetric;
        private ClickStreamMetricsEvent mClickStreamMetricsEvent;

        public ClickStreamMetric getClickStreamMetric() {
            return mClickStreamMetric;
        }

        public ClickStreamMetricsEvent getClickStreamMetricsEvent() {
            return mClickStreamMetricsEvent;
        }

        public ClickstreamEventDataHolder(ClickStreamMetric clickStreamMetric, ClickStreamMetricsEvent clickStreamMetricsEvent) {
            mClickStreamMetric = clickStreamMetric;
            mClickStreamMetricsEvent = clickStreamMetricsEvent;
        }
    }

    /**
     * Static nested class with weak references, so the pending request holds neither the activity
     * nor its inputs. When a referent is gone, the callback quietly does nothing.
     */
    protected static class PurchaseInitiateSuccessErrorCallback extends SuccessErrorCallback<CheckoutModel> {
        private final WeakReference<List<CheckoutItem>> mCheckoutItems;
        private final WeakReference<ClickstreamEventDataHolder> mClickstreamEventDataHolder;
        private WeakReference<CheckoutActivity> mCheckoutActivity;

        public PurchaseInitiateSuccessErrorCallback(final CheckoutActivity activity, final List<CheckoutItem> checkoutItems,
                final ClickstreamEventDataHolder clickstreamEventDataHolder) {
            mCheckoutItems = new WeakReference<>(checkoutItems);
            mClickstreamEventDataHolder = new WeakReference<>(clickstreamEventDataHolder);
            mCheckoutActivity = new WeakReference<>(activity);
        }

        @Override
        public void onSuccess(CheckoutModel checkoutModel) {
            // Success proceeds only while the item list is still reachable.
            if (mCheckoutItems.get() != null) {
                onCheckoutModelReceived(mCheckoutItems.get(), checkoutModel);
            }
        }

        @Override
        public void onError(final Exception exception) {
            // The error dialog needs both the activity and the item list.
            if (mCheckoutActivity.get() != null && mCheckoutItems.get() != null) {
                mCheckoutActivity.get().showErrorMessageDialog(mCheckoutItems.get(), exception);
            }
        }

        /**
         * Stores the model first because every later step reads the activity field. The price
         * check runs before the requested items are set on the model, and the clickstream hit is
         * recorded after.
         */
        private void onCheckoutModelReceived(final List<CheckoutItem> checkoutItems,
                                             final CheckoutModel checkoutModel) {
            final CheckoutActivity activity = mCheckoutActivity.get();
            if (activity == null) {
                return;
            }

            activity.mCheckoutModel = checkoutModel;
            if (activity.mIsFromDP) {
                activity.checkPriceMisMatch();
            }
            // Replaces the model's items with the ones sent in the request, which metrics, deals
            // and add-to-cart read from then on.
            activity.mCheckoutModel.setCheckoutItems(checkoutItems);
            finalizeClickstreamMetric();
            activity.mCheckoutPurchaseTotalsFragment.updatePurchaseTotals(activity.mCheckoutModel);
            activity.mCheckoutPurchaseTotalsFragment .updateGiftCardOrPromoErrorText(checkoutModel.getGiftCardOrPromoMessage());

            // Any lightning-deal item starts the deal countdown, which notifyCheckoutModelChanged
            // then shows.
            final Set<Pair<String, String>> dealAsins = activity.getLightningDealAsins(activity.mCheckoutModel.getCheckoutItems());
            if (dealAsins.size() > 0) {
                // Deals expire 15 minutes from now.
                activity.mCheckoutModel.setDealsEndsIn(System.currentTimeMillis() + 900000L);
            }

            // Totals were just drawn from this model, so only restrictions are checked here, not a
            // totals refetch.
            activity.notifyCheckoutModelChanged(true, false);

            activity.mCheckoutActivityLinearLayout.setVisibility(View.VISIBLE);
            // A null listener avoids a second focus change; initializeFocus then puts focus on
            // place order or the overview.
            activity.hideLoadingOverlay(null);
            activity.initializeFocus();
        }

        /**
         * Appends the order count when known, then records the page hit prepared before initiate.
         * Nothing is recorded if the activity or holder has been collected.
         */
        private void finalizeClickstreamMetric() {
            final CheckoutActivity activity = mCheckoutActivity.get();
            final ClickstreamEventDataHolder clickstreamEventDataHolder = mClickstreamEventDataHolder.get();
            if (activity == null || clickstreamEventDataHolder == null) {
                return;
            }

            if (activity.mCheckoutModel.getCheckoutOrders() != null) {
                clickstreamEventDataHolder.getClickStreamMetric().getExtraInfo().add(new Pair<>(
                        ClickStreamMetricData.generateKeyForClickStreamMetric("order", "count"),
                        Integer.toString(activity.mCheckoutModel.getCheckoutOrders().size())
                        ));
            }
            activity.mClickStreamLogger.recordClickStreamEvent(clickstreamEventDataHolder.getClickStreamMetric(), clickstreamEventDataHolder.getClickStreamMetricsEvent(), true);
        }
    }
}
