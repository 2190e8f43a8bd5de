/*
 * Carries one shipment's id, three status strings, delivery preferences, shipping speed and
 * option, tracking data and its items as a Vector of ShipmentItem. Every field is plain storage:
 * setters keep the reference they are given and getters hand it back, so nothing is copied,
 * checked or derived. It has the same fields as ShipmentSummary plus shippingSpeed and
 * shippingOption, so code that copies between the two must handle those two fields separately.
 */
package com.amazon.mshop.json.model;

import java.util.Vector;

@SuppressWarnings("all")
public class Shipment {

    private String shipmentId;
    private ShippingSpeed shippingSpeed;
    /**
     * shippingStatus, deliveryStatus and status are independent strings; nothing here keeps the
     * three consistent with each other.
     */
    private String shippingStatus;
    private String deliveryStatus;
    private String status;
    private String deliveryTimePreference;
    private String deliveryInstructionRemark;
    private ShippingOption shippingOption;
    private String shipMethod;
    private String trackingNumber;
    /**
     * Despite the singular name this holds the whole item list; it is null until set, which
     * callers that iterate it must tell apart from an empty Vector.
     */
    private Vector<ShipmentItem> shipmentItem;

    /**
     * Returns the live Vector, so adding or removing items through it changes this shipment.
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

    public ShippingSpeed getShippingSpeed() {
        return shippingSpeed;
    }

    public void setShippingSpeed(ShippingSpeed value) {
        this.shippingSpeed = value;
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

    public ShippingOption getShippingOption() {
        return shippingOption;
    }

    public void setShippingOption(ShippingOption value) {
        this.shippingOption = value;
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
