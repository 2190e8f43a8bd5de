/*
 * Drives a checkout sliding panel where the user picks a shipping address. Opening the panel asks
 * the checkout service for the available addresses and stores the returned model and selected
 * address. It then either handles the empty case or builds a ShippingAddressAdapter and shows the
 * panel with it. The adapter lays out rows as an optional error row, a title, one row per address
 * and an optional add-to-cart row, and it scrolls and moves focus to the selected address.
 * Choosing another address calls back into the panel, which closes itself, sends the new address
 * to the service and then reports that the model changed.
 */
package com.amazon.shoptv.ui.checkout.addresspanel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.amazon.shoptv.R;
import com.amazon.shoptv.dagger2.ActivityDaggerComponent;
import com.amazon.shoptv.model.checkout.CheckoutAddress;
import com.amazon.shoptv.model.checkout.CheckoutModel;
import com.amazon.shoptv.model.checkout.PurchaseRestriction;
import com.amazon.shoptv.platform.IngressManager;
import com.amazon.shoptv.platform.errorhandling.CustomerErrorType;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricType;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.platform.util.SuccessErrorCallback;
import com.amazon.shoptv.service.ErrorDisplayService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSCheckoutService;
import com.amazon.shoptv.ui.checkout.components.CheckoutAddToCartViewHolder;
import com.amazon.shoptv.ui.checkout.components.CheckoutPanelErrorViewHolder;
import com.amazon.shoptv.ui.checkout.components.CheckoutSlidingPanel;
import com.amazon.shoptv.ui.checkout.components.CheckoutSlidingPanelErrorInfo;
import com.amazon.shoptv.ui.checkout.components.CheckoutTitleViewHolder;
import com.amazon.shoptv.ui.checkout.interfaces.CheckoutSlidingPanelLayoutListener;
import com.amazon.shoptv.ui.checkout.interfaces.ReactiveAddToCartProvider;
import com.amazon.shoptv.ui.checkout.interfaces.ShippingAddressUpdateListener;
import com.amazon.shoptv.ui.dp.DetailPageIntentParams;
import com.amazon.shoptv.util.CheckoutUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Panel for Shipping Address selection
 */
