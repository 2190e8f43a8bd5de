/*
 * Turns a checkout model into the rows of the checkout overview list and binds each row to its
 * view holder. Positions 0 and 1 are always the address and payment buttons; every later position
 * reads entry position - 2 of a flat list of display rows built by
 * generateShippingItemDisplayInfos. That list holds one header per delivery group, then the
 * group's line items, with delivery promise rows placed between them. updateCheckoutModel rebuilds
 * the list and refreshes the whole view. Clicks from the holders go out through the shared
 * CheckoutUserActionListener list and the discount label listener.
 */
package com.amazon.shoptv.ui.checkout.checkoutoverview;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.shoptv.model.checkout.CheckoutItem;
import com.amazon.shoptv.model.checkout.CheckoutModel;
import com.amazon.shoptv.model.checkout.CheckoutRestrictionActionRequired;
import com.amazon.shoptv.model.checkout.DeliveryGroup;
import com.amazon.shoptv.model.checkout.LineItem;
import com.amazon.shoptv.platform.CustomerInfo;
import com.amazon.shoptv.ui.checkout.interfaces.CheckoutUserActionListener;
import com.amazon.shoptv.ui.checkout.interfaces.ShippingItemDiscountInfoActionListener;
import com.amazon.shoptv.util.WeblabHelper;

import java.util.ArrayList;
import java.util.List;

public class CheckoutOverviewGridViewAdapter extends RecyclerView.Adapter {
    /**
     * Taken from the parent in each onCreateViewHolder call and used later when binding header
     * rows, so it is null until the first holder has been created.
     */
    private Context mContext;
    /**
     * Set in onAttachedToRecyclerView; header holders use it to scroll themselves into view, so it
     * is null while the adapter is not attached.
     */
    private RecyclerView mRecyclerView;
    private CheckoutModel mCheckoutModel;
    /**
     * Handed to each line-item holder when it is created; holders made before
     * setShippingItemDiscountLabelClickListener keep whichever listener was current at that time.
     */
    private ShippingItemDiscountInfoActionListener mShippingItemDiscountLabelClickListener;
    /**
     * Passed by reference to the address and payment holders, which walk it at click time, so
     * listeners added later still receive those clicks.
     */
    private List<CheckoutUserActionListener> mCheckoutUserActionListeners = new ArrayList<>();
    private CustomerInfo mCustomerInfo;
    /**
     * Display rows below the two fixed buttons; entry i is shown at adapter position i + 2.
     * Rebuilt on each updateCheckoutModel call.
     */
    private List<CheckoutShippingItemDisplayInfo> mShippingItemDisplayInfos = new ArrayList<>();
    private WeblabHelper mWeblabHelper;

