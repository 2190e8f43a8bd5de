/*
 * Holds a shipment's id, statuses, delivery preferences, tracking data and item list as plain
 * fields with no behaviour. It mirrors Shipment field for field but has no shippingSpeed or
 * shippingOption, so building one of these from a Shipment drops those two values.
 */
package com.amazon.mshop.json.model;

import java.util.Vector;

@SuppressWarnings("all")
public class ShipmentSummary {

    private String shipmentId;
    private String shippingStatus;
    private String deliveryStatus;
    /**
     * status sits beside shippingStatus and deliveryStatus with no rule linking the three.
     */
    private String status;
    private String deliveryTimePreference;
    private String deliveryInstructionRemark;
    private String shipMethod;
    private String trackingNumber;
    /**
     * Null until set; the setter keeps the caller's Vector rather than a copy, so both sides see
     * later changes to it.
     */
    private Vector<ShipmentItem> shipmentItem;

    /**
     * Hands back the live Vector, not a snapshot.
     */
    public Vector<ShipmentItem> getShipmentItem() {
        return shipmentItem;
    }

    public void setShipmentItem(Vector<ShipmentItem> value) {
        this.shipmentItem = value;
    }

    public String getShippingStatus() {
        return shippingStatus;
    }

    public void setShippingStatus(String value) {
        this.shippingStatus = value;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(String value) {
        this.deliveryStatus = value;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String value) {
        this.status = value;
    }

    public String getShipmentId() {
        return shipmentId;
    }

    public void setShipmentId(String value) {
        this.shipmentId = value;
    }

    public String getDeliveryTimePreference() {
        return deliveryTimePreference;
    }

    public void setDeliveryTimePreference(String value) {
        this.deliveryTimePreference = value;
    }

    public String getDeliveryInstructionRemark() {
        return deliveryInstructionRemark;
    }

    public void setDeliveryInstructionRemark(String value) {
        this.deliveryInstructionRemark = value;
    }

    public String getShipMethod() {
        return shipMethod;
    }

    public void setShipMethod(String value) {
        this.shipMethod = value;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public void setTrackingNumber(String value) {
        this.trackingNumber = value;
    }

}
