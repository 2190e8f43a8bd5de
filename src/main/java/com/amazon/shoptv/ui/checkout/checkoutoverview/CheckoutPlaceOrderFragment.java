/*
 * Shows the place-order button and the terms-of-use text at the bottom of the checkout overview.
 * onCreateView wires both views and reads the enabled and disabled alpha values, so
 * enablePlaceOrderButton and the other button methods work only once the view exists. Button
 * clicks go to the CheckoutRequestListener set by the host, which must be set before the first
 * click. Clicks on the terms text record a metric tagged with the purchase ID from
 * updatePurchaseID, then open the terms-of-use screen.
 */
package com.amazon.shoptv.ui.checkout.checkoutoverview;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.application.DaggerFragment;
import com.amazon.shoptv.dagger2.ActivityDaggerComponent;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetric;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.ui.checkout.interfaces.CheckoutRequestListener;
import com.amazon.shoptv.util.CheckoutUtils;
import com.amazon.shoptv.util.ViewUtils;

import javax.inject.Inject;

/**
 * This fragment contains the Place order button and is displayed in the checkout overview screen.
 */
public class CheckoutPlaceOrderFragment extends DaggerFragment {
    private static final String TAG = CheckoutPlaceOrderFragment.class.getCanonicalName();

    /**
     * Read from dimension resources in onCreateView and applied to the whole button layout by
     * enablePlaceOrderButton.
     */
    private float mButtonDisabledAlpha;
    private float mButtonEnabledAlpha;
    private CheckoutRequestListener mCheckoutRequestListener;
    private String mPurchaseID;
    private LinearLayout mPlaceOrderLayout;
    private Button mPlaceOrderButton;
    /**
     * Filled by injectFragment; package-private so the members injector in this package can assign
     * it.
     */
    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    @Override
    public void injectFragment(ActivityDaggerComponent component) {
        component.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_checkout_place_order, container, false);
        TextView touTextView = setupTouTextView(rootView);
        setupTouListeners(touTextView);

        mPlaceOrderLayout = (LinearLayout) rootView.findViewById(R.id.checkout_place_order_layout);
        mPlaceOrderButton = (Button) rootView.findViewById(R.id.checkout_place_order_button);
        mPlaceOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                placeOrder();
            }
        });

        mButtonDisabledAlpha = CheckoutUtils.getFloatFromResource(getActivity(), R.dimen.cart_checkout_button_alpha_disabled);
        mButtonEnabledAlpha = CheckoutUtils.getFloatFromResource(getActivity(), R.dimen.cart_checkout_button_alpha_enabled);

        return rootView;
    }

    public void setCheckoutRequestListener(CheckoutRequestListener checkoutRequestListener) {
        mCheckoutRequestListener = checkoutRequestListener;
    }

    public void updatePurchaseID(String purchaseID) {
        mPurchaseID = purchaseID;
    }

    public void enablePlaceOrderButton(boolean shouldEnable) {

        // Dimming the layout shows the state, turning off focus keeps D-pad navigation off a
        // disabled button, and disabling blocks clicks.
        mPlaceOrderLayout.setAlpha(shouldEnable ? mButtonEnabledAlpha : mButtonDisabledAlpha);
        mPlaceOrderButton.setFocusable(shouldEnable);
        mPlaceOrderButton.setEnabled(shouldEnable);
    }

    public void setFocusToPlaceOrderButton() {
        mPlaceOrderButton.requestFocus();
    }

    public boolean isPlaceOrderButtonEnabled() {
        return mPlaceOrderButton.isEnabled();
    }

    private void placeOrder() {
        mCheckoutRequestListener.onPlaceOrder();
    }

    private TextView setupTouTextView(View rootView) {
        TextView touTextView = (TextView) rootView.findViewById(R.id.checkout_terms_textview);
        changeTouText(touTextView, false);
        return touTextView;
    }

    private void changeTouText(TextView touTextView, boolean hasFocus) {
        // Called again on each focus change so the trailing arrow matches whether the text has
        // focus.
        ViewUtils.decorateTextViewWithTrailingArrow(getActivity(), touTextView, getString(R.string.agree_to_amazon_terms), hasFocus, true);
    }

    private void setupTouListeners(final TextView touTextView) {
        touTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActionImpressionMetric metric = new ActionImpressionMetric(ActionImpressionMetricType.CHECKOUT_LEGAL_TEXT_VIEWED);
                // Allows a null purchase ID, so the metric is still recorded if updatePurchaseID
                // was never called.
                metric.addAttributeAllowNull("purchaseID", mPurchaseID);
                mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(metric);
                Intent intent = new Intent("com.amazon.device.settings.action.TERMS_OF_USE");
                // Started from the activity, so any result goes to the activity's onActivityResult
                // rather than this fragment's.
                getActivity().startActivityForResult(intent, 23456);
            }
        });

        touTextView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                changeTouText(touTextView, hasFocus);
            }
        });
    }
}
