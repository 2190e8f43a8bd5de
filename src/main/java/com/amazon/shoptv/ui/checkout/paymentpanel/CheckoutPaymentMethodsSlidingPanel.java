/*
 * Loads the customer's available payment methods from the checkout service, shows them as
 * sectioned rows in a sliding panel, and sends the chosen method back to the service.
 * populateSelectionView starts the fetch; on success a PaymentMethodsAdapter is built, which
 * computes the ordered row-type list in mItemPositions and the row of the current method. Row taps
 * return through onUpdatePaymentMethodSelected, which either hands a card to the address-challenge
 * or expired-card handler or calls putPaymentMethodsToService. Those handlers report back through
 * onAddressChallengeSuccess and onExpiryDateSelected, which also end in
 * putPaymentMethodsToService. mCheckoutModel, mAvailablePaymentMethods and mItemPositions are
 * shared between the panel and its adapter.
 */
package com.amazon.shoptv.ui.checkout.paymentpanel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.shoptv.R;
import com.amazon.shoptv.dagger2.ActivityDaggerComponent;
import com.amazon.shoptv.model.checkout.Balance;
import com.amazon.shoptv.model.checkout.BankAccount;
import com.amazon.shoptv.model.checkout.CheckoutModel;
import com.amazon.shoptv.model.checkout.CreditOrDebitCard;
import com.amazon.shoptv.model.checkout.GiftCardAndPromo;
import com.amazon.shoptv.model.checkout.PaymentMethodCardExpiry;
import com.amazon.shoptv.model.checkout.PaymentMethods;
import com.amazon.shoptv.model.checkout.PaymentMethodsAvailable;
import com.amazon.shoptv.model.checkout.PaymentType;
import com.amazon.shoptv.platform.IngressManager;
import com.amazon.shoptv.platform.errorhandling.CustomerErrorType;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricType;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.platform.util.SuccessErrorCallback;
import com.amazon.shoptv.service.ErrorDisplayService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSCheckoutService;
import com.amazon.shoptv.ui.checkout.addresschallenge.CheckoutAddressChallengeHandler;
import com.amazon.shoptv.ui.checkout.components.CheckoutAddToCartViewHolder;
import com.amazon.shoptv.ui.checkout.components.CheckoutPanelErrorViewHolder;
import com.amazon.shoptv.ui.checkout.components.CheckoutPanelItemViewHolder;
import com.amazon.shoptv.ui.checkout.components.CheckoutSlidingPanel;
import com.amazon.shoptv.ui.checkout.components.CheckoutSlidingPanelErrorInfo;
import com.amazon.shoptv.ui.checkout.components.CheckoutTitleViewHolder;
import com.amazon.shoptv.ui.checkout.components.CheckoutTwoLineLayout;
import com.amazon.shoptv.ui.checkout.expiredcard.CheckoutExpiredCardHandler;
import com.amazon.shoptv.ui.checkout.interfaces.AddressChallengeSuccessListener;
import com.amazon.shoptv.ui.checkout.interfaces.CheckoutExpiredCardUpdateListener;
import com.amazon.shoptv.ui.checkout.interfaces.CheckoutSlidingPanelLayoutListener;
import com.amazon.shoptv.ui.checkout.interfaces.PaymentMethodUpdateListener;
import com.amazon.shoptv.ui.checkout.interfaces.ReactiveAddToCartProvider;
import com.amazon.shoptv.ui.dp.DetailPageIntentParams;
import com.amazon.shoptv.util.CheckoutUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * An implementation of the CheckoutSlidingPanel class that is used to display the payment methods
 * this user can select for checking out for the current purchase.
 */
