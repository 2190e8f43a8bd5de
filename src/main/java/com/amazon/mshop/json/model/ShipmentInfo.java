/*
 * Records where and how one order shipped as seven plain fields with getters and setters and no
 * logic.
 */
package com.amazon.mshop.json.model;

@SuppressWarnings("all")
public class ShipmentInfo {

    private String orderId;
    /**
     * Primitive int, so an unset date reads as 0 and cannot be told apart from a stored 0;
     * arrivalDate below is boxed and reads null when unset.
     */
    private int shipmentDate;
    /**
     * Assigning getArrivalDate() to an int unboxes it and throws NullPointerException if it was
     * never set.
     */
    private Integer arrivalDate;
    private String destination;
    private String shipMethod;
    private String trackingNumber;
    private String status;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String value) {
        this.orderId = value;
    }

    public int getShipmentDate() {
        return shipmentDate;
    }

    public void setShipmentDate(int value) {
        this.shipmentDate = value;
    }

    public Integer getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(Integer value) {
        this.arrivalDate = value;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String value) {
        this.destination = value;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String value) {
        this.status = value;
    }

}
