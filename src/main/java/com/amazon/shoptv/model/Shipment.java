package com.amazon.shoptv.model;

import com.amazon.mshop.json.model.ShipmentSummary;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Shipment data object.
 */
public final class Shipment implements Serializable {

    /** Parent order. */
    public final Order mOrder;

    /** Items. */
    public final List<ShipmentItem> mItems;

    /** Shipment ID. */
    public final String mShipmentId;

    /** Tracking number. */
    public final String mTrackingNumber;

    /** Shipment method. */
    public final String mShipMethod;

    /** Shipment status. */
    public final String mStatus;

    /** Shipment delivery status. */
    public final String mDeliveryStatus;

    private ShipmentTracking mTracking;

    /**
     * Constructor to create an instance of Shipment.
     *
     * @param order Parent order.
     * @param shipment {@link com.amazon.mshop.json.model.Shipment} data object.
     */
    public Shipment(final Order order, final com.amazon.mshop.json.model.Shipment shipment) {
        mOrder = order;

        // Items are built before the remaining fields are set, so each ShipmentItem receives this
        // instance while it is still partly constructed. ShipmentItem only stores the reference,
        // which keeps this order workable.
        mItems = new ArrayList<>();

        for (com.amazon.mshop.json.model.ShipmentItem shipmentItem: shipment.getShipmentItem()) {
            mItems.add(new ShipmentItem(this, shipmentItem));
        }

        mTracking = null;

        mShipmentId = shipment.getShipmentId();
        mTrackingNumber = shipment.getTrackingNumber();
        mShipMethod = shipment.getShipMethod();
        // The service status "PendingPaid", in any letter case, is shown as "Preparing for
        // Shipment". Every other status passes through unchanged. The status must be non-null
        // here.
        if (shipment.getStatus().equalsIgnoreCase("PendingPaid")) {
            mStatus = "Preparing for Shipment";
        } else {
            mStatus = shipment.getStatus();
        }
        mDeliveryStatus = shipment.getDeliveryStatus();
    }

    /**
     * Constructor to create an instance of Shipment.
     *
     * @param order Parent order.
     * @param shipmentSummary {@link ShipmentSummary} data object.
     */
    public Shipment(final Order order, final ShipmentSummary shipmentSummary) {
        // Same construction and status mapping as above, taken from a shipment summary instead of
        // a full shipment.
        mOrder = order;

        mItems = new ArrayList<>();

        for (com.amazon.mshop.json.model.ShipmentItem shipmentItem
                : shipmentSummary.getShipmentItem()) {
            mItems.add(new ShipmentItem(this, shipmentItem));
        }

        mTracking = null;

        mShipmentId = shipmentSummary.getShipmentId();
        mTrackingNumber = shipmentSummary.getTrackingNumber();
        mShipMethod = shipmentSummary.getShipMethod();
        // Must stay in step with the mapping in the other constructor so both sources show the
        // same text.
        if (shipmentSummary.getStatus().equalsIgnoreCase("PendingPaid")) {
            mStatus = "Preparing for Shipment";
        } else {
            mStatus = shipmentSummary.getStatus();
        }
        mDeliveryStatus = shipmentSummary.getDeliveryStatus();
    }
}
