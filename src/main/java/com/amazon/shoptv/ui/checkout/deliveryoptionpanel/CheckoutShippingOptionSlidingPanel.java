/*
 * Lists the delivery options of one delivery group under a title and sends the option the customer
 * picks to the checkout service. setDeliveryGroupId stores the group and rebuilds the list from
 * the inline purchase info of the checkout model held by the base panel. Each option becomes a
 * CheckoutDeliveryOptionItemInfo row in an adapter that puts the title at position 0. A click on a
 * row that is not selected comes back through onUpdateDeliveryGroupOption. That method closes the
 * panel, logs a metric and puts the new option. On success it invalidates the inline info and
 * notifies listeners that the model changed; on error or cancel it hides the loading overlay.
 */
package com.amazon.shoptv.ui.checkout.deliveryoptionpanel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.amazon.shoptv.dagger2.ActivityDaggerComponent;
import com.amazon.shoptv.model.checkout.CheckoutModel;
import com.amazon.shoptv.model.checkout.DeliveryGroup;
import com.amazon.shoptv.model.checkout.DeliveryOption;
import com.amazon.shoptv.platform.CustomerInfo;
import com.amazon.shoptv.platform.IngressManager;
import com.amazon.shoptv.platform.errorhandling.CustomerErrorType;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricType;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.service.ErrorDisplayService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSCheckoutService;
import com.amazon.shoptv.ui.checkout.components.CheckoutSlidingPanel;
import com.amazon.shoptv.ui.checkout.components.CheckoutTitleViewHolder;
import com.amazon.shoptv.ui.checkout.interfaces.ShippingOptionUpdateListener;
import com.amazon.shoptv.util.CheckoutUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The managing class for the Shipping Option sliding panel.
 * The title is shown above a list of shipping options.  The options are taken from
 * the selected delivery group.
 */
