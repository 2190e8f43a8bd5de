/*
 * Builds tracking details from a tracking summary: the arrival date, and a status string taken
 * from the first package status message, or from the shipment info's status when there are no
 * package statuses.
 */
package com.amazon.shoptv.model;

import com.amazon.mshop.json.model.PackageStatus;
import com.amazon.mshop.json.services.TrackingSummary;
import com.amazon.shoptv.mshopservice.MShopServiceUtil;

import java.io.Serializable;
import java.util.Date;
import java.util.Vector;

/**
 * Shipment tracking info data object.
 */
public final class ShipmentTracking implements Serializable {

    /** Arrival date. */
    public Date mArrivalDate;

    /** Status of tracking. */
    public String mStatus;

    /**
     * Constructor to create an instance of ShipmentTracking.
     *
     * @param trackingSummary {@link TrackingSummary} data object.
     */
    public ShipmentTracking(final TrackingSummary trackingSummary) {
        // Without shipment info, both fields stay null.
        if (trackingSummary.getShipmentInfo() != null) {
            this.mArrivalDate = MShopServiceUtil
                    .readDate(trackingSummary.getShipmentInfo().getArrivalDate());

            String stat = null;
            Vector<PackageStatus> packageStatuses = trackingSummary.getPackageStatus();
            // Only the first package status is used; any further ones are ignored.
            if (packageStatuses != null && packageStatuses.size() > 0) {
                stat = packageStatuses.get(0).getMessage();
            } else {
                stat = trackingSummary.getShipmentInfo().getStatus();
            }

            this.mStatus = stat;
        }
    }
}
