/*
 * Shows the user's recent orders as a one-row carousel whose adapter comes from OrderService. It
 * handles the Track and Cancel buttons of each item's mini-details view and supplies per-item
 * shipment status through ShipmentInfoProvider. Every flow runs OrderService requests
 * asynchronously and keeps the returned ServiceTask in mActiveTasks. Each dialog is shown under
 * one shared tag, and the newest is remembered in mActiveDialog so onStop can dismiss it. The
 * track flow waits for two results through mLatch before it shows the tracking dialog.
 * mDialogCancelListener is created in onActivityCreated, which must run before any dialog is shown
 * if cancelling that dialog is to stop pending tasks.
 */
package com.amazon.shoptv.ui.orders;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amazon.mshop.json.ServiceTask;
import com.amazon.shoptv.R;
import com.amazon.shoptv.model.Order;
import com.amazon.shoptv.model.Shipment;
import com.amazon.shoptv.model.ShipmentItem;
import com.amazon.shoptv.model.ShipmentTracking;
import com.amazon.shoptv.platform.LocaleFormat;
import com.amazon.shoptv.platform.LocaleFormatter;
import com.amazon.shoptv.platform.Setting;
import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.platform.metrics.ActionImpressionLogger;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricEvent;
import com.amazon.shoptv.platform.metrics.ClickStreamData;
import com.amazon.shoptv.platform.metrics.PageType;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.platform.util.CallbackAction;
import com.amazon.shoptv.platform.util.SimpleCallback;
import com.amazon.shoptv.service.OrderService;
import com.amazon.shoptv.ui.dialog.ConfirmationMessageDialogFragment;
import com.amazon.shoptv.ui.dialog.DialogUtils;
import com.amazon.shoptv.ui.dialog.ProgressDialogFragment;
import com.amazon.shoptv.ui.dp.DetailActivity;
import com.amazon.shoptv.ui.launcher.components.TVCarousel1DMiniDetailsFragment;
import com.amazon.shoptv.ui.launcher.components.TVCarouselItem;
import com.amazon.shoptv.ui.launcher.components.TVPagingCarouselAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

/**
 * Carousel fragment for orders that acts as its own shipment info source and as the click listener
 * for the mini-details Track and Cancel buttons.
 */