public class CheckoutShippingOptionSlidingPanel extends CheckoutSlidingPanel implements
        ShippingOptionUpdateListener {

    /**
     * Used only to build the customer error when the update request fails.
     */
    @Inject
    Context                                         mContext;
    @Inject
    TVSSCheckoutService                             mCheckoutService;
    @Inject
    CustomerInfo                                    mCustomerInfo;
    @Inject
    ErrorDisplayService                             mErrorDisplayService;
    @Inject
    IngressManager                                  mIngressManager;

    /**
     * Stays null until setDeliveryGroupId is called; while it is null, populateSelectionView draws
     * nothing.
     */
    private String                                  mDeliveryGroupId;


    @Override
    public void injectFragment(ActivityDaggerComponent component) {
        // Fills this class's @Inject fields, which must happen before the panel is populated or an
        // update is sent.
        component.inject(CheckoutShippingOptionSlidingPanel.this);
    }


    @Override
    protected void populateSelectionView() {
        if (mDeliveryGroupId != null) {
            List<CheckoutDeliveryOptionItemInfo> optionItemInfoList = buildOptionItemInfoList(mDeliveryGroupId);
            // This is true when any option is already selected; the adapter then lets that row
            // take focus instead of forcing focus onto the first option.
            boolean defaultShippingOptionAvailable = isDefaultShippingOptionAvailable(optionItemInfoList);
            ShippingOptionAdpater adpater = new ShippingOptionAdpater(optionItemInfoList, this, defaultShippingOptionAvailable);
            setupSlidingPanelAndMakeVisible(adpater, null);
        }
    }


    /**
     * Rebuilds and shows the panel at once. If the model has no inline info yet, the panel shows
     * only the title.
     */
    public void setDeliveryGroupId(String deliveryGroupId) {
        mDeliveryGroupId = deliveryGroupId;
        populateSelectionView();
    }


    /**
     * Returns an empty list, never null, when there is no inline info, no group with that id, or
     * no options in the group. This keeps getItemCount working. Each row stores the id the group
     * reports about itself.
     */
    private List<CheckoutDeliveryOptionItemInfo> buildOptionItemInfoList(String deliveryGroupId) {
        List<CheckoutDeliveryOptionItemInfo>    itemInfoList = new ArrayList<>();

        // Without inline purchase info there is nothing to list.
        if (mCheckoutModel.getPurchaseInlineInfo() == null) {
            return itemInfoList;
        }

        DeliveryGroup deliveryGroup = mCheckoutModel.getPurchaseInlineInfo().getDeliveryGroupById(deliveryGroupId);

        if (deliveryGroup == null || deliveryGroup.getDeliveryOptions() == null) {
            return itemInfoList;
        }

        // Keeps the model's order, so option i appears at adapter position i + 1.
        for (DeliveryOption deliveryOption : deliveryGroup.getDeliveryOptions()) {
            itemInfoList.add(new CheckoutDeliveryOptionItemInfo(deliveryGroup.getDeliveryGroupId(), deliveryOption));
        }

        return itemInfoList;
    }


    /**
     * Example: for options [A not selected, B selected], the loop returns true at B; for a list
     * with no selected option, or an empty list, it returns false.
     */
    private boolean isDefaultShippingOptionAvailable(List<CheckoutDeliveryOptionItemInfo> optionItemInfoList) {
        for (CheckoutDeliveryOptionItemInfo delivertOptionItemInfo : optionItemInfoList) {
            if (delivertOptionItemInfo.isSelected()) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void onUpdateDeliveryGroupOption(
            String deliveryGroupId,
            String deliveryOptionId) {
        // The flag is set and the panel closed before the request returns, so on the error and
        // cancel paths the callbacks only hide the loading overlay.
        setDidUpdateOptions(true);
        close();
        // Logged from the current model before the put, so the metric records the option's display
        // string as it was when clicked.
        logShippingOptionMetric(deliveryGroupId, deliveryOptionId);
        mCheckoutService.deliveryGroupsOptionsPut(
                mCheckoutModel, deliveryGroupId, deliveryOptionId, new Callback<CheckoutModel>() {
                    @Override
                    public void onSuccess(CheckoutModel checkoutModel) {
                        invalidateInlineInfo();
                        notifyCheckoutModelChanged();
                    }

                    @Override
                    public void onError(Exception e) {
                        hideLoadingOverlay();
                        // Shows customer error CS32, built from the checkout items, the exception
                        // and the ingress manager.
                        mErrorDisplayService.showErrorMessageDialog(CheckoutUtils.createCustomerError(mContext, mCheckoutModel.getCheckoutItems(), CustomerErrorType.CS32,
                                null, e, mIngressManager));
                    }

                    @Override
                    public void onCancel() {
                        hideLoadingOverlay();
                    }
                });
    }


    /**
     * Returns without logging when the group or option id can no longer be found in the inline
     * info.
     */
    private void logShippingOptionMetric(String deliveryGroupId, String deliveryOptionId) {
        DeliveryGroup deliveryGroup = mCheckoutModel.getPurchaseInlineInfo().getDeliveryGroupById(deliveryGroupId);
        if (deliveryGroup == null) return;

        DeliveryOption deliveryOption = deliveryGroup.getDeliveryOptionById(deliveryOptionId);
        if (deliveryOption == null) return;

        logMetric(ActionImpressionMetricType.CHECKOUT_SHIPPING_OPTION_SELECTED, deliveryOption.getDisplayString());
    }


    /**
     * Has two view types: type 0 is the title at position 0, and type 1 is an option row at every
     * later position.
     */
    private class ShippingOptionAdpater extends RecyclerView.Adapter {
        private List<CheckoutDeliveryOptionItemInfo>    mItemInfoList;
        private ShippingOptionUpdateListener            mShippingOptionUpdateListener;
        private boolean                                 mIsDefaultShippingOptionAvailable;

        ShippingOptionAdpater(List<CheckoutDeliveryOptionItemInfo> checkoutItems,
                              ShippingOptionUpdateListener shippingOptionUpdateListener,
                              boolean isDefaultShippingOptionAvailable) {
            mItemInfoList = checkoutItems;
            mShippingOptionUpdateListener = shippingOptionUpdateListener;
            mIsDefaultShippingOptionAvailable = isDefaultShippingOptionAvailable;

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int checkoutViewType) {
            // The type values match getItemViewType: 0 is the title and 1 is an option row.
            switch (checkoutViewType) {
                case 0: {
                    return CheckoutTitleViewHolder.newInstance(viewGroup);
                }

                case 1: {
                    return CheckoutShippingOptionItemViewHolder.newInstance(viewGroup, mShippingOptionUpdateListener);
                }
            }

            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            switch (viewHolder.getItemViewType()) {
                case 0: {
                    // The title wording depends on whether the customer is eligible for Prime
                    // shipping.
                    String titleText = CheckoutUtils.getDeliveryTitleText(viewHolder.itemView.getContext(), mCustomerInfo.isCustomerEligibleForPrimeShipping());
                    ((CheckoutTitleViewHolder)viewHolder).setTitle(titleText);
                    break;
                }

                case 1: {
                    // Since there is one header, position zero,
                    // The item infos will be at position minus one and
                    // can't be set at zero.
                    if (mItemInfoList != null
                            && mItemInfoList.size() > position - 1) {
                        CheckoutShippingOptionItemViewHolder checkoutShippingOptionItemViewHolder =
                                ((CheckoutShippingOptionItemViewHolder)viewHolder);
                        checkoutShippingOptionItemViewHolder.updateOptionItemInfo(mItemInfoList.get(position - 1));
                        // Apply focus to the first item.
                        if (position == 1
                                && !mIsDefaultShippingOptionAvailable) {
                            // Example: with three options and none selected, the row at position 1
                            // (index 0) takes focus. If one option is selected, that row's
                            // updateOptionItemInfo posts the focus request instead.
                            checkoutShippingOptionItemViewHolder.requestFocus();
                        }
                    }
                    break;
                }
            }
        }

        @Override
        public int getItemCount() {
            // One extra to show the title
            return mItemInfoList.size() + 1;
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
