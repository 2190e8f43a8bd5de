/*
 * Builds and runs the add-to-cart row shown inside a checkout panel. newInstance inflates the row
 * layout and hands it to the constructor. The constructor chooses the header text and impression
 * metric type from the panel type, then wires the label. A click logs an action impression metric
 * built from the current checkout model's items, the checkout ingress and the detail page params,
 * then tells the listener. Focus changes redraw the label's trailing arrow. setCheckoutModel must
 * be called before the first click, since the click handler reads the model.
 */
package com.amazon.shoptv.ui.checkout.components;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.model.checkout.CheckoutModel;
import com.amazon.shoptv.platform.IngressManager;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetric;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.ui.checkout.interfaces.CheckoutUserActionListener;
import com.amazon.shoptv.ui.dp.DetailPageIntentParams;
import com.amazon.shoptv.util.ViewUtils;

/**
 * A holder class for the add to cart panel.
 *
 */
public class CheckoutAddToCartViewHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    private String mAddToCartText;
    private TextView mAddToCartTextView;
    /**
     * Set only through setCheckoutModel and read only inside the click handler, so it has to be
     * assigned before the row can be clicked.
     */
    private CheckoutModel mCheckoutModel;
    private CheckoutUserActionListener mCheckoutUserActionListener;
    private MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;
    private DetailPageIntentParams mDetailPageIntentParams;
    private IngressManager mIngressManager;
    /**
     * Fixed once in the constructor from the panel type and attached to every click metric this
     * holder records.
     */
    private ActionImpressionMetricType mActionImpressionMetricType;

    /**
     * Only ADDRESS_PANEL has its own branch in the constructor; PAYMENT_PANEL and any other value
     * fall to the default branch.
     */
    public enum ParentPanelType {ADDRESS_PANEL, PAYMENT_PANEL}

    /**
     * Factory for the Add to Cart View Holder
     * @param parent view group parent
     * @param panelType the type of the parent that contains this view
     * @return viewholder
     */
    public static CheckoutAddToCartViewHolder newInstance(
            ViewGroup parent,
            ParentPanelType panelType,
            CheckoutUserActionListener listener,
            MobileAnalyticsMetricsLogger metricsLogger,
            DetailPageIntentParams detailPageIntentParams,
            IngressManager ingressManager) {
        CheckoutAddToCartViewHolder holder;
        // attachToRoot is false because the RecyclerView attaches item views itself; the parent is
        // passed so the layout's params resolve against it.
        View viewHolder = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_checkout_add_to_cart_view_holder, parent, false);
        holder = new CheckoutAddToCartViewHolder(
                viewHolder,
                panelType,
                listener,
                metricsLogger,
                detailPageIntentParams,
                ingressManager);
        return holder;
    }

    public CheckoutAddToCartViewHolder(View view, ParentPanelType panelType,
                                       CheckoutUserActionListener listener,
                                       MobileAnalyticsMetricsLogger metricsLogger,
                                       DetailPageIntentParams detailPageIntentParams,
                                       IngressManager ingressManager) {
        super(view);
        mContext = itemView.getContext();
        // Read once here and reused on each focus change, when the arrow decoration is redrawn
        // from this text.
        mAddToCartText = mContext.getString(R.string.checkout_add_to_cart);
        mCheckoutUserActionListener = listener;
        mMobileAnalyticsMetricsLogger = metricsLogger;
        mDetailPageIntentParams = detailPageIntentParams;
        mIngressManager = ingressManager;
        TextView headerText = (TextView) view.findViewById(R.id.checkout_add_to_cart_header_text);
        // For example, ADDRESS_PANEL gives the shipping-address metric and header, and
        // PAYMENT_PANEL reaches the default branch and gets the payment-methods pair.
        switch (panelType) {
            case ADDRESS_PANEL:
                mActionImpressionMetricType =
                        ActionImpressionMetricType.CHECKOUT_ADD_TO_CART_SHIPPING_ADDRESS_PANEL;
                headerText.setText(mContext.getString(R.string.checkout_add_to_cart_header_address_panel));
                break;
            default:
                mActionImpressionMetricType =
                        ActionImpressionMetricType.CHECKOUT_ADD_TO_CART_PAYMENT_METHODS_PANEL;
                headerText.setText(mContext.getString(R.string.checkout_add_to_cart_header_payment_panel));
                break;
        }
        mAddToCartTextView = (TextView) view.findViewById(R.id.checkout_add_to_cart_text);
        // Runs last because it needs mAddToCartTextView, which is looked up on the line above.
        setupAddToCartTextView();
    }

    /**
     * Set the new checkout model.
     * @param checkoutModel new model
     */
    public void setCheckoutModel(CheckoutModel checkoutModel) {
        mCheckoutModel = checkoutModel;
    }

    private void setupAddToCartTextView() {
        // Draws the unfocused arrow state at once, so the label is decorated before any focus
        // event arrives.
        changeAddToCartTextView(false);
        mAddToCartTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Record a metric when a user clicks on the button
                mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(
                        new ActionImpressionMetric(
                                mActionImpressionMetricType,
                                mCheckoutModel.getCheckoutItems(),
                                mIngressManager.getCheckoutIngress(),
                                mDetailPageIntentParams));
                // Runs after the metric call, so the impression is recorded before the listener
                // acts on the click.
                mCheckoutUserActionListener.onClickAddToCart();
            }
        });
        mAddToCartTextView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focused) {
                // Passes the new focus state through, so the arrow decoration follows focus both
                // when it is gained and when it is lost.
                changeAddToCartTextView(focused);
            }
        });
    }

    private void changeAddToCartTextView(boolean focused) {
        // Adding a custom trailing arrow here that follows the focus state
        ViewUtils.decorateTextViewWithTrailingArrow(
                mContext, mAddToCartTextView, mAddToCartText, focused, false);
    }
}
