/*
 * Shows a sliding checkout panel listing the customer's billing addresses and sends the chosen one
 * back to the checkout service. Opening the panel runs populateSelectionView, which fetches the
 * available addresses, replaces mCheckoutModel with the response and builds a
 * BillingAddressAdapter whose title names the current payment method. Building that title also
 * stores mPaymentMethodId, which onUpdateBillingAddressSelected later sends with the chosen
 * address id. The adapter's rows call back into this panel through BillingAddressUpdateListener
 * when an address is clicked.
 */
package com.amazon.shoptv.ui.checkout.billingaddresspanel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.amazon.shoptv.R;
import com.amazon.shoptv.dagger2.ActivityDaggerComponent;
import com.amazon.shoptv.model.checkout.BankAccount;
import com.amazon.shoptv.model.checkout.CheckoutAddress;
import com.amazon.shoptv.model.checkout.CheckoutModel;
import com.amazon.shoptv.model.checkout.CreditOrDebitCard;
import com.amazon.shoptv.model.checkout.PaymentMethods;
import com.amazon.shoptv.model.checkout.PurchaseInlineInfo;
import com.amazon.shoptv.platform.IngressManager;
import com.amazon.shoptv.platform.errorhandling.CustomerErrorType;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricType;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.platform.util.SuccessErrorCallback;
import com.amazon.shoptv.service.ErrorDisplayService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSCheckoutService;
import com.amazon.shoptv.ui.checkout.components.CheckoutSlidingPanel;
import com.amazon.shoptv.ui.checkout.components.CheckoutTitleViewHolder;
import com.amazon.shoptv.ui.checkout.interfaces.BillingAddressUpdateListener;
import com.amazon.shoptv.util.CheckoutUtils;

import java.util.List;

import javax.inject.Inject;

public class CheckoutBillingAddressSlidingPanel extends CheckoutSlidingPanel implements BillingAddressUpdateListener {

    @Inject
    TVSSCheckoutService mCheckoutService;
    @Inject
    Context mContext;
    @Inject
    ErrorDisplayService mErrorDisplayService;
    @Inject
    IngressManager mIngressManager;

    /**
     * Id of the bank account or card shown in the title; set only by getPaymentMethodString, so it
     * stays null until addresses have loaded and the adapter has been built.
     */
    private String mPaymentMethodId;

    @Override
    protected void populateSelectionView() {
        getAvailableBillingAddresses();
    }

    /**
     * Returns null, not an empty list, when the model has no inline info; callers must check for
     * both.
     */
    private List<CheckoutAddress> getBillingAddresses() {
        if (mCheckoutModel.getPurchaseInlineInfo() == null) {
            return null;
        }

        return mCheckoutModel.getPurchaseInlineInfo().getBillingAddressesAvailable();
    }

    @Override
    public void injectFragment(ActivityDaggerComponent daggerComponent) {
        daggerComponent.inject(this);
    }

    /**
     * Closes the panel and marks the options as updated before the request is made. The request
     * then uses mPaymentMethodId from the last adapter build.
     */
    @Override
    public void onUpdateBillingAddressSelected(String addressId) {
        setDidUpdateOptions(true);
        close();

        logMetric(ActionImpressionMetricType.CHECKOUT_BILLING_ADDRESS_SELECTED);
        mCheckoutService.billingAddressPut(mCheckoutModel, mPaymentMethodId, addressId, new Callback<CheckoutModel>() {
            @Override
            public void onSuccess(CheckoutModel checkoutModel) {
                // On success, the cached inline info is cleared and listeners are told, so the new
                // billing address is read again.
                invalidateInlineInfo();
                notifyCheckoutModelChanged();
            }

            @Override
            public void onError(Exception error) {
                mErrorDisplayService.showErrorMessageDialog(CheckoutUtils.createCustomerError(mContext, mCheckoutModel.getCheckoutItems(), CustomerErrorType.CS31, null, error, mIngressManager));
                hideLoadingOverlay();
            }

            @Override
            public void onCancel() {
                hideLoadingOverlay();
            }
        });
    }