public class CheckoutShippingAddressSlidingPanel extends CheckoutSlidingPanel
        implements ShippingAddressUpdateListener {
    // Services
    @Inject TVSSCheckoutService mCheckoutService;
    @Inject ErrorDisplayService mErrorDisplayService;
    @Inject Context             mContext;
    @Inject DetailPageIntentParams mDetailPageIntentParams;
    /**
     * Passed both into customer errors and into the add-to-cart row built by the adapter.
     */
    @Inject IngressManager      mIngressManager;

    // Available addresses
    private List<CheckoutAddress> mAvailableDestinations;

    // Selected address
    private CheckoutAddress mCurrentDestination;

    @Override
    public void injectFragment(ActivityDaggerComponent mainActivityDaggerComponent) {
        // Fills this panel's @Inject fields; it must run before populateSelectionView, because the
        // service call there dereferences mCheckoutService.
        mainActivityDaggerComponent.inject(this);
    }

    @Override
    protected void populateSelectionView() {
        // The panel content is built asynchronously: nothing is shown until the service call
        // returns in getAvailableDestinationsFromService.
        getAvailableDestinationsFromService();
    }

    private List<CheckoutAddress> getAvailableDestinations() {
        // Returns null rather than an empty list when the model has no inline purchase info; the
        // caller treats null and empty the same way.
        if (mCheckoutModel.getPurchaseInlineInfo() == null) {
            return null;
        }

        return mCheckoutModel.getPurchaseInlineInfo().getCheckoutAddressesAvailable();
    }

    /**
     * Handle the scenario when no shipping address is available.
     */
    private void handleNoShippingAddressAvailable() {
        logMetric(ActionImpressionMetricType.CHECKOUT_NO_SHIPPING_ADDRESS_AVAILABLE_DISPLAYED);
        // Either closes the panel and hands off to reactive add-to-cart, or keeps the panel open
        // with a message asking the user to add an address; the metric above is logged in both
        // cases.
        if (CheckoutUtils.shouldTriggerReactiveAddToCart(getActivity())) {
            // Close this panel and trigger reactive add to cart instead
            close();
            mReactiveAddToCartProvider.triggerAddToCart(ReactiveAddToCartProvider.ReactiveAddToCartType.NO_SHIPPING_ADDRESS);
        } else {
            showNoDataMessage(mContext.getString(R.string.checkout_add_shipping_address));
        }
    }

    private void getAvailableDestinationsFromService() {
        mCheckoutService.destinationsAvailableGet(mCheckoutModel, new SuccessErrorCallback<CheckoutModel>() {
            @Override
            public void onSuccess(final CheckoutModel checkoutModel) {
                // The callback can arrive after the activity is gone; returning here skips
                // touching the model and the views.
                if (isActivityKilled()) {
                    return;
                }

                // The model from the service replaces the panel's model, so buildErrorInfo and the
                // add-to-cart row read the refreshed data.
                mCheckoutModel = checkoutModel;

                mAvailableDestinations = getAvailableDestinations();

                // mCurrentDestination is overwritten only when the response carries a selection;
                // if it carries none, an address kept from an earlier load stays in place.
                if (mCheckoutModel.getPurchaseInlineInfo() != null
                        && mCheckoutModel.getPurchaseInlineInfo().getSelectedCheckoutAddress() != null) {
                    mCurrentDestination = mCheckoutModel.getPurchaseInlineInfo().getSelectedCheckoutAddress();
                }

                // Null and empty both take the no-address path, so the adapter is never built with
                // an empty address list.
                if (mAvailableDestinations == null || mAvailableDestinations.isEmpty()) {
                    handleNoShippingAddressAvailable();
                } else {
                    // The address rows and the error info are built from the mCurrentDestination
                    // set above, and the adapter computes its selected index from them in its
                    // constructor, so they must be ready first.
                    ShippingAddressAdapter adapter = new ShippingAddressAdapter(
                            buildShippingAddressItemInfo(mAvailableDestinations),
                            buildErrorInfo(),
                            CheckoutShippingAddressSlidingPanel.this);
                    // Registering the adapter as the layout listener lets it scroll to the
                    // selected address once layout finishes.
                    setLayoutListener(adapter);
                    setupSlidingPanelAndMakeVisible(adapter, getString(R.string.checkout_shipping_address_info_message));
                }
            }

            @Override
            public void onError(final Exception ex) {
                // A load failure shows a CS26 customer error dialog, and the panel is not set up.
                mErrorDisplayService.showErrorMessageDialog(CheckoutUtils.createCustomerError(mContext,
                        mCheckoutModel.getCheckoutItems(), CustomerErrorType.CS26, null, ex, mIngressManager));
            }
        });
    }

    private CheckoutSlidingPanelErrorInfo buildErrorInfo() {
        // The checks run in order, so only the first matching problem is shown: a destination
        // restriction, then no selected address, then an empty delivery group. Returning null
        // means the adapter adds no error row.
        if (PurchaseRestriction.hasRestrictionsForDestination(mCheckoutModel.getPurchaseRestrictions())) {
            return new CheckoutSlidingPanelErrorInfo(
                    mContext.getString(R.string.checkout_invalid_shipping_address),
                    mContext.getString(R.string.checkout_select_another_shipping_address));
        } else if (mCurrentDestination == null) {
            return new CheckoutSlidingPanelErrorInfo(
                    getString(R.string.checkout_select_a_shipping_address), null);
        } else if (mCheckoutModel.getPurchaseInlineInfo().isAnyDeliveryGroupEmpty()) {
            return new CheckoutSlidingPanelErrorInfo(
                    getString(R.string.checkout_no_shipping_methods_address_panel_warning), null);
        }

        return null;
    }
    private List<CheckoutShippingAddressItemInfo> buildShippingAddressItemInfo(final List<CheckoutAddress> checkoutAddressList) {

        final List<CheckoutShippingAddressItemInfo> checkoutShippingAddresses = new ArrayList<>();
        // When a destination exists, isSelected is reassigned for every address by comparing
        // address ids, so each address whose id matches is marked; when none exists, it stays
        // false for all of them.
        boolean isSelected = false;

        for (final CheckoutAddress checkoutAddress : checkoutAddressList) {
            if (mCurrentDestination != null) {
                isSelected = (mCurrentDestination.getAddressId().equals(checkoutAddress.getAddressId()));
            }

            checkoutShippingAddresses.add(new CheckoutShippingAddressItemInfo(checkoutAddress, isSelected));
        }

        return checkoutShippingAddresses;
    }

    @Override
    public void onUpdateShippingAddressSelected(final String addressId) {
        // Marks the options as changed and closes the panel before the request is sent; the
        // outcome arrives in the callback below.
        setDidUpdateOptions(true);
        close();
        logMetric(ActionImpressionMetricType.CHECKOUT_SHIPPING_ADDRESS_SELECTED);

        mCheckoutService.destinationPut(mCheckoutModel, addressId, new Callback<CheckoutModel>() {
            @Override
            public void onSuccess(final CheckoutModel checkoutModel) {
                // Invalidation runs before the notification, so whatever reacts to the change
                // finds the inline info already invalidated.
                CheckoutShippingAddressSlidingPanel.this.invalidateInlineInfo();
                notifyCheckoutModelChanged();
            }

            @Override
            public void onError(final Exception ex) {
                // Failure and cancel both hide the loading overlay; only failure also shows a CS27
                // customer error dialog.
                hideLoadingOverlay();
                mErrorDisplayService.showErrorMessageDialog(
                        CheckoutUtils.createCustomerError(mContext,
                                mCheckoutModel.getCheckoutItems(), CustomerErrorType.CS27, null, ex, mIngressManager));
            }

            @Override
            public void onCancel() {
                hideLoadingOverlay();
            }
        });
    }

    /**
     * This nested class represents the adapter for the recycler view of the panel.
     * It handles all the responsibilities of creating view holder instances when a particular
     * item is binded in it's position in the panel.
     *
     * It also implements a {@link CheckoutSlidingPanelLayoutListener}, so that it can scroll
     * to the selected address once the layout process is finished.
     */
    public class ShippingAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CheckoutSlidingPanelLayoutListener {
        /** the list which stores the checkout addresses which need to be displayed into the panel **/
        private List<CheckoutShippingAddressItemInfo> checkoutAddresses;

        /** listener used by the view holders **/
        private ShippingAddressUpdateListener mShippingAddressUpdateListener;

        /**
         * Index of the currently selected address
         */
        private int mCurrentDestinationIndex;

        /**
         * Holds data for the error that will be displayed
         */
        private CheckoutSlidingPanelErrorInfo mErrorInfo;

        /**
         * Creates the adapter
         * @param checkoutShippingAddresses the addresses to display
         * @param errorInfo the error to display, or null
         * @param listener the listener notified when an address is selected
         */
        public ShippingAddressAdapter(final List<CheckoutShippingAddressItemInfo> checkoutShippingAddresses,
                                      CheckoutSlidingPanelErrorInfo errorInfo,
                                      final ShippingAddressUpdateListener listener) {
            this.checkoutAddresses = checkoutShippingAddresses;
            this.mShippingAddressUpdateListener = listener;
            this.mErrorInfo = errorInfo;
            // Must run after mErrorInfo is assigned, because the index offset comes from
            // getItemCount, which counts the error row.
            calculateCurrentDestinationIndex();
        }

        @Override
        public void onLayoutComplete() {
            // With no selected address mCurrentDestinationIndex is still 0, so there is no scroll,
            // and onBindViewHolder focuses the first address instead.
            if (mCurrentDestination == null) {
                return;
            }

            mRecyclerView.scrollToPosition(mCurrentDestinationIndex);
        }

        @Override
        public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
            super.onViewAttachedToWindow(holder);

            int pos = holder.getAdapterPosition();

            // Only address rows take focus here, and only while nothing in the list is focused
            // yet, so focus the user already holds is not moved by later attaches.
            if (!(holder instanceof CheckoutShippingAddressViewHolder)) {
                return;
            }

            if (mRecyclerView.getFocusedChild() != null) {
                return;
            }

            // The adapter position is mapped back to an address index, and the row marked selected
            // takes focus as it comes on screen, which works together with the scroll in
            // onLayoutComplete.
            if (checkoutAddresses.get(getShippingAddressPosition(pos)).isSelected()) {
                holder.itemView.requestFocus();
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            RecyclerView.ViewHolder holder = null;

            // The view-type numbers must match getItemViewType: 0 title, 1 address, 2 error, 3 add
            // to cart; any other type leaves holder null.
            switch (viewType) {
                // Title
                case 0: {
                    holder = CheckoutTitleViewHolder.newInstance(parent);

                    break;
                }
                // Address
                case 1: {
                    holder = CheckoutShippingAddressViewHolder.newInstance(parent, mShippingAddressUpdateListener);

                    break;
                }
                // Error
                case 2: {
                    holder = CheckoutPanelErrorViewHolder.newInstance(parent);

                    break;
                }
                // Add to cart
                case 3: {
                    holder = CheckoutAddToCartViewHolder.newInstance(parent,
                            CheckoutAddToCartViewHolder.ParentPanelType.ADDRESS_PANEL,
                            mCheckoutUserActionListener,
                            mMobileAnalyticsMetricsLogger,
                            mDetailPageIntentParams,
                            mIngressManager);

                    break;
                }
            }

            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            switch(holder.getItemViewType()) {
                case 0: {
                    final CheckoutTitleViewHolder checkoutTitleViewHolder = (CheckoutTitleViewHolder) holder;
                    checkoutTitleViewHolder.setTitle(
                            mContext.getResources().getString(R.string.checkout_select_shipping_address));

                    break;
                }
                case 1: {
                    // Example: with an error row present, adapter position 3 becomes address index
                    // 1.
                    int newPosition = getShippingAddressPosition(position);
                    final CheckoutShippingAddressViewHolder checkoutShippingAddressViewHolder = (CheckoutShippingAddressViewHolder) holder;
                    // Selection marks are drawn only when the panel has a selected address;
                    // otherwise the view holder hides its image.
                    checkoutShippingAddressViewHolder.updateShippingAddress(
                            checkoutAddresses.get(newPosition),
                            mCurrentDestination != null);

                    // Only the first address gets the scroll-to-top behavior; because holders are
                    // reused across positions, the others clear any scroll listener left from an
                    // earlier bind.
                    if (newPosition == 0) {
                        checkoutShippingAddressViewHolder.changeScrollToPosition(
                                mRecyclerView, 0);

                        if (mCurrentDestination == null) {
                            // Set focus on this viewholder because there is no selected address
                            checkoutShippingAddressViewHolder.requestFocus();
                        }
                    } else {
                        checkoutShippingAddressViewHolder.removeScrollListener();
                    }

                    break;
                }
                case 2: {
                    final CheckoutPanelErrorViewHolder checkoutPanelErrorViewHolder =
                            (CheckoutPanelErrorViewHolder) holder;
                    checkoutPanelErrorViewHolder.updateError(mErrorInfo);

                    break;
                }
                case 3: {
                    final CheckoutAddToCartViewHolder checkoutAddToCartViewHolder = (CheckoutAddToCartViewHolder) holder;
                    // The add-to-cart row gets the panel's current model on each bind.
                    checkoutAddToCartViewHolder.setCheckoutModel(mCheckoutModel);

                    break; 
                }
            }
        }

        @Override
        public int getItemCount() {
            // The count is the addresses plus the title, plus one each for the error row and the
            // add-to-cart row when they are present.
            int count = checkoutAddresses.size() + 1; //1 is the Title
            if (mErrorInfo != null) {
                count++;
            }
            if (mIsAddToCartButtonEnabled) {
                count++;
            }

            return count;
        }

        @Override
        public int getItemViewType(int position) {
            // Rows go error (if any), title, addresses, add-to-cart (if enabled). Example with an
            // error, add-to-cart and 3 addresses: count 6, position 0 is the error, 1 the title, 2
            // to 4 the addresses and 5 add-to-cart. Without the error, the title sits at 0.
            int errorOffset = mErrorInfo != null ? 1 : 0;

            // Error
            if (mErrorInfo != null && position == 0) {
                return 2;

            // Add to cart
            } else if (mIsAddToCartButtonEnabled && position == getItemCount() - 1) {
                return 3;

            // Title
            } else if (position == errorOffset) {
                return 0;

            // Shipping address
            } else {
                return 1;
            }
        }

        /**
         * Method which will check if error is visible and adjust the position number accordingly
         * @param position Position to start at
         * @return New position
         */
        private int getShippingAddressPosition(int position) {
            // Reverses the layout in getItemViewType by removing the title and, when present, the
            // error row. Example: with no error, position 1 gives address index 0.
            int ret = position - 1;

            if (mErrorInfo != null) {
                ret--;
            }

            return ret;
        }

        /**
         * Calculates index of the current address. It takes into account that first element
         * is a title and if error is shown, one more element is hidden.
         */
        private void calculateCurrentDestinationIndex() {
            // Counts the rows before the addresses: the title, plus the error when present (the
            // add-to-cart row comes last). Example with title and error: offset 2, so a selected
            // address at list index 1 gives 3. With nothing selected the index stays 0.
            int errorOffset = getItemCount() - checkoutAddresses.size() - (mIsAddToCartButtonEnabled ? 1 : 0);

            // The first selected item wins; if none is selected, mCurrentDestinationIndex keeps
            // its default of 0.
            for (CheckoutShippingAddressItemInfo checkoutShippingAddressItemInfo : checkoutAddresses) {
                if (checkoutShippingAddressItemInfo.isSelected()) {
                    mCurrentDestinationIndex = errorOffset + checkoutAddresses.indexOf(checkoutShippingAddressItemInfo);
                    break;
                }
            }
        }
    }
}