public class OrdersFragment extends TVCarousel1DMiniDetailsFragment implements ShipmentInfoProvider,
            ShipmentItemMiniDetailsView.OrderMiniDetailsButtonClickListener {

    /**
     * Every dialog shown by this fragment uses this one tag.
     */
    static final String ORDERS_FRAGMENT_CURRENT_DIALOG_TAG = "OrdersFragment_CurrentDialog";

    /**
     * The four injected fields are set by OrdersFragment$$InjectAdapter before the fragment is
     * used.
     */
    @Inject
    OrderService mOrderService;

    @Inject
    LocaleFormatter mLocale;

    @Inject
    ActionImpressionLogger mActionImpressionLogger;

    @Inject
    Settings mSettings;

    /**
     * The progress dialog shown by the newest track or cancel flow; result callbacks dismiss
     * whatever this field holds when they arrive.
     */
    DialogFragment mProgressFragment;
    /**
     * Passed to every dialog; cancelling any dialog cancels all pending tasks. Null until
     * onActivityCreated runs.
     */
    DialogInterface.OnCancelListener mDialogCancelListener;
    /**
     * Pending service requests from all flows; it is emptied only when a dialog is cancelled or an
     * order fetch fails.
     */
    List<ServiceTask> mActiveTasks = new ArrayList<ServiceTask>();
    /**
     * Only the most recently shown dialog is tracked, so earlier ones are not dismissed by onStop.
     */
    DialogFragment mActiveDialog;

    /**
     * Recreated with a count of two on each Track click and counted down by
     * countDownAndShowDialogIfPossible.
     */
    private CountDownLatch mLatch;
    private TextView mOrderDisplayRange;

    @Override
    protected final TVPagingCarouselAdapter getItemsAdapter() {
        // The carousel data comes entirely from the adapter held by OrderService.
        return mOrderService.getAdapter();
    }

    @Override
    protected final void onItemClicked(final TVCarouselItem item) {
        // The cast assumes every carousel item is a ShipmentItem; any other item type throws
        // ClassCastException.
        final ShipmentItem shipmentItem = (ShipmentItem) item;

        mActionImpressionLogger.recordEvent(ActionImpressionMetricEvent.DP_FROM_ORDERS);
        // Opens the product detail page for the item's ASIN, tagged with the recent-orders ref
        // marker.
        DetailActivity.show(getActivity(), shipmentItem.mAsin, ClickStreamData.REF_RECENT_ORDERS);
    }

    public OrdersFragment() {
        // Passes the title string, ribbon layout, carousel layout and id, and the orders
        // mini-details layout to the generic carousel fragment.
        super(R.string.orders_fragment, R.id.title_ribbon_layout, R.layout.carousel_1d_layout,
                R.id.carousel_id_1d, R.layout.orders_mini_details_layout);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Each time the view is created, the first-time-use flag for orders is set to complete.
        mSettings.setSetting(Setting.FTUE_ORDERS_COMPLETE, true);
        return v;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setBreadcrumbTitle(getResources().getString(R.string.your_orders));
        // The additional_info view comes from the superclass layout and is shown here with a fixed
        // date-range notice.
        mOrderDisplayRange = (TextView) getView().findViewById(R.id.additional_info);
        mOrderDisplayRange.setVisibility(View.VISIBLE);
        mOrderDisplayRange.setText(R.string.order_display_date_range);

        mDialogCancelListener = new DialogInterface.OnCancelListener() {
            @Override
            public final void onCancel(DialogInterface dialog) {
                // Cancels every pending task and empties the list, so results that arrive later
                // for a cancelled dialog are not acted on through these tasks.
                if (mActiveTasks != null && mActiveTasks.size() != 0) {
                    for (ServiceTask task : mActiveTasks) {
                        if (task != null) {
                            task.cancel();
                        }
                    }
                    mActiveTasks.clear();
                }
            }
        };
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismisses only the newest dialog when the fragment stops.
        if (mActiveDialog != null) {
            mActiveDialog.dismiss();
        }
    }

    @Override
    public String getFragmentId() {
        // The fragment id is the same string resource as the title passed to the constructor.
        return getString(R.string.orders_fragment);
    }

    @Override
    public final void getShipmentInfo(final ShipmentItem item, final SimpleCallback<ShipmentInfo> callback) {
        // Builds ShipmentInfo from the shipment and delivers it through callback.onSuccess on
        // every path. Failures are reported through mIsPartial rather than onError.
        final Shipment shipment = item.mShipment;
        final ShipmentInfo shipmentInfo = new ShipmentInfo();
        shipmentInfo.mItemId = item.mLineItemId;
        shipmentInfo.mDeliveryEstimate = shipment.mDeliveryStatus;
        shipmentInfo.mStatus = shipment.mStatus;

        // A pending status is relabelled with the prepare text; the match is case-insensitive
        // against the localized string.
        if (getString(R.string.pending_status).equalsIgnoreCase(shipment.mStatus)) {
            shipmentInfo.mStatus = getString(R.string.PrepareStatus);
        }

        // Three cases: a shipment that is not shipped is returned at once with its own status; a
        // shipped one with a tracking number waits for tracking; a shipped one without a number is
        // returned as partial. The check reads shipment.mStatus, so a pending status relabelled
        // above still counts as not shipped.
        if (!shipment.mStatus.equalsIgnoreCase(getString(R.string.shipped))) {
            callback.onSuccess(shipmentInfo);
        } else if (shipment.mTrackingNumber != null) {
            // The tracking task is kept in mActiveTasks so that a dialog cancel can stop it.
            mActiveTasks.add(mOrderService.trackShipment(shipment,
                    new SimpleCallback<ShipmentTracking>() {
                        @Override
                        public void onSuccess(ShipmentTracking result) {
                            // A null result or a null status keeps the status taken from the
                            // shipment.
                            if (result != null) {
                                if (result.mStatus != null) {
                                    shipmentInfo.mStatus = result.mStatus;
                                }

                                final Date arrivalDate = result.mArrivalDate;
                                if (arrivalDate != null) {
                                    // The arrival date is formatted with a full date style and a
                                    // short time style.
                                    shipmentInfo.mArrivalDate = mLocale.formatDateTime(
                                            arrivalDate, LocaleFormat.FULL,
                                            LocaleFormat.SHORT);
                                }
                            }
                            callback.onSuccess(shipmentInfo);
                        }

                        @Override
                        public void onError(Exception ex) {
                            // A tracking failure still reports success, flagged as partial, so
                            // callers see only onSuccess.
                            shipmentInfo.mIsPartial = true;
                            callback.onSuccess(shipmentInfo);
                        }
                    }));
        } else {
            shipmentInfo.mIsPartial = true;
            callback.onSuccess(shipmentInfo);
        }
    }

    @Override
    public final void onTrackButtonClicked(final ShipmentItem item) {
        mActionImpressionLogger.recordEvent(ActionImpressionMetricEvent.TRACK_ORDERS_FROM_TV);
        // Count of two: one for the order fetch and one for the tracking path. For example, if the
        // order returns first the count goes from 2 to 1, and when tracking returns it reaches 0
        // and the dialog appears.
        mLatch = new CountDownLatch(2);
        // The progress dialog is shown before either request starts, so a result callback always
        // has a dialog to dismiss.
        mProgressFragment = showProgressMessage(R.string.detail_loading_in_progress);

        final Shipment shipment = item.mShipment;
        final ShipmentInfo shipmentInfo = new ShipmentInfo();
        shipmentInfo.mRecipientName = shipment.mOrder.mRecipient;
        shipmentInfo.mStatus = shipment.mStatus;
        shipmentInfo.mDeliveryEstimate = shipment.mDeliveryStatus;
        shipmentInfo.mProductName = item.mTitle;
        shipmentInfo.mSellerName = item.mMerchantName;
        shipmentInfo.mProductPrice = item.mPrice;
        // Date.toString is used here, so the order date is not formatted through mLocale.
        shipmentInfo.mOrderDate = shipment.mOrder.mOrderDate.toString();
        shipmentInfo.mOrderNumber = shipment.mOrder.mOrderId;

        // The full order is fetched to read the shipping address of this shipment.
        mActiveTasks.add(mOrderService.getOrder(shipment.mOrder.mOrderId, new Callback<Order>() {
            @Override
            public void onSuccess(Order result) {
                // Only a non-partial order is searched and counts the latch down.
                if (!result.mIsPartial) {
                    final String shipmentId = shipment.mShipmentId;
                    Shipment match = null;
                    // Linear search by shipment id; the first match wins.
                    for (final Shipment ship : result.mShipments) {
                        if (ship.mShipmentId.equals(shipmentId)) {
                            match = ship;
                            break;
                        }
                    }
                    shipmentInfo.mShippingAddress = match.mOrder.mShippingAddress;
                    countDownAndShowDialogIfPossible(shipmentInfo);
                }
            }

            @Override
            public void onError(Exception ex) {
                // On failure, all pending tasks are cancelled, including the tracking request, and
                // the progress dialog is replaced by an error message.
                if (mActiveTasks != null && mActiveTasks.size() != 0) {
                    for (ServiceTask task : mActiveTasks) {
                        if (task != null) {
                            task.cancel();
                        }
                    }

                    mActiveTasks.clear();
                }
                DialogUtils.dismissEnsuringCleanTransition(mProgressFragment);
                final ConfirmationMessageDialogFragment errorFragment =
                        ConfirmationMessageDialogFragment.newInstance(getString(R.string.something_went_wrong_message));
                errorFragment.initialize(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        errorFragment.dismiss();
                    }
                }, mDialogCancelListener);
                // Recorded as the active dialog so onStop can dismiss it.
                mActiveDialog = errorFragment;
                errorFragment.show(OrdersFragment.this.getFragmentManager(), ORDERS_FRAGMENT_CURRENT_DIALOG_TAG);
            }

            @Override
            public void onCancel() {
                // Cancelling the request closes the progress dialog directly.
                mProgressFragment.dismiss();
            }

        }));

        // Same tracking handling as getShipmentInfo, except that each outcome counts the latch
        // down instead of calling back.
        if (shipment.mTrackingNumber != null) {
            mActiveTasks.add(mOrderService.trackShipment(shipment, new SimpleCallback<ShipmentTracking>() {
                        @Override
                        public void onSuccess(ShipmentTracking result) {
                            if (result != null) {
                                if (result.mStatus != null) {
                                    shipmentInfo.mStatus = result.mStatus;
                                }

                                final Date arrivalDate = result.mArrivalDate;
                                if (arrivalDate != null) {
                                    shipmentInfo.mArrivalDate = mLocale.formatDateTime(
                                            arrivalDate, LocaleFormat.FULL,
                                            LocaleFormat.SHORT);
                                }
                            }
                            countDownAndShowDialogIfPossible(shipmentInfo);
                        }

                        @Override
                        public void onError(Exception ex) {
                            shipmentInfo.mIsPartial = true;
                            countDownAndShowDialogIfPossible(shipmentInfo);
                        }
                    }
            ));
        } else {
            // Without a tracking number, the info is marked partial and the latch is counted down
            // at once, so only the order fetch is still awaited.
            shipmentInfo.mIsPartial = true;
            countDownAndShowDialogIfPossible(shipmentInfo);
        }
    }

    @Override
    public final void onCancelButtonClicked(final ShipmentItem item) {
        mActionImpressionLogger.recordEvent(ActionImpressionMetricEvent.CANCEL_ORDERS_FROM_TV);
        // Cancel flow: an information dialog first, then on confirm a processing dialog and the
        // cancel request, then a confirmation or error dialog.
        final CancelInformationDialogFragment cancelInformationFragment = new CancelInformationDialogFragment();
        cancelInformationFragment.initialize(item,
            new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The info dialog is dismissed before the progress dialog is shown under the
                    // same tag.
                    DialogUtils.dismissEnsuringCleanTransition(cancelInformationFragment);
                    mProgressFragment = showProgressMessage(R.string.processing);
                    // The task joins mActiveTasks so that cancelling the progress dialog cancels
                    // the request.
                    mActiveTasks.add(mOrderService.cancelItem(item, "", "",
                            new CallbackAction() {

                                @Override
                                public void onSuccess() {
                                    // On success, the progress dialog is replaced by a
                                    // confirmation dialog for the same item.
                                    DialogUtils.dismissEnsuringCleanTransition(mProgressFragment);
                                    final CancelConfirmationDialogFragment confirmationDialog =
                                            CancelConfirmationDialogFragment.newInstance(item);
                                    confirmationDialog.initialize(new OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    confirmationDialog.dismiss();
                                                }
                                            }, mDialogCancelListener);
                                    mActiveDialog = confirmationDialog;
                                    confirmationDialog.show(getFragmentManager(), ORDERS_FRAGMENT_CURRENT_DIALOG_TAG);
                                }

                                @Override
                                public void onError(Exception ex) {
                                    // On failure, the progress dialog is replaced by a generic
                                    // error message.
                                    DialogUtils.dismissEnsuringCleanTransition(
                                            mProgressFragment);
                                    final ConfirmationMessageDialogFragment errorFragment =
                                            ConfirmationMessageDialogFragment
                                                    .newInstance(getString(R.string.something_went_wrong_message));
                                    errorFragment.initialize(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            errorFragment.dismiss();
                                        }
                                    }, mDialogCancelListener);
                                    mActiveDialog = errorFragment;
                                    errorFragment.show(getFragmentManager(), ORDERS_FRAGMENT_CURRENT_DIALOG_TAG);
                                }

                                @Override
                                public void onCancel() {
                                    mProgressFragment.dismiss();
                                }
                            }));

                }
            }, mDialogCancelListener);
        // Sets this fragment as the dialog's target so the dialog can reach it.
        cancelInformationFragment.setTargetFragment(this, 0);
        mActiveDialog = cancelInformationFragment;
        cancelInformationFragment.show(getFragmentManager(), ORDERS_FRAGMENT_CURRENT_DIALOG_TAG);
    }

    @Override
    protected final ActionImpressionMetricEvent getActionImpressionEvent() {
        // The three overrides below give the superclass the metric event, page type and ref marker
        // for the orders page.
        return ActionImpressionMetricEvent.VISITED_ORDERS;
    }

    @Override
    protected final PageType getPageType() {
        return PageType.ORDERS;
    }

    @Override
    protected final String getRefMarker() {
        return ClickStreamData.REF_RECENT_ORDERS;
    }

    /**
     * Each call lowers the latch by one and shows the tracking dialog once the count reaches zero;
     * with the count of two, the second call shows it. A call after zero leaves the count at zero
     * and shows the dialog again.
     */
    final void countDownAndShowDialogIfPossible(final ShipmentInfo shipmentInfo) {
        mLatch.countDown();
        if (mLatch.getCount() <= 0) {
            // The progress dialog is dismissed before the tracking dialog is shown under the same
            // tag.
            DialogUtils.dismissEnsuringCleanTransition(mProgressFragment);
            final TrackingDialogFragment trackingDialog = new TrackingDialogFragment();
            trackingDialog.setShipmentInfo(shipmentInfo);
            mActiveDialog = trackingDialog;
            trackingDialog.show(getFragmentManager(), ORDERS_FRAGMENT_CURRENT_DIALOG_TAG);
        }
    }

    /**
     * Creates a progress dialog with the shared cancel listener, records it as the active dialog
     * and shows it. It is returned so the caller can store it in mProgressFragment.
     */
    final DialogFragment showProgressMessage(int msg) {
        ProgressDialogFragment fragment = ProgressDialogFragment.newInstance(getString(msg));
        fragment.initialize(mDialogCancelListener);
        mActiveDialog = fragment;
        fragment.show(getFragmentManager(), ORDERS_FRAGMENT_CURRENT_DIALOG_TAG);
        return fragment;
    }

    /**
     * Callback that fills in the shipping address once the order has been loaded.
     */
    static final class ShippingAddressCallback implements Callback {

        /**
         * Named form of the order-fetch callback in onTrackButtonClicked; it holds the fragment,
         * the info being filled and the shipment being matched.
         */
        final OrdersFragment ordersFragment;
        final ShipmentInfo shipmentInfo;
        final Shipment shipment;

        ShippingAddressCallback(final OrdersFragment ordersFragment, final ShipmentInfo shipmentInfo,
                final Shipment shipment) {
            this.ordersFragment = ordersFragment;
            this.shipmentInfo = shipmentInfo;
            this.shipment = shipment;
        }

        @Override
        public final void onSuccess(Object result) {
            // The raw Callback type delivers an Object, so the result is cast to Order.
            Order order = (Order) result;
            if (!order.mIsPartial) {
                final String shipmentId = shipment.mShipmentId;
                Shipment match = null;
                for (final Shipment ship : order.mShipments) {
                    if (ship.mShipmentId.equals(shipmentId)) {
                        match = ship;
                        break;
                    }
                }
                // The matched shipment's order supplies the address, and then the latch is counted
                // down.
                shipmentInfo.mShippingAddress = match.mOrder.mShippingAddress;
                ordersFragment.countDownAndShowDialogIfPossible(shipmentInfo);
            }
        }

        @Override
        public final void onError(Exception ex) {
            // Failure handling matches the anonymous version: cancel and clear all tasks, then
            // show an error dialog.
            if (ordersFragment.mActiveTasks != null && ordersFragment.mActiveTasks.size() != 0) {
                for (ServiceTask task : ordersFragment.mActiveTasks) {
                    if (task != null) {
                        task.cancel();
                    }
                }

                ordersFragment.mActiveTasks.clear();
            }
            DialogUtils.dismissEnsuringCleanTransition(ordersFragment.mProgressFragment);
            ConfirmationMessageDialogFragment errorFragment =
                    ConfirmationMessageDialogFragment.newInstance(ordersFragment.getString(R.string.something_went_wrong_message));
            errorFragment.initialize(new ErrorDismissListener(ordersFragment, errorFragment), ordersFragment.mDialogCancelListener);
            ordersFragment.mActiveDialog = errorFragment;
            errorFragment.show(ordersFragment.getFragmentManager(), OrdersFragment.ORDERS_FRAGMENT_CURRENT_DIALOG_TAG);
        }

        @Override
        public final void onCancel() {
            // Dismisses the progress dialog held by the fragment at the time of the cancel.
            ordersFragment.mProgressFragment.dismiss();
        }

    }

    /**
     * Callback that fills in the tracking status and arrival date of a shipment.
     */
    static final class ShipmentTrackingCallback extends SimpleCallback {

        /**
         * Named form of the tracking callback in onTrackButtonClicked; both outcomes count the
         * latch down.
         */
        final OrdersFragment ordersFragment;
        final ShipmentInfo shipmentInfo;

        ShipmentTrackingCallback(final OrdersFragment ordersFragment, final ShipmentInfo shipmentInfo) {
            this.ordersFragment = ordersFragment;
            this.shipmentInfo = shipmentInfo;
        }

        @Override
        public final void onSuccess(Object result) {
            // The raw SimpleCallback delivers an Object, so the result is cast to
            // ShipmentTracking.
            ShipmentTracking tracking = (ShipmentTracking) result;
            if (tracking != null) {
                if (tracking.mStatus != null) {
                    shipmentInfo.mStatus = tracking.mStatus;
                }

                final Date arrivalDate = tracking.mArrivalDate;
                if (arrivalDate != null) {
                    shipmentInfo.mArrivalDate = ordersFragment.mLocale.formatDateTime(
                            arrivalDate, LocaleFormat.FULL,
                            LocaleFormat.SHORT);
                }
            }
            ordersFragment.countDownAndShowDialogIfPossible(shipmentInfo);
        }

        @Override
        public final void onError(Exception ex) {
            // A failure marks the info as partial but still counts down, so the dialog can appear.
            shipmentInfo.mIsPartial = true;
            ordersFragment.countDownAndShowDialogIfPossible(shipmentInfo);
        }

    }

    /**
     * Click listener that starts cancelling an item.
     */
    static final class CancelItemClickListener implements View.OnClickListener {

        /**
         * Named form of the confirm-click listener in onCancelButtonClicked.
         */
        final OrdersFragment ordersFragment;
        final CancelInformationDialogFragment cancelInformationFragment;
        final ShipmentItem item;

        CancelItemClickListener(final OrdersFragment ordersFragment,
                final CancelInformationDialogFragment cancelInformationFragment, final ShipmentItem item) {
            this.ordersFragment = ordersFragment;
            this.cancelInformationFragment = cancelInformationFragment;
            this.item = item;
        }

        @Override
        public final void onClick(View v) {
            DialogUtils.dismissEnsuringCleanTransition(cancelInformationFragment);
            ordersFragment.mProgressFragment = ordersFragment.showProgressMessage(R.string.processing);
            // Starts the cancel request with CancelItemCallback and keeps the task so a dialog
            // cancel can stop it.
            ordersFragment.mActiveTasks.add(ordersFragment.mOrderService.cancelItem(item, "", "",
                    new CancelItemCallback(ordersFragment, item)));
        }

    }

    /**
     * Callback for the result of cancelling an item.
     */
    static final class CancelItemCallback implements CallbackAction {

        /**
         * Named form of the cancel-result callback; it swaps the progress dialog for a
         * confirmation or error dialog.
         */
        final OrdersFragment ordersFragment;
        final ShipmentItem item;

        CancelItemCallback(final OrdersFragment ordersFragment, final ShipmentItem item) {
            this.ordersFragment = ordersFragment;
            this.item = item;
        }

        @Override
        public final void onSuccess() {
            DialogUtils.dismissEnsuringCleanTransition(ordersFragment.mProgressFragment);
            final CancelConfirmationDialogFragment confirmationDialog =
                    CancelConfirmationDialogFragment.newInstance(item);
            // The confirmation dialog dismisses itself on click through
            // CancelConfirmationDismissListener.
            confirmationDialog.initialize(new CancelConfirmationDismissListener(ordersFragment, confirmationDialog), ordersFragment.mDialogCancelListener);
            ordersFragment.mActiveDialog = confirmationDialog;
            confirmationDialog.show(ordersFragment.getFragmentManager(), OrdersFragment.ORDERS_FRAGMENT_CURRENT_DIALOG_TAG);
        }

        @Override
        public final void onError(Exception ex) {
            DialogUtils.dismissEnsuringCleanTransition(
                    ordersFragment.mProgressFragment);
            final ConfirmationMessageDialogFragment errorFragment =
                    ConfirmationMessageDialogFragment
                            .newInstance(ordersFragment.getString(R.string.something_went_wrong_message));
            errorFragment.initialize(new ErrorDismissListener(ordersFragment, errorFragment), ordersFragment.mDialogCancelListener);
            ordersFragment.mActiveDialog = errorFragment;
            errorFragment.show(ordersFragment.getFragmentManager(), OrdersFragment.ORDERS_FRAGMENT_CURRENT_DIALOG_TAG);
        }

        @Override
        public final void onCancel() {
            // Closes the progress dialog when the request is cancelled.
            ordersFragment.mProgressFragment.dismiss();
        }

    }

    /**
     * Click listener that dismisses the cancel confirmation dialog.
     */
    static final class CancelConfirmationDismissListener implements View.OnClickListener {

        /**
         * onClick dismisses only the held confirmation dialog.
         */
        final OrdersFragment ordersFragment;
        final CancelConfirmationDialogFragment dialogFragment;

        CancelConfirmationDismissListener(final OrdersFragment ordersFragment, final CancelConfirmationDialogFragment dialogFragment) {
            this.ordersFragment = ordersFragment;
            this.dialogFragment = dialogFragment;
        }

        @Override
        public final void onClick(View v) {
            dialogFragment.dismiss();
        }

    }

    /**
     * Click listener that dismisses a confirmation message dialog.
     */
    static final class ErrorDismissListener implements View.OnClickListener {

        /**
         * onClick dismisses only the held error dialog.
         */
        final OrdersFragment ordersFragment;
        final ConfirmationMessageDialogFragment errorFragment;

        ErrorDismissListener(final OrdersFragment ordersFragment,
                final ConfirmationMessageDialogFragment errorFragment) {
            this.ordersFragment = ordersFragment;
            this.errorFragment = errorFragment;
        }

        @Override
        public final void onClick(View v) {
            errorFragment.dismiss();
        }

    }
}