    /**
     * Success with a null or empty list shows an "add billing address" message instead of the
     * list; a failed request shows a CS30 error dialog and leaves the panel as it was.
     */
    private void getAvailableBillingAddresses() {
        // Inside the anonymous callback `this` would mean the callback, so the panel is captured
        // here to serve as the adapter's click listener.
        final CheckoutBillingAddressSlidingPanel listener = this;

        mCheckoutService.billingAddressesAvailableGet(mCheckoutModel, new SuccessErrorCallback<CheckoutModel>() {
            @Override
            public void onSuccess(CheckoutModel checkoutModel) {
                // Stops the response from touching views once the activity is gone.
                if (isActivityKilled()) {
                    return;
                }

                // The response replaces the whole model, so getBillingAddresses and
                // getPaymentMethodString below read the fresh data.
                mCheckoutModel = checkoutModel;
                List<CheckoutAddress> billingAddresses = getBillingAddresses();

                if (billingAddresses != null && !billingAddresses.isEmpty()) {
                    BillingAddressAdapter adapter = new BillingAddressAdapter(billingAddresses, getPaymentMethodString(), listener);
                    setupSlidingPanelAndMakeVisible(adapter, getString(R.string.checkout_billing_address_info_message));
                } else {
                    logMetric(ActionImpressionMetricType.CHECKOUT_NO_BILLING_ADDRESS_AVAILABLE_DISPLAYED);
                    showNoDataMessage(mContext.getString(R.string.checkout_add_billing_address));
                }
            }

            @Override
            public void onError(Exception error) {
                mErrorDisplayService.showErrorMessageDialog(CheckoutUtils.createCustomerError(mContext, mCheckoutModel.getCheckoutItems(), CustomerErrorType.CS30, null, error, mIngressManager));
            }
        });
    }

    /**
     * A bank account wins over a card when both exist. With neither, or with no inline info, this
     * returns null and leaves mPaymentMethodId unchanged.
     */
    private String getPaymentMethodString() {
        PaymentMethods paymentMethods = null;
        if (mCheckoutModel.getPurchaseInlineInfo() != null) {
            paymentMethods = mCheckoutModel.getPurchaseInlineInfo().getPaymentMethods();
        }
        if (paymentMethods == null) {
            return null;
        }

        BankAccount bankAccount = paymentMethods.getBankAccount();
        CreditOrDebitCard creditOrDebitCard = paymentMethods.getCreditOrDebitCard();

        String paymentMethodString = null;

        if (bankAccount != null) {
            paymentMethodString = String.format(mContext.getString(R.string.checkout_payment_method_template), bankAccount.getBankName(), bankAccount.getEndingIn());
            mPaymentMethodId = bankAccount.getBankId();
        } else if (creditOrDebitCard != null) {
            paymentMethodString = String.format(mContext.getString(R.string.checkout_payment_method_template), creditOrDebitCard.getIssuerDetails(), creditOrDebitCard.getEndingIn());
            mPaymentMethodId = creditOrDebitCard.getCardId();
        }

        return paymentMethodString;
    }

    /**
     * Row 0 is a title and rows 1..n are addresses, so each address sits one row below its list
     * index.
     */
    public class BillingAddressAdapter extends RecyclerView.Adapter {
        private List<CheckoutAddress> mBillingAddresses;
        private String mPaymentMethodString;
        private BillingAddressUpdateListener mBillingAddressUpdateListener;

        public BillingAddressAdapter(List<CheckoutAddress> billingAddresses, String paymentMethodString, BillingAddressUpdateListener billingAddressUpdateListener) {
            mBillingAddresses = billingAddresses;
            mPaymentMethodString = paymentMethodString;
            mBillingAddressUpdateListener = billingAddressUpdateListener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType != 0) {
                return CheckoutBillingAddressViewHolder.newInstance(parent, mBillingAddressUpdateListener);
            }

            return CheckoutTitleViewHolder.newInstance(parent);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder.getItemViewType() != 0) {
                ((CheckoutBillingAddressViewHolder) holder)
                        .bind(mBillingAddresses.get(position - 1), isFirstChild(position));

            } else {
                String title;

                // A null payment string selects the "no card" title instead of the template.
                if (mPaymentMethodString != null) {
                    title = String.format(mContext.getString(R.string.checkout_billing_address_template), mPaymentMethodString);
                } else {
                    title = mContext.getString(R.string.checkout_billing_address_no_card);
                }

                ((CheckoutTitleViewHolder) holder).setTitle(title);
            }
        }

        @Override
        public int getItemCount() {
            // One extra row for the title: 3 addresses give 4 rows, and row 2 binds address index
            // 1.
            return mBillingAddresses.size() + 1;
        }

        /**
         * Row 1 holds the first address, because row 0 is the title.
         */
        private boolean isFirstChild(int position) {
            return position == 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return 0;
            }
            return 1;
        }
    }
}
