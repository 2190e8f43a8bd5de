/*
 * Mutable record filled by OrdersFragment from a shipment, its order and tracking; it is passed to
 * callbacks and the tracking dialog. mIsPartial marks missing tracking.
 */
package com.amazon.shoptv.ui.orders;

import com.amazon.shoptv.model.OrderAddress;

import java.io.Serializable;

/**
 * Shipment info.
 */
final class ShipmentInfo implements Serializable {

    String mRecipientName;
    String mItemId;

    String mStatus;

    String mProductName;
    String mSellerName;
    String mProductPrice;

    OrderAddress mShippingAddress;

    String mDeliveryEstimate;
    String mArrivalDate;

    String mOrderNumber;
    String mOrderDate;

    boolean mIsPartial;

}
