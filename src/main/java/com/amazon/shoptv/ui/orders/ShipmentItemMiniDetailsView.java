/*
 * Shows one shipment item's shipping status, delivery estimate and returns text in a mini-details
 * panel with either a Cancel or a Track button. After inflation, onFinishInflate looks up the
 * child views and hides both buttons. setItem then picks the button from the shipment status,
 * blanks the text and shows the loading text. It then asks the host activity's fragment, cast to
 * ShipmentInfoProvider, for fresh details, which the callback writes into the views only if they
 * still match the current item. Clicks go to that same fragment, cast to
 * OrderMiniDetailsButtonClickListener, so the context must be a LauncherMenuActivity whose
 * fragment implements both interfaces.
 */
package com.amazon.shoptv.ui.orders;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.model.ShipmentItem;
import com.amazon.shoptv.platform.util.SimpleCallback;
import com.amazon.shoptv.ui.launcher.components.TVMiniDetails;
import com.amazon.tv.launcher.LauncherMenuActivity;
import com.amazon.tv.view.FontableButton;

public class ShipmentItemMiniDetailsView extends TVMiniDetails<ShipmentItem> {
    private TextView mShippingStatus;
    private TextView mDeliveryEstimate;
    private TextView mLoadingText;

    private Button mTrackButton;
    private Button mCancelButton;
    /**
     * Stays null until setItem runs, so getButton hands the base class null before any item is
     * set.
     */
    private Button mButton = null;

    private TextView mReturnsTitle;
    private TextView mReturnsMessage;

    /**
     * Replaced on every setItem call; the info callback compares against it, so a late reply for
     * an earlier item is dropped.
     */
    private ShipmentItem mItem = null;

    // Mini details data
    private String mStatus;
    /**
     * mStatus and mDeliveryMessage are seeded from the shipment in getLatestInformation and reach
     * the views only inside the info callback.
     */
    private String mDeliveryMessage;

    /**
     * Provides a callback to be notified when one of the buttons in this mini details view is clicked.
     */
    public interface OrderMiniDetailsButtonClickListener {

        /**
         * Called when the Track button is clicked.
         * @param item  The item associated with this mini details view.
         */
        void onTrackButtonClicked(ShipmentItem item);

        /**
         * Called when the Cancel button is clicked.
         * @param item  The item associated with this mini details view.
         */
        void onCancelButtonClicked(ShipmentItem item);
    }

    public ShipmentItemMiniDetailsView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Children can only be found once inflation has finished, which is why the lookups happen
        // here and not in the constructor.
        mCancelButton = (FontableButton) findViewById(R.id.cancel_order_button);
        mTrackButton = (FontableButton) findViewById(R.id.track_order_button);
        mShippingStatus = (TextView) findViewById(R.id.mini_details_shipping_status);
        mDeliveryEstimate = (TextView) findViewById(R.id.mini_details_delivery_estimate);
        mLoadingText = (TextView) findViewById(R.id.loading_text);

        mReturnsTitle = (TextView) findViewById(R.id.returns_title);
        mReturnsMessage = (TextView) findViewById(R.id.returns_message);

        // Hide the buttons until an item is set
        mCancelButton.setVisibility(View.GONE);
        mTrackButton.setVisibility(View.GONE);
    }

    @Override
    public void setItem(final ShipmentItem item) {

        mItem = item;

        // Check to see if a cancel button should be displayed
        final boolean shouldDisplayCancel = (mItem.mShipment.mStatus
                                             != null) && mItem.mShipment.mStatus.equalsIgnoreCase("Planned");
        mCancelButton.setVisibility(shouldDisplayCancel ? View.VISIBLE : View.GONE);
        mTrackButton.setVisibility(shouldDisplayCancel ? View.GONE : View.VISIBLE);
        // getButton returns whichever button is visible.
        mButton = shouldDisplayCancel ? mCancelButton : mTrackButton;

        // Clear/prepare data
        mShippingStatus.setText("");
        mDeliveryEstimate.setText("");
        mReturnsTitle.setVisibility(View.GONE);
        mReturnsMessage.setVisibility(View.GONE);
        mLoadingText.setVisibility(View.VISIBLE);

        // Must follow the assignment to mItem, because the request and its callback both read the
        // current item.
        getLatestInformation();
    }

    @Override
    protected Button getButton() {
        return mButton;
    }

    @Override
    protected final void onButtonClick() {
        OrderMiniDetailsButtonClickListener listener =
                (OrderMiniDetailsButtonClickListener) ((LauncherMenuActivity) getContext()).getFragment();

        // Track is visible exactly when the status was not "Planned", so visibility alone tells
        // which action was chosen.
        if (mTrackButton.getVisibility() == VISIBLE) {
            listener.onTrackButtonClicked(mItem);
        } else {
            listener.onCancelButtonClicked(mItem);
        }
    }

    private void getLatestInformation() {
        // Set data from shipment
        mStatus = mItem.mShipment.mStatus;
        mDeliveryMessage = mItem.mShipment.mDeliveryStatus;

        final ShipmentInfoProvider provider = (ShipmentInfoProvider)((LauncherMenuActivity) getContext()).getFragment();
        provider.getShipmentInfo(mItem, new SimpleCallback<ShipmentInfo>() {
            @Override
            public void onSuccess(final ShipmentInfo shipmentInfo) {
                // Ignore results for an item this view no longer shows
                if (mItem.mLineItemId.equalsIgnoreCase(shipmentInfo.mItemId)) {
                    // Delivered shipments show their arrival date
                    final String status = shipmentInfo.mStatus;
                    // For example, a "Delivered" reply yields the delivered_on string, a space,
                    // then the arrival date.
                    if (status != null && status.equalsIgnoreCase("Delivered")) {
                        mStatus = status;
                        mDeliveryMessage = getResources().getString(R.string.delivered_on) + " "
                                           + shipmentInfo.mArrivalDate;
                    } else {
                        // Got partial details
                        if (shipmentInfo.mIsPartial) {
                            // A null status hides the status line below.
                            mStatus = null;
                            mDeliveryMessage = getResources().getString(R.string.original) + " "
                                            + shipmentInfo.mDeliveryEstimate;
                        }
                    }

                    // INVISIBLE keeps the loading text's layout space, unlike GONE.
                    mLoadingText.setVisibility(View.INVISIBLE);

                    // Update shipping status
                    mShippingStatus.setText(mStatus);
                    if (mStatus == null) {
                        mShippingStatus.setVisibility(View.GONE);
                    } else {
                        mShippingStatus.setVisibility(View.VISIBLE);
                    }

                    // Update shipment date
                    mDeliveryEstimate.setText(mDeliveryMessage);

                    // Unhide returns data
                    mReturnsTitle.setVisibility(View.VISIBLE);
                    mReturnsMessage.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