public class CheckoutPaymentMethodsSlidingPanel extends CheckoutSlidingPanel
        implements AddressChallengeSuccessListener, CheckoutExpiredCardUpdateListener, PaymentMethodUpdateListener {

    /**
     * Passed as the promo flag on every selection from onUpdatePaymentMethodSelected; nothing in
     * this class reassigns it, so those requests always ask for the promo balance.
     */
    private Boolean shouldUsePromoBalance = true;
    /**
     * Set only when the available-methods fetch succeeds; the gift and combined coverage checks
     * dereference it, so they must run after that fetch.
     */
    private PaymentMethodsAvailable mAvailablePaymentMethods;
    /**
     * Kept in a field, unlike the address-challenge handler, because a failed expiry update in
     * putPaymentMethodsToService reports its error through this handler.
     */
    private CheckoutExpiredCardHandler mExpiredCardHandler;
    /**
     * Row type for each adapter position, written by the PaymentMethodsAdapter constructor and
     * read by the panel to find which gift or promo row to refresh after a toggle.
     */
    private List<PaymentMethodViewHolderType> mItemPositions;

    @Inject
    TVSSCheckoutService mCheckoutService;
    @Inject
    Context mContext;
    @Inject
    DetailPageIntentParams mDetailPageIntentParams;
    @Inject
    ErrorDisplayService mErrorDisplayService;
    @Inject
    IngressManager mIngressManager;

    @Override
    public void injectFragment(final ActivityDaggerComponent component) {
        component.inject(this);
    }

    /**
     * Decides the gift-card flag and the method id to send for a tapped row, or diverts a card
     * that needs attention to its own flow instead of updating at once.
     */
    @Override
    public void onUpdatePaymentMethodSelected(final String paymentMethodId, final PaymentType paymentType) {
        // Final parameters for the API
        String selectedPaymentMethodId = paymentMethodId;
        // Default for any payment type not handled in the switch: keep the gift-card balance
        // exactly as it is applied now.
        boolean applyGiftCardBalance = isGiftCardBeingUsed();

        // Special logic based on payment type being updated
        switch (paymentType) {
            // Choosing a bank keeps the gift-card balance only if it is already applied and does
            // not cover the whole purchase; when the gift card alone covers it, picking a bank
            // drops the gift card.
            case BANK:
                applyGiftCardBalance = !isAvailableGiftValueCoversPurchaseValue() && isGiftCardBeingUsed();
                break;
            case CREDIT_DEBIT_CARD:
                applyGiftCardBalance = !isAvailableGiftValueCoversPurchaseValue() && isGiftCardBeingUsed();
                // The card is looked up in the current purchase info by the tapped id, and the
                // returned card is dereferenced right away, so the id must belong to that info.
                final CreditOrDebitCard creditOrDebitCard = mCheckoutModel
                        .getPurchaseInlineInfo()
                        .getCreditOrDebitCardById(selectedPaymentMethodId);
                // The address challenge is checked before expiry, so a card that needs both goes
                // through the challenge first; onAddressChallengeSuccess then starts the expiry
                // flow. The panel is closed before either flow starts and no update is sent yet.
                if (creditOrDebitCard.isRequiresAddressChallenge()) {
                    close();
                    initAddressChallenge(creditOrDebitCard);
                    return;
                } else if (creditOrDebitCard.getExpiry().isExpired()) {
                    close();
                    initExpiredCardUpdate(creditOrDebitCard);
                    return;
                }
                break;
            case GIFT_CARD:
                // Toggle the gift card balance unless it already covers the purchase and is in use
                if (!isAvailableGiftValueCoversPurchaseValue() || !isGiftCardBeingUsed()) {
                    // Worked cases: balance does not cover and is applied, so the flag becomes
                    // false (turn off); balance covers and is not applied, so it becomes true;
                    // balance covers and is applied, so this is skipped and the flag stays true.
                    applyGiftCardBalance = !isGiftCardBeingUsed();
                }
                // A gift-card toggle keeps the card or bank already chosen, so the id sent is the
                // current one, or null if neither is set.
                selectedPaymentMethodId = getCurrentPaymentMethodId();
                break;
            // Promo rows only show the applied promo; a tap returns before anything is sent to the
            // service.
            case PROMO:
                return;
            default:
                break;
        }

        // For card and bank rows no expiry is sent, and this call closes the panel; for a gift
        // toggle that does not cover the purchase the panel stays open.
        putPaymentMethodsToService(
                selectedPaymentMethodId,
                paymentType,
                applyGiftCardBalance,
                shouldUsePromoBalance,
                null);
    }

    /**
     * Hook from the base panel; the rows are built only after the service returns, in
     * getAvailablePaymentMethodsFromService.
     */
    @Override
    protected void populateSelectionView() {
        getAvailablePaymentMethodsFromService();
    }

    /**
     * Called by the address-challenge handler this panel registers itself with; the card is looked
     * up again from the current model by the id the handler reports.
     */
    @Override
    public void onAddressChallengeSuccess(final String cardId) {
        logMetric(ActionImpressionMetricType.CHECKOUT_ADDRESS_CHALLENGE_COMPLETED);
        // User now passed address challenge for the saved card they tried to use it again for confirmation
        final CreditOrDebitCard creditOrDebitCard =
                mCheckoutModel.getPurchaseInlineInfo().getCreditOrDebitCardById(cardId);
        // The loading overlay is hidden before the expiry dialog flow starts, because no service
        // request follows here.
        if (creditOrDebitCard.getExpiry().isExpired()) {
            hideLoadingOverlay();
            initExpiredCardUpdate(creditOrDebitCard);
        } else {
            // Resends the card keeping whatever gift and promo balances are applied now, unlike a
            // fresh tap, which may drop a gift card that covers the purchase.
            putPaymentMethodsToService(cardId,
                    PaymentType.CREDIT_DEBIT_CARD,
                    isGiftCardBeingUsed(),
                    isPromoBalanceBeingUsed(),
                    null);
        }
    }

    /**
     * Called by the expired-card handler once a new date is chosen; the non-null expiry is what
     * makes putPaymentMethodsToService route a failure back to that handler.
     */
    @Override
    public void onExpiryDateSelected(final String paymentMethodId, final PaymentMethodCardExpiry expiry) {
        showLoadingOverlay();
        putPaymentMethodsToService(paymentMethodId,
                PaymentType.CREDIT_DEBIT_CARD,
                isGiftCardBeingUsed(),
                isPromoBalanceBeingUsed(),
                expiry);
    }

    /**
     * The handler gets the service, the current model, the model-update listener and this panel as
     * its success listener, and then runs on its own; no reference to it is kept.
     */
    private void initAddressChallenge(final CreditOrDebitCard creditOrDebitCard) {
        logMetric(ActionImpressionMetricType.CHECKOUT_ADDRESS_CHALLENGE_SELECTED);
        final CheckoutAddressChallengeHandler addressChallengeHandler = new CheckoutAddressChallengeHandler(
                mCheckoutService,
                creditOrDebitCard,
                mFragmentManager,
                getActivity(),
                mLoadingOverlayProvider);
        addressChallengeHandler.setAddressChallengeSuccessListener(this);
        addressChallengeHandler.setCheckoutModelUpdateListener(mCheckoutModelUpdateListener);
        addressChallengeHandler.setCheckoutModel(mCheckoutModel);
        addressChallengeHandler.setErrorDisplayService(mErrorDisplayService);
        addressChallengeHandler.setIngressManager(mIngressManager);
        addressChallengeHandler.start();
    }

    private void initExpiredCardUpdate(final CreditOrDebitCard creditOrDebitCard) {
        logMetric(ActionImpressionMetricType.CHECKOUT_EXPIRED_CARD_SELECTED);
        // Each expired-card attempt replaces the previous handler, so a later error always goes to
        // the handler of the latest attempt.
        mExpiredCardHandler = new CheckoutExpiredCardHandler(
                creditOrDebitCard,
                mFragmentManager,
                mContext,
                mIngressManager);
        mExpiredCardHandler.setCheckoutModel(mCheckoutModel);
        mExpiredCardHandler.setErrorDisplayService(mErrorDisplayService);
        mExpiredCardHandler.setCheckoutExpiredCardUpdateListener(this);
        mExpiredCardHandler.start();
    }

    /**
     * Reads the payment methods applied to the purchase now, not the available ones: the gift card
     * counts as in use when the applied gift-and-promo part has a gift card entry.
     */
    private boolean isGiftCardBeingUsed() {
        final GiftCardAndPromo giftCardAndPromo = getPaymentMethod().getGiftCardAndPromo();
        if (giftCardAndPromo != null) {
            return giftCardAndPromo.getGiftCard() != null;
        }

        return false;
    }

    /**
     * Same test as isGiftCardBeingUsed, but for the promo entry of the applied methods.
     */
    private boolean isPromoBalanceBeingUsed() {
        final GiftCardAndPromo giftCardAndPromo = getPaymentMethod().getGiftCardAndPromo();
        if (giftCardAndPromo != null) {
            return giftCardAndPromo.getPromo() != null;
        }

        return false;
    }

    private PaymentMethodsAvailable getAvailablePaymentMethods() {
        return mCheckoutModel.getPurchaseInlineInfo().getPaymentMethodsAvailable();
    }

    private PaymentMethods getPaymentMethod() {
        return mCheckoutModel.getPurchaseInlineInfo().getPaymentMethods();
    }

    /**
     * When the activity calls for reactive add-to-cart, the panel closes and hands off to that
     * flow; otherwise the panel shows a prompt to add a payment method.
     */
    private void handleNoPaymentMethodsAvailable() {
        logMetric(ActionImpressionMetricType.CHECKOUT_NO_PAYMENT_METHODS_AVAILABLE_DISPLAYED);
        if (CheckoutUtils.shouldTriggerReactiveAddToCart(getActivity())) {
            close();
            mReactiveAddToCartProvider.triggerAddToCart(ReactiveAddToCartProvider.ReactiveAddToCartType.NO_PAYMENT_METHODS);
        } else {
            showNoDataMessage(getString(R.string.checkout_payment_method_add_payment_method));
        }
    }

    /**
     * The request is made with the current model, and the response replaces it, so every later
     * lookup in this class reads the refreshed purchase info.
     */
    private void getAvailablePaymentMethodsFromService() {
        mCheckoutService.paymentMethodsAvailableGet(mCheckoutModel, new SuccessErrorCallback<CheckoutModel>() {
            @Override
            public void onSuccess(final CheckoutModel response) {
                // The callback may arrive after the activity is gone; without this return it would
                // go on to build views on a dead activity.
                if (isActivityKilled()) {
                    return;
                }
                mCheckoutModel = response;
                mAvailablePaymentMethods = getAvailablePaymentMethods();
                int paymentMethodsAvailableCount = 0;
                boolean isAvailableGiftValueOrCombinedBalanceCoversPurchaseValue = false;

                if (mAvailablePaymentMethods != null) {
                    // Only banks and cards are counted; gift and promo balances are judged
                    // separately by whether their combined value covers the purchase.
                    paymentMethodsAvailableCount = mAvailablePaymentMethods.getBankAccountsCount() +
                            +mAvailablePaymentMethods.getCreditOrDebitCardsCount();
                    isAvailableGiftValueOrCombinedBalanceCoversPurchaseValue = isAvailableCombinedBalanceCoversPurchaseValue();
                }

                // Example: zero cards and zero banks but a combined gift-and-promo balance that
                // covers the purchase still shows the panel, with only the gift and promo section;
                // with the same counts and no cover the no-methods path runs.
                if (mAvailablePaymentMethods == null || (paymentMethodsAvailableCount == 0 && !isAvailableGiftValueOrCombinedBalanceCoversPurchaseValue)) {
                    handleNoPaymentMethodsAvailable();
                } else {
                    // The adapter is also the layout listener, so the panel can scroll to the
                    // current method once the first layout finishes.
                    final PaymentMethodsAdapter viewHolderAdapter =
                            new PaymentMethodsAdapter(mAvailablePaymentMethods,
                                    CheckoutPaymentMethodsSlidingPanel.this);
                    setLayoutListener(viewHolderAdapter);
                    setupSlidingPanelAndMakeVisible(viewHolderAdapter,
                            getString(R.string.checkout_payment_method_educational_message));
                }
            }

            // A failed fetch shows the CS34 customer error dialog built from the current checkout
            // items; no rows are shown.
            @Override
            public void onError(final Exception error) {
                mErrorDisplayService.showErrorMessageDialog(CheckoutUtils.createCustomerError(
                        mContext,
                        mCheckoutModel.getCheckoutItems(),
                        CustomerErrorType.CS34,
                        null,
                        error,
                        mIngressManager));
            }
        });
    }

    /**
     * Sends the selection to the service; newExpiryDate is non-null only for an expired-card
     * update, and that choice decides how a failure is reported.
     */
    private void putPaymentMethodsToService(final String paymentMethodId,
                                            final PaymentType paymentType,
                                            final boolean applyGiftCardBalance,
                                            final boolean applyPromoBalance,
                                            final PaymentMethodCardExpiry newExpiryDate) {
        // A gift tap counts as an in-place toggle only when the gift balance does not cover the
        // purchase; a covering gift card acts as a full selection and closes the panel like a card
        // or bank.
        final boolean isGiftCardToggleButtonSelected =
                paymentType.equals(PaymentType.GIFT_CARD) && !isAvailableGiftValueCoversPurchaseValue();
        final boolean isPromoToggleButtonSelected = paymentType.equals(PaymentType.PROMO);

        // Full selections mark the options as changed and close the panel before the request is
        // sent; toggles leave it open so their row can be refreshed in place.
        if (!isGiftCardToggleButtonSelected && !isPromoToggleButtonSelected) {
            setDidUpdateOptions(true);
            close();
        }

        logMetric(ActionImpressionMetricType.CHECKOUT_PAYMENT_METHOD_SELECTED);
        mCheckoutService.paymentMethodsPut(mCheckoutModel,
                paymentMethodId,
                paymentType,
                applyGiftCardBalance,
                applyPromoBalance,
                newExpiryDate,
                new Callback<CheckoutModel>() {
                    @Override
                    public void onSuccess(final CheckoutModel response) {
                        // Only the toggled row is redrawn; its position is found in
                        // mItemPositions, and getItemPositionForType returns -1 when that row type
                        // is not in the list.
                        if (isGiftCardToggleButtonSelected) {
                            mRecyclerView.getAdapter().notifyItemChanged(
                                    getItemPositionForType(PaymentMethodViewHolderType.GIFT_ITEM));
                        } else if (isPromoToggleButtonSelected) {
                            mRecyclerView.getAdapter().notifyItemChanged(
                                    getItemPositionForType(PaymentMethodViewHolderType.PROMO_ITEM));
                        }
                        // After any success the inline info is marked stale and listeners are told
                        // the checkout model changed.
                        invalidateInlineInfo();
                        notifyCheckoutModelChanged();
                        if (newExpiryDate != null) {
                            logMetric(ActionImpressionMetricType.CHECKOUT_EXPIRED_CARD_UPDATED);
                        }
                    }

                    // The overlay is hidden on both error and cancel, since the expiry and
                    // address-challenge paths may have shown it before this request.
                    @Override
                    public void onError(final Exception error) {
                        hideLoadingOverlay();
                        // An ordinary selection failure shows the CS33 dialog; an expiry update
                        // failure goes to the expired-card handler so the customer can pick
                        // another date.
                        if (newExpiryDate == null) {
                            mErrorDisplayService.showErrorMessageDialog(CheckoutUtils.createCustomerError(
                                    mContext,
                                    mCheckoutModel.getCheckoutItems(),
                                    CustomerErrorType.CS33,
                                    null,
                                    error,
                                    mIngressManager));
                        } else {
                            mExpiredCardHandler.showInvalidDialog(error);
                        }
                    }

                    @Override
                    public void onCancel() {
                        hideLoadingOverlay();
                    }
                });
    }

    /**
     * Returns the id of the card applied to the purchase, falling back to the bank account, and
     * null when neither or no payment methods are set.
     */
    private String getCurrentPaymentMethodId() {
        final PaymentMethods paymentMethods = getPaymentMethod();
        String paymentMethodId = null;
        if (paymentMethods == null) {
            return paymentMethodId;
        }
        final CreditOrDebitCard creditOrDebitCard = paymentMethods.getCreditOrDebitCard();
        final BankAccount bankAccount = paymentMethods.getBankAccount();
        if (creditOrDebitCard != null) {
            paymentMethodId = creditOrDebitCard.getCardId();
        } else if (bankAccount != null) {
            paymentMethodId = bankAccount.getBankId();
        }

        return paymentMethodId;
    }

    /**
     * Linear scan that returns the first position with the given type, or -1 if there is none;
     * mItemPositions must already be built by the adapter.
     */
    private int getItemPositionForType(final PaymentMethodViewHolderType paymentMethodViewHolderType) {
        for (int i = 0; i < mItemPositions.size(); i++) {
            if (mItemPositions.get(i).equals(paymentMethodViewHolderType)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Uses the available methods, not the applied ones; false when there is no gift-and-promo part
     * or no gift card balance.
     */
    private boolean isAvailableGiftValueCoversPurchaseValue() {
        final GiftCardAndPromo giftCardAndPromo = mAvailablePaymentMethods.getGiftCardAndPromo();
        if (giftCardAndPromo != null) {
            final Balance available = giftCardAndPromo.getGiftCard();
            if (available != null) {
                return available.isCoversPurchaseValue();
            }
        }
        return false;
    }

    /**
     * Same as the gift check but for the combined gift-and-promo balance; it decides whether a
     * customer with no cards or banks still gets the panel.
     */
    private boolean isAvailableCombinedBalanceCoversPurchaseValue() {
        final GiftCardAndPromo giftCardAndPromo = mAvailablePaymentMethods.getGiftCardAndPromo();
        if (giftCardAndPromo != null) {
            final Balance combined = giftCardAndPromo.getCombined();
            if (combined != null) {
                return combined.isCoversPurchaseValue();
            }
        }

        return false;
    }

    /**
     * Enumeration used to determine which type of view holder should be used with a row in the recycler view.
     */
    public enum PaymentMethodViewHolderType {
        /**
         * The ordinal of each constant is the RecyclerView view type: getItemViewType returns it
         * and onCreateViewHolder maps it back with values(), so both sides stay in step whatever
         * the order.
         */
        CARD_HEADER, CARD_ITEM, BANK_HEADER, BANK_ITEM, GIFT_PROMO_HEADER, GIFT_ITEM, PROMO_ITEM, ERROR_MESSAGE, ADD_TO_CART
    }

    /**
     * This class defines the adapter which is used to initialize the RecyclerView and
     * handle the RecyclerView.ViewHolders
     */
    public class PaymentMethodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CheckoutSlidingPanelLayoutListener {

        /**
         * Set only while building the row list, when the first row is an error message; it shifts
         * every index calculation below by one.
         */
        private CheckoutSlidingPanelErrorInfo mErrorInfo;
        /**
         * Adapter position of the current method's row, or -1 when none was found while the rows
         * were built.
         */
        private int mCurrentPaymentMethodIndex;
        private PaymentMethodUpdateListener mPaymentMethodUpdateListener;
        private String mCurrentPaymentMethodId;

        protected PaymentMethodsAvailable paymentMethodsAvailable;

        /**
         * The order of these steps matters: the index is reset to -1 and the current id read
         * before the row list is built, because building the rows compares each card and bank id
         * with that id and writes the index.
         */
        public PaymentMethodsAdapter(final PaymentMethodsAvailable paymentMethodsAvailable,
                                     final PaymentMethodUpdateListener paymentMethodUpdateListener) {
            this.paymentMethodsAvailable = paymentMethodsAvailable;
            mCurrentPaymentMethodIndex = -1;
            mCurrentPaymentMethodId = getCurrentPaymentMethodId();
            mItemPositions = generatePositionsForItemTypes();
            this.mPaymentMethodUpdateListener = paymentMethodUpdateListener;
        }


        /**
         * Brings the current method's row into view after layout; nothing happens when no current
         * row was found.
         */
        @Override
        public void onLayoutComplete() {
            if (mCurrentPaymentMethodIndex == -1) {
                return;
            }

            mRecyclerView.scrollToPosition(mCurrentPaymentMethodIndex);
        }

        /**
         * Gives focus to the current method's row when it attaches, unless focus is already inside
         * the list.
         */
        @Override
        public void onViewAttachedToWindow(final RecyclerView.ViewHolder viewHolder) {
            super.onViewAttachedToWindow(viewHolder);

            int position = viewHolder.getAdapterPosition();

            if (!(viewHolder instanceof CheckoutPaymentMethodsViewHolder)) {
                return;
            }

            // Without this return, every attach while the customer moves through the list would
            // pull focus back to the current row.
            if (mRecyclerView.getFocusedChild() != null) {
                // something is already focused in recycler view, don't mess with focus
                return;
            }

            // With no current method, focus goes to the first row after the section header, one
            // further down when an error row sits at the top (position 1, or 2 with an error).
            if (mCurrentPaymentMethodIndex == -1) {
                mCurrentPaymentMethodIndex = 1;
                if (mErrorInfo != null) {
                    mCurrentPaymentMethodIndex++;
                }
            }

            if (position == mCurrentPaymentMethodIndex) {
                viewHolder.itemView.requestFocus();
            }
        }

        /**
         * viewType is an enum ordinal from getItemViewType; gift, promo, card and bank rows all
         * use the same selectable holder, and the headers share one title holder.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
            final PaymentMethodViewHolderType viewHolderType = PaymentMethodViewHolderType.values()[viewType];

            switch (viewHolderType) {
                case GIFT_PROMO_HEADER:
                case CARD_HEADER:
                case BANK_HEADER:
                    return CheckoutTitleViewHolder.newInstance(viewGroup);
                case GIFT_ITEM:
                case PROMO_ITEM:
                    return CheckoutPaymentMethodsViewHolder.newInstance(viewGroup, mPaymentMethodUpdateListener);
                case CARD_ITEM:
                case BANK_ITEM:
                    return CheckoutPaymentMethodsViewHolder.newInstance(viewGroup, mPaymentMethodUpdateListener);
                case ERROR_MESSAGE:
                    return CheckoutPanelErrorViewHolder.newInstance(viewGroup);
                case ADD_TO_CART:
                    return CheckoutAddToCartViewHolder.newInstance(viewGroup,
                            CheckoutAddToCartViewHolder.ParentPanelType.PAYMENT_PANEL, mCheckoutUserActionListener, mMobileAnalyticsMetricsLogger, mDetailPageIntentParams,
                            mIngressManager);
                default:
                    return null;
            }
        }

        /**
         * Binds each row from its type in mItemPositions, then sets or clears the holder's
         * scroll-to target.
         */
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
            int itemPosition = -1;
            final PaymentMethodViewHolderType viewHolderType = mItemPositions.get(position);

            // Render the item in the holder
            switch (viewHolderType) {
                case GIFT_PROMO_HEADER:
                    final CheckoutTitleViewHolder promoTitleViewHolder = (CheckoutTitleViewHolder) viewHolder;
                    promoTitleViewHolder.setTitle(mContext.getString(R.string.checkout_payment_method_promo_section_header));
                    break;
                case CARD_HEADER:
                    final CheckoutTitleViewHolder cardsTitleViewHolder = (CheckoutTitleViewHolder) viewHolder;
                    cardsTitleViewHolder.setTitle(mContext.getString(R.string.checkout_payment_method_cards_section_header));
                    break;
                case BANK_HEADER:
                    final CheckoutTitleViewHolder bankTitleViewHolder = (CheckoutTitleViewHolder) viewHolder;
                    bankTitleViewHolder.setTitle(mContext.getString(R.string.checkout_payment_method_bank_section_header));
                    break;
                case GIFT_ITEM:
                    final CheckoutPaymentMethodsViewHolder giftPaymentsViewHolder = (CheckoutPaymentMethodsViewHolder) viewHolder;
                    giftPaymentsViewHolder.setPaymentType(PaymentType.GIFT_CARD);
                    // A gift card that covers the whole purchase is shown as a one-line selectable
                    // row whose selected state follows whether it is applied.
                    if (isAvailableGiftValueCoversPurchaseValue()) {
                        if (isGiftCardBeingUsed()) {
                            giftPaymentsViewHolder.setSelected(true);
                        } else {
                            giftPaymentsViewHolder.setSelected(false);
                        }
                        giftPaymentsViewHolder.setTextPosition(CheckoutTwoLineLayout.TextPosition.SHOW_TOP_TEXT_VIEW);
                        final String giftCardDisplay = String.format(mContext.getString(R.string.checkout_gift_card_display_format), paymentMethodsAvailable.getGiftCardDisplayString());
                        giftPaymentsViewHolder.setTopText(giftCardDisplay);
                    } else {
                        // Otherwise it is a two-line toggle without an image, whose second line
                        // reads yes or no depending on whether the balance is applied.
                        giftPaymentsViewHolder.setTextPosition(CheckoutTwoLineLayout.TextPosition.SHOW_BOTH_TEXT_VIEWS);
                        giftPaymentsViewHolder.setImageVisibility(View.GONE);
                        final String giftCardDisplay = String.format(mContext.getString(R.string.checkout_gift_card_display_format), paymentMethodsAvailable.getGiftCardDisplayString());
                        giftPaymentsViewHolder.setTopText(giftCardDisplay);
                        if (isGiftCardBeingUsed()) {
                            giftPaymentsViewHolder.setBottomText(mContext.getString(R.string.checkout_payment_method_apply_promo_gift_yes));
                        } else {
                            giftPaymentsViewHolder.setBottomText(mContext.getString(R.string.checkout_payment_method_apply_promo_gift_no));
                        }
                    }
                    break;
                // The promo row always reads as applied; tapping it sends nothing, as
                // onUpdatePaymentMethodSelected returns for PROMO.
                case PROMO_ITEM:
                    final CheckoutPaymentMethodsViewHolder promoPaymentsViewHolder = (CheckoutPaymentMethodsViewHolder) viewHolder;
                    promoPaymentsViewHolder.setPaymentType(PaymentType.PROMO);
                    promoPaymentsViewHolder.setTextPosition(CheckoutTwoLineLayout.TextPosition.SHOW_BOTH_TEXT_VIEWS);
                    promoPaymentsViewHolder.setImageVisibility(View.GONE);
                    promoPaymentsViewHolder.setTopText(String.format(mContext.getString(R.string.checkout_promo_display_applied_format), paymentMethodsAvailable.getPromoDisplayString()));
                    promoPaymentsViewHolder.setBottomText(mContext.getString(R.string.checkout_payment_method_apply_promo_gift_yes));
                    break;
                case CARD_ITEM:
                    // Converts the adapter position to an index in the card list; see
                    // getCalculatedItemIndex for the offsets.
                    itemPosition = getCalculatedItemIndex(position, PaymentType.CREDIT_DEBIT_CARD);
                    final CreditOrDebitCard creditOrDebitCard = paymentMethodsAvailable.getCreditOrDebitCards().get(itemPosition);
                    final CheckoutPaymentMethodsViewHolder creditCardViewHolder = (CheckoutPaymentMethodsViewHolder) viewHolder;
                    creditCardViewHolder.setPaymentId(creditOrDebitCard.getCardId());
                    creditCardViewHolder.setPaymentType(PaymentType.CREDIT_DEBIT_CARD);
                    // The third argument marks the current card; the fourth flags a card that
                    // needs an address challenge or has expired, the same cases that divert a tap
                    // away from a direct update.
                    creditCardViewHolder.updateBankOrCardDetails(
                            creditOrDebitCard.getNameOnCard(),
                            String.format(mContext.getString(R.string.checkout_payment_method_template), creditOrDebitCard.getIssuerDetails(), creditOrDebitCard.getEndingIn()),
                            creditOrDebitCard.getCardId().equals(mCurrentPaymentMethodId),
                            creditOrDebitCard.isRequiresAddressChallenge() || creditOrDebitCard.getExpiry().isExpired());
                    break;
                case BANK_ITEM:
                    // Bank rows are offset by the whole card section; banks are never flagged for
                    // attention.
                    itemPosition = getCalculatedItemIndex(position, PaymentType.BANK);
                    final BankAccount bankAccount = paymentMethodsAvailable.getBankAccounts().get(itemPosition);
                    final CheckoutPaymentMethodsViewHolder bankViewHolder = (CheckoutPaymentMethodsViewHolder) viewHolder;
                    bankViewHolder.setPaymentId(bankAccount.getBankId());
                    bankViewHolder.setPaymentType(PaymentType.BANK);
                    bankViewHolder.updateBankOrCardDetails(
                            bankAccount.getAccountHolderName(),
                            String.format(mContext.getString(R.string.checkout_payment_method_template), bankAccount.getBankName(), bankAccount.getEndingIn()),
                            bankAccount.getBankId().equals(mCurrentPaymentMethodId),
                            false);
                    break;
                case ERROR_MESSAGE:
                    final CheckoutPanelErrorViewHolder errorViewHolder = (CheckoutPanelErrorViewHolder) viewHolder;
                    errorViewHolder.updateError(mErrorInfo);
                    break;
                case ADD_TO_CART:
                    final CheckoutAddToCartViewHolder checkoutAddToCartViewHolder = (CheckoutAddToCartViewHolder) viewHolder;
                    checkoutAddToCartViewHolder.setCheckoutModel(mCheckoutModel);
                    break;
            }

            // scroll logic
            if (itemPosition == 0) {
                // Only the first card or first bank row has item index 0; it gets a scroll target
                // one row above it, and one more above when an error row exists. Example with
                // error, header, card: the card at position 2 targets 0.
                itemPosition = position - 1;
                if (mErrorInfo != null) {
                    itemPosition--;
                }
            } else {
                itemPosition = position;
            }

            // All other rows keep itemPosition equal to position and have any old scroll listener
            // removed, since holders are reused across rows.
            if (itemPosition != position) {
                ((CheckoutPanelItemViewHolder) viewHolder).changeScrollToPosition(mRecyclerView, itemPosition);
            } else {
                if (viewHolder instanceof CheckoutPanelItemViewHolder) {
                    ((CheckoutPanelItemViewHolder) viewHolder).removeScrollListener();
                }
            }
        }

        /**
         * Both the count and the view types come from the same list, so they cannot disagree.
         */
        @Override
        public int getItemCount() {
            return mItemPositions.size();
        }

        @Override
        public int getItemViewType(final int position) {
            return mItemPositions.get(position).ordinal();
        }

        /**
         * Example with no error and two cards: rows are header 0, cards 1 and 2, bank header 3,
         * bank 4; a card at 2 gives 1, and the bank at 4 gives 4 - 3 - 1 = 0. An error row first
         * adds one to each position before this.
         */
        private int getCalculatedItemIndex(int position, final PaymentType paymentType) {
            if (mErrorInfo != null) {
                --position;
            }

            switch (paymentType) {
                case CREDIT_DEBIT_CARD:
                    --position;
                    break;
                case BANK:
                    position = position - getCreditOrDebitCardsSectionItemCount() - 1;
                    break;
            }

            return position;
        }

        /**
         * Builds rows in a fixed order: optional error message, cards, banks, gift and promo, then
         * add-to-cart. It also sets mErrorInfo and the current-row index as it goes.
         */
        private List<PaymentMethodViewHolderType> generatePositionsForItemTypes() {
            final List<PaymentMethodViewHolderType> itemTypes = new ArrayList<>();
            // An error row asks the customer to verify payment when the current card needs an
            // address challenge or has expired.
            final CreditOrDebitCard creditOrDebitCard = mCheckoutModel
                    .getPurchaseInlineInfo()
                    .getCreditOrDebitCardById(mCurrentPaymentMethodId);
            // add error info if need be
            if (creditOrDebitCard != null &&
                    (creditOrDebitCard.isRequiresAddressChallenge() || creditOrDebitCard.getExpiry().isExpired())) {
                itemTypes.add(PaymentMethodViewHolderType.ERROR_MESSAGE);
                mErrorInfo = new CheckoutSlidingPanelErrorInfo(
                        getString(R.string.checkout_payment_method_verify_payment), null);
            }
            // When nothing is selected and the gift card alone does not cover the purchase, the
            // error row asks the customer to pick a method.
            if (mCurrentPaymentMethodId == null && !isAvailableGiftValueCoversPurchaseValue()) {
                itemTypes.add(PaymentMethodViewHolderType.ERROR_MESSAGE);
                mErrorInfo = new CheckoutSlidingPanelErrorInfo(getString(R.string.checkout_select_a_payment_method), null);
            }

            // Setup cards section
            if (paymentMethodsAvailable.getCreditOrDebitCardsCount() > 0) {
                // Card and bank sections get a header row only when they have at least one item,
                // which getCreditOrDebitCardsSectionItemCount relies on.
                generateCardsSectionIndices(itemTypes);
            }

            // Setup bank account section
            if (paymentMethodsAvailable.getBankAccountsCount() > 0) {
                generateBankSectionIndices(itemTypes);
            }

            // Setup gift and promo section
            if (paymentMethodsAvailable.getGiftOrPromoCount() > 0) {
                // Sections are added in this order, so a later match overwrites the current index:
                // an applied promo takes focus over a selected card.
                itemTypes.add(PaymentMethodViewHolderType.GIFT_PROMO_HEADER);
                if (paymentMethodsAvailable.getGiftCardCount() > 0) {
                    itemTypes.add(PaymentMethodViewHolderType.GIFT_ITEM);
                    // A gift card counts as the current row only when it covers the purchase and
                    // is applied, matching the selectable look it gets when bound.
                    if (isAvailableGiftValueCoversPurchaseValue() && isGiftCardBeingUsed()) {
                        mCurrentPaymentMethodIndex = itemTypes.size() - 1;
                    }
                }

                if (paymentMethodsAvailable.getPromoCount() > 0) {
                    itemTypes.add(PaymentMethodViewHolderType.PROMO_ITEM);
                    if (isPromoBalanceBeingUsed()) {
                        mCurrentPaymentMethodIndex = itemTypes.size() - 1;
                    }
                }
            }

            // The add-to-cart row, when enabled, is always last, so it never shifts the positions
            // of card and bank rows.
            if (mIsAddToCartButtonEnabled) {
                itemTypes.add(PaymentMethodViewHolderType.ADD_TO_CART);
            }

            return itemTypes;
        }

        /**
         * One header then one row per bank account; the row whose id equals the current id becomes
         * the current index.
         */
        private void generateBankSectionIndices(final List<PaymentMethodViewHolderType> itemTypes) {
            itemTypes.add(PaymentMethodViewHolderType.BANK_HEADER);
            final List<BankAccount> bankAccounts = paymentMethodsAvailable.getBankAccounts();

            for (int i = 0; i < paymentMethodsAvailable.getBankAccountsCount(); i++) {
                itemTypes.add(PaymentMethodViewHolderType.BANK_ITEM);
                if (bankAccounts.get(i).getBankId().equals(mCurrentPaymentMethodId)) {
                    mCurrentPaymentMethodIndex = itemTypes.size() - 1;
                }
            }
        }

        /**
         * Same as the bank section but for cards; it runs first, so card rows come right after the
         * header or error row.
         */
        private void generateCardsSectionIndices(final List<PaymentMethodViewHolderType> itemTypes) {
            itemTypes.add(PaymentMethodViewHolderType.CARD_HEADER);
            final List<CreditOrDebitCard> creditOrDebitCards = paymentMethodsAvailable.getCreditOrDebitCards();

            for (int i = 0; i < paymentMethodsAvailable.getCreditOrDebitCardsCount(); i++) {
                itemTypes.add(PaymentMethodViewHolderType.CARD_ITEM);
                if (creditOrDebitCards.get(i).getCardId().equals(mCurrentPaymentMethodId)) {
                    mCurrentPaymentMethodIndex = itemTypes.size() - 1;
                }
            }
        }

        /**
         * Rows taken by the card section: the cards plus their header, or zero with no cards.
         * Example: 3 cards give 4 rows.
         */
        private int getCreditOrDebitCardsSectionItemCount() {
            return paymentMethodsAvailable.getCreditOrDebitCardsCount() > 0 ? paymentMethodsAvailable.getCreditOrDebitCardsCount() + 1 : 0;
        }
    }
}