    public CheckoutOverviewGridViewAdapter(CustomerInfo customerInfo, WeblabHelper weblabHelper) {
        mCustomerInfo = customerInfo;
        mWeblabHelper = weblabHelper;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    /**
     * The view types possible in the checkout screen.
     */
    static class CheckoutViewType {
        static final int ADDRESS_BUTTON = 0;
        static final int PAYMENT_BUTTON = 1;
        static final int OPTION_BUTTON = 2;
        static final int DELIVERY_PROMISE_MESSAGE = 3;
        static final int LINE_ITEM = 4;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        mContext = parent.getContext();
        switch (viewType) {
            case CheckoutViewType.ADDRESS_BUTTON:
                viewHolder = CheckoutAddressButtonViewHolder.newInstance(parent);
                ((CheckoutAddressButtonViewHolder) viewHolder).setAddressButtonClickListener(mCheckoutUserActionListeners);
                break;
            case CheckoutViewType.PAYMENT_BUTTON:
                viewHolder = CheckoutPaymentButtonViewHolder.newInstance(parent);
                ((CheckoutPaymentButtonViewHolder) viewHolder).setPaymentButtonClickListener(mCheckoutUserActionListeners);
                break;
            case CheckoutViewType.OPTION_BUTTON:
                viewHolder = createShippingOptionHeaderViewHolder(parent);
                break;
            case CheckoutViewType.DELIVERY_PROMISE_MESSAGE:
                viewHolder = createDeliveryPromiseViewHolder(parent);
                break;
            case CheckoutViewType.LINE_ITEM:
                viewHolder = CheckoutShippingLineItemViewHolder.newInstance(parent, mWeblabHelper);
                ((CheckoutShippingLineItemViewHolder) viewHolder).setDiscountLabelClickListeners(mShippingItemDiscountLabelClickListener);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int listPosition) {
        // Without a model getItemCount reports zero, so there is nothing to bind yet.
        if (mCheckoutModel == null) {
            return;
        }

        // No items below the first two view holders, CheckoutAddressButtonViewHolder and CheckoutPaymentButtonViewHolder.
        // No need to bind any further.
        if (mShippingItemDisplayInfos.size() <= listPosition - 2) {
            // For positions 0 and 1, listPosition - 2 is negative, so the buttons always pass this
            // guard; with three display rows, position 5 gives 3 <= 3 and returns here.
            return;
        }

        int viewType = holder.getItemViewType();
        switch (viewType) {
            case CheckoutViewType.ADDRESS_BUTTON:
                // The address row shows an arrow when the purchase restriction asks for the
                // address to be completed, or when any delivery group is reported empty.
                boolean showArrow = (CheckoutRestrictionActionRequired.COMPLETE_ADDRESS == mCheckoutModel.getActionForPurchaseRestrictions()
                        || mCheckoutModel.getPurchaseInlineInfo().isAnyDeliveryGroupEmpty());
                ((CheckoutAddressButtonViewHolder) holder).updateShippingAddress(mCheckoutModel.getPurchaseInlineInfo().getCheckoutAddresses(), showArrow);
                break;
            case CheckoutViewType.PAYMENT_BUTTON:
                ((CheckoutPaymentButtonViewHolder) holder).updatePaymentMethod(mCheckoutModel.getPurchaseInlineInfo().getPaymentMethods());
                break;
            case CheckoutViewType.OPTION_BUTTON:
                // Header rows are only built inside the delivery group loop, so getDeliveryGroup
                // is non-null for them.
                CheckoutShippingItemDisplayInfo checkoutShippingItemDisplayInfo = mShippingItemDisplayInfos.get(listPosition - 2);
                CheckoutShippingLineItemHeaderViewHolder shippingLineItemHeaderViewHolder = (CheckoutShippingLineItemHeaderViewHolder) holder;
                shippingLineItemHeaderViewHolder.bind(mContext, checkoutShippingItemDisplayInfo.getDeliveryGroup(), mCustomerInfo.isCustomerEligibleForPrimeShipping());

                // Enable extra top margin for any delivery groups other than the first group
                shippingLineItemHeaderViewHolder.enableExtraTopMargin(listPosition > 2);
                break;
            case CheckoutViewType.DELIVERY_PROMISE_MESSAGE:
                // Promise rows are only created for line items whose delivery promise is non-null,
                // so getDeliveryPromise returns that promise here.
                checkoutShippingItemDisplayInfo = mShippingItemDisplayInfos.get(listPosition - 2);
                ((CheckoutShippingDeliveryPromiseViewHolder) holder).bind(checkoutShippingItemDisplayInfo.getLineItem().getDeliveryPromise().getDeliveryPromiseMessage());
                break;
            case CheckoutViewType.LINE_ITEM:
                checkoutShippingItemDisplayInfo = mShippingItemDisplayInfos.get(listPosition - 2);
                ((CheckoutShippingLineItemViewHolder) holder).bind(checkoutShippingItemDisplayInfo.getLineItem());
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Without a model even the two buttons are hidden. With a model holding one group of two
        // items that share a promise, the rows are header, promise, item and item, so the count is
        // 2 + 4 = 6.
        if (mCheckoutModel == null) {
            return 0;
        }

        // The number of items in the adapter is the sum of the address&payment view holders plus
        // the number of line items
        return 2 + mShippingItemDisplayInfos.size();
    }

    @Override
    public int getItemViewType(int listPosition) {
        if (listPosition == 0) {
            return CheckoutViewType.ADDRESS_BUTTON;
        } else if (listPosition == 1) {
            return CheckoutViewType.PAYMENT_BUTTON;
        }
        // listPosition - 2 is used because the first two entries in the list are the address & payment buttons
        CheckoutShippingItemDisplayInfo checkoutShippingItemDisplayInfo = mShippingItemDisplayInfos.get(listPosition - 2);
        // Each of the three display types maps to its own view type; the trailing return only
        // covers a display type outside those cases.
        switch (checkoutShippingItemDisplayInfo.getDisplayType()) {
            case LINE_ITEM:
                return CheckoutViewType.LINE_ITEM;
            case CHOOSE_OPTION_BUTTON:
                return CheckoutViewType.OPTION_BUTTON;
            case DELIVERY_PROMISE_MESSAGE:
                return CheckoutViewType.DELIVERY_PROMISE_MESSAGE;
        }
        return CheckoutViewType.LINE_ITEM;
    }

    /**
     * Adds rather than replaces, so a listener registered twice receives each event twice.
     */
    public void setCheckoutUserActionListeners(CheckoutUserActionListener checkoutUserActionListener) {
        mCheckoutUserActionListeners.add(checkoutUserActionListener);
    }

    public void setShippingItemDiscountLabelClickListener(ShippingItemDiscountInfoActionListener listener) {
        mShippingItemDiscountLabelClickListener = listener;
    }

    /**
     * This method updates this adapter to correspond to a different checkout model
     *
     * @param checkoutModel describes the new data model
     */
    public void updateCheckoutModel(CheckoutModel checkoutModel) {
        // The field must be assigned before the rebuild, because generateShippingItemDisplayInfos
        // gets its delivery groups through getDeliveryGroups, which reads this field rather than
        // its argument.
        mCheckoutModel = checkoutModel;
        mShippingItemDisplayInfos = generateShippingItemDisplayInfos(mCheckoutModel);
        // A full refresh, so every visible row is rebound and its view type is recomputed.
        notifyDataSetChanged();
    }

    /**
     * This method retrieves the position in the list that corresponds to the header view holder
     * for the delivery group identified by deliveryGroupId
     *
     * @param deliveryGroupId corresponds to the delivery group
     * @return the position of the header view holder corresponding to that delivery group
     */
    public int getAdapterPositionForDeliveryGroupId(String deliveryGroupId) {
        // If no header matches, this stays 0 and the method returns 2, which is the position of
        // the first display row.
        int adapterPosition = 0;
        for (int i = 0; i < mShippingItemDisplayInfos.size(); i++) {
            // Only header rows are checked. With headers at display indexes 0 and 3, the second
            // group's id gives 3 + 2 = 5.
            if (mShippingItemDisplayInfos.get(i).getDisplayType() == CheckoutShippingItemDisplayInfo.DisplayType.CHOOSE_OPTION_BUTTON
                    && mShippingItemDisplayInfos.get(i).getDeliveryGroup().getDeliveryGroupId().equals(deliveryGroupId)) {
                adapterPosition = i;
                break;
            }
        }

        // adapterPosition + 2 is used because the first two entries in the list are the address & payment buttons
        return adapterPosition + 2;
    }

    private RecyclerView.ViewHolder createShippingOptionHeaderViewHolder(ViewGroup parent) {
        CheckoutShippingLineItemHeaderViewHolder.CheckoutShippingItemHeaderListener checkoutShippingItemHeaderListener = new CheckoutShippingLineItemHeaderViewHolder.CheckoutShippingItemHeaderListener() {
            // The rectangle is in the child's own coordinates and covers the whole view; true asks
            // the RecyclerView to scroll immediately rather than smoothly.
            @Override
            public void onRequestOnScreen(final View view) {
                // Scroll the option button fully onto the screen
                mRecyclerView.requestChildRectangleOnScreen(view, new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            }

            // The adapter opens nothing itself; the group id is forwarded to every registered
            // listener.
            @Override
            public void onRequestChooseOption(String deliveryGroupId) {
                showChooseDeliveryOptionFragment(deliveryGroupId);
            }
        };
        return CheckoutShippingLineItemHeaderViewHolder.newInstance(parent, checkoutShippingItemHeaderListener);
    }

    private RecyclerView.ViewHolder createDeliveryPromiseViewHolder(ViewGroup parent) {
        return CheckoutShippingDeliveryPromiseViewHolder.newInstance(parent);
    }

    /**
     * Null when either the model or its purchase inline info is missing, which sends
     * generateShippingItemDisplayInfos into its flat fallback.
     */
    private List<DeliveryGroup> getDeliveryGroups() {
        if (mCheckoutModel != null && mCheckoutModel.getPurchaseInlineInfo() != null) {
            return mCheckoutModel.getPurchaseInlineInfo().getDeliveryGroups();
        }

        return null;
    }

    /**
     * Show the Option Fragment to choose a specific delivery option
     *
     * @param deliveryGroupId to filter by
     */
    private void showChooseDeliveryOptionFragment(String deliveryGroupId) {
        // Each listener gets the same group id, in the order the listeners were added.
        for (CheckoutUserActionListener checkoutUserActionListener : mCheckoutUserActionListeners) {
            checkoutUserActionListener.onClickShippingOption(deliveryGroupId);
        }
    }

    private List<CheckoutShippingItemDisplayInfo> generateShippingItemDisplayInfos(CheckoutModel checkoutModel) {
        List<CheckoutShippingItemDisplayInfo> checkoutShippingItemDisplayInfos = new ArrayList<>();
        if (checkoutModel == null) {
            return checkoutShippingItemDisplayInfos;
        }

        List<DeliveryGroup> deliveryGroups = getDeliveryGroups();
        // Fallback when there are no delivery groups or the first group has no line items: each
        // checkout item becomes a plain line-item row with no delivery group, and no header or
        // promise rows are made.
        if (deliveryGroups == null || deliveryGroups.isEmpty() || deliveryGroups.get(0).getLineItems().isEmpty()) {
            for (CheckoutItem checkoutItem : checkoutModel.getCheckoutItems()) {
                LineItem lineItem = new LineItem(checkoutItem);
                addDisplayInfoToList(checkoutShippingItemDisplayInfos, CheckoutShippingItemDisplayInfo.DisplayType.LINE_ITEM, null, lineItem);
            }
            return checkoutShippingItemDisplayInfos;
        }

        // Each group yields one header, then its line items, with a promise row placed before an
        // item whenever its message differs from the last promise shown in that group.
        for (DeliveryGroup deliveryGroup : deliveryGroups) {
            addDisplayInfoToList(checkoutShippingItemDisplayInfos, CheckoutShippingItemDisplayInfo.DisplayType.CHOOSE_OPTION_BUTTON, deliveryGroup, null);
            if (!deliveryGroup.getLineItems().isEmpty()) {
                // Reset for each group, so the first item with a promise in every group always
                // gets a promise row. For messages A, A, B, A the rows are promise A, item, item,
                // promise B, item, promise A, item.
                String previousDeliveryPromiseMessage = null;
                for (LineItem lineItem : deliveryGroup.getLineItems()) {
                    // An item without a promise gets no promise row and leaves
                    // previousDeliveryPromiseMessage unchanged.
                    if (lineItem.getDeliveryPromise() != null) {
                        String deliveryPromiseMessage = lineItem.getDeliveryPromise().getDeliveryPromiseMessage();
                        if (previousDeliveryPromiseMessage == null || !previousDeliveryPromiseMessage.equals(deliveryPromiseMessage)) {
                            addDisplayInfoToList(checkoutShippingItemDisplayInfos, CheckoutShippingItemDisplayInfo.DisplayType.DELIVERY_PROMISE_MESSAGE, deliveryGroup, lineItem);
                            previousDeliveryPromiseMessage = deliveryPromiseMessage;
                        }
                    }
                    addDisplayInfoToList(checkoutShippingItemDisplayInfos, CheckoutShippingItemDisplayInfo.DisplayType.LINE_ITEM, deliveryGroup, lineItem);
                }
            }
        }
        return checkoutShippingItemDisplayInfos;
    }

    /**
     * Appends one row; deliveryGroup is null for fallback rows and lineItem is null for header
     * rows.
     */
    private void addDisplayInfoToList(List<CheckoutShippingItemDisplayInfo> checkoutShippingItemDisplayInfos, CheckoutShippingItemDisplayInfo.DisplayType displayType,
                                      DeliveryGroup deliveryGroup, LineItem lineItem) {
        CheckoutShippingItemDisplayInfo checkoutShippingItemDisplayInfo;
        checkoutShippingItemDisplayInfo = new CheckoutShippingItemDisplayInfo(displayType, deliveryGroup, lineItem);
        checkoutShippingItemDisplayInfos.add(checkoutShippingItemDisplayInfo);
    }
}
