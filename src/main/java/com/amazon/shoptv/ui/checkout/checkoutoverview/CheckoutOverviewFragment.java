package com.amazon.shoptv.ui.checkout.checkoutoverview;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.shoptv.R;
import com.amazon.shoptv.application.DaggerFragment;
import com.amazon.shoptv.dagger2.ActivityDaggerComponent;
import com.amazon.shoptv.model.checkout.CheckoutModel;
import com.amazon.shoptv.model.checkout.DeliveryGroup;
import com.amazon.shoptv.platform.CustomerInfo;
import com.amazon.shoptv.tvshoppingservice.service.TVSSCheckoutService;
import com.amazon.shoptv.ui.checkout.interfaces.CheckoutUserActionListener;
import com.amazon.shoptv.ui.checkout.interfaces.ShippingItemDiscountInfoActionListener;
import com.amazon.shoptv.util.WeblabHelper;

import javax.inject.Inject;

/**
 * This fragment represents the checkout overview screen having essential purchase details like address,
 * payment, delivery option, Add to Cart CTA, etc.
 */

public class CheckoutOverviewFragment extends DaggerFragment implements CheckoutUserActionListener {

    private RecyclerView mCheckoutOverviewGridView;

    private CheckoutOverviewGridViewAdapter mCheckoutOverviewGridViewAdapter;

    private CheckoutModel mCheckoutModel;

    // Adapter position of the overview item that should get focus when returning to this screen.
    private int lastFocusedCheckoutOverviewItemIndex = 0;

    @Inject
    TVSSCheckoutService mCheckoutService;

    @Inject
    CustomerInfo mCustomerInfo;

    @Inject
    WeblabHelper mWeblabHelper;

    @Override
    public void injectFragment(ActivityDaggerComponent component) {
        component.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_checkout_overview, container, false);

        mCheckoutOverviewGridView = (RecyclerView) fragmentView.findViewById(R.id.checkout_overview_recycler_view);
        // The list is a single vertical column.
        mCheckoutOverviewGridView.setLayoutManager(new LinearLayoutManager(getActivity()));

        initGridView();

        return fragmentView;
    }

    /**
     * The adapter only exists after onCreateView. Calling either register method earlier hits a
     * null adapter.
     */
    public void registerCheckoutUserActionListener(CheckoutUserActionListener checkoutUserActionListener) {
        mCheckoutOverviewGridViewAdapter.setCheckoutUserActionListeners(checkoutUserActionListener);
    }

    public void registerShippingItemDiscountClickListener
    (ShippingItemDiscountInfoActionListener shippingItemDiscountInfoActionListener) {
        mCheckoutOverviewGridViewAdapter.setShippingItemDiscountLabelClickListener(shippingItemDiscountInfoActionListener);
    }

    /**
     * Updates the CheckoutModel and passes it to the grid view adapter so that the UI shows
     * the current purchase details.
     *
     * @param checkoutModel
     */
    public void updateCheckoutModel(CheckoutModel checkoutModel) {
        // invalidate() is skipped while the fragment has no view.
        mCheckoutModel = checkoutModel;
        mCheckoutOverviewGridViewAdapter.updateCheckoutModel(mCheckoutModel);
        if (getView() != null) {
            getView().invalidate();
        }
    }

    /**
     * Sets the focus on the last focused Checkout Overview Item in the grid view in case it has
     * been recently updated and user has come back to the overview screen.
     */
    public void setFocusToLastFocusedItem() {
        // This is null when that row is not laid out, for example when it is off screen, and then
        // no focus is requested.
        RecyclerView.ViewHolder viewHolder = mCheckoutOverviewGridView.
                findViewHolderForAdapterPosition(lastFocusedCheckoutOverviewItemIndex);
        if (viewHolder != null) {
            viewHolder.itemView.requestFocus();
        }
    }

    /**
     * Scrolls to the first delivery group where user has not selected any shipping option
     * yet and remembers it as the item to focus.
     */
    public void setFocusToFirstDeliveryGroupWithRestriction() {
        // This needs a model with purchase info already set through updateCheckoutModel.
        if (mCheckoutModel.getPurchaseInlineInfo().getDeliveryGroups() == null) {
            return;
        }
        for (DeliveryGroup deliveryGroup : mCheckoutModel.getPurchaseInlineInfo().getDeliveryGroups()) {
            // Only the first group with no selected option counts. The loop stops even when its
            // position is not found, so later groups are never tried.
            if (deliveryGroup.getSelectedOption() == null) {
                int position = getOverviewPositionForDeliveryGroup(deliveryGroup.getDeliveryGroupId());
                if (position != -1) {
                    mCheckoutOverviewGridView.scrollToPosition(position);
                    lastFocusedCheckoutOverviewItemIndex = position;
                }
                break;
            }
        }
    }

    /**
     * Initializes the Checkout Overview Grid view.
     */
    private void initGridView() {
        // The adapter is built once per fragment instance, with this fragment registered as a
        // user-action listener, and set on every new list view.
        if (mCheckoutOverviewGridViewAdapter == null) {
            mCheckoutOverviewGridViewAdapter = new CheckoutOverviewGridViewAdapter(mCustomerInfo, mWeblabHelper);
            mCheckoutOverviewGridViewAdapter.setCheckoutUserActionListeners(this);
        }
        mCheckoutOverviewGridView.setAdapter(mCheckoutOverviewGridViewAdapter);
    }

    /**
     * Returns -1 when the model, purchase info or delivery groups are missing. Otherwise it
     * returns the adapter's lookup, and callers treat -1 as not found.
     */
    private int getOverviewPositionForDeliveryGroup(String deliveryGroupId) {
        if (mCheckoutModel == null || mCheckoutModel.getPurchaseInlineInfo() == null) {
            return -1;
        }
        if (mCheckoutModel.getPurchaseInlineInfo().getDeliveryGroups() == null) {
            return -1;
        }
        return mCheckoutOverviewGridViewAdapter.getAdapterPositionForDeliveryGroupId(deliveryGroupId);
    }

    @Override
    public void onClickAddToCart() {

    }

    @Override
    public void onClickShippingAddress() {
        // Fixed indexes are recorded here: 0 on a shipping address click and 1 on a payment click.
        lastFocusedCheckoutOverviewItemIndex = 0;
    }

    @Override
    public void onClickPaymentMethod() {
        lastFocusedCheckoutOverviewItemIndex = 1;
    }

    /**
     * Updates the last focused item index to the position of the given delivery group.
     *
     * @param deliveryGroupId Delivery group corresponding to the shipping option being updated
     */
    @Override
    public void onClickShippingOption(String deliveryGroupId) {
        int position = getOverviewPositionForDeliveryGroup(deliveryGroupId);
        // When the group is not found, the previous focus index is kept.
        if (position != -1) {
            lastFocusedCheckoutOverviewItemIndex = position;
        }
    }
}
