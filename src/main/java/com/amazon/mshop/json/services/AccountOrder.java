/*
 * Response object for one account order: its status, id, date, totals, shipping and billing
 * addresses, shipments, payment plan, summary, invoice data and recipient name. It implements
 * ServiceResponse, and CancelItemsResponse also holds one. Every accessor reads or replaces a
 * field directly, with no validation or copying. A caller that edits the Vector returned by
 * getShipment therefore changes this order's state.
 */
package com.amazon.mshop.json.services;

import com.amazon.mshop.json.ServiceResponse;
import com.amazon.mshop.json.model.Address;
import com.amazon.mshop.json.model.InvoiceInfo;
import com.amazon.mshop.json.model.OrderSummary;
import com.amazon.mshop.json.model.PaymentPlan;
import com.amazon.mshop.json.model.Shipment;

import java.util.Vector;

public class AccountOrder implements ServiceResponse {

    private String status;

    private String orderId;

    /**
     * Kept as a primitive int, so it reads 0 when it was never set, while the object fields read
     * null.
     */
    private int orderDate;

    /**
     * Totals are plain Strings, so this class does no arithmetic or parsing on them and passes
     * their text through unchanged.
     */
    private String orderTotal;

    private String refundTotal;

    private Address shippingAddress;

    private Address billingAddress;

    /**
     * Null until setShipment is called, so callers must check it before iterating.
     */
    private Vector<Shipment> shipment;

    /**
     * Primitive flag that reads false until setCanModify is called. Its getter uses the get prefix
     * rather than is.
     */
    private boolean canModify;

    private PaymentPlan paymentPlan;

    private OrderSummary orderSummary;

    private InvoiceInfo invoiceInfo;


    private String recipientName;


    public boolean getCanModify() {
        return canModify;
    }

    public void setCanModify(boolean value) {
        canModify = value;
    }


    public String getStatus() {
        return status;
    }


    public void setStatus(String value) {
        status = value;
    }


    public String getOrderId() {
        return orderId;
    }


    public void setOrderId(String value) {
        orderId = value;
    }


    public int getOrderDate() {
        return orderDate;
    }


    public void setOrderDate(int value) {
        orderDate = value;
    }


    public String getOrderTotal() {
        return orderTotal;
    }


    public void setOrderTotal(String value) {
        orderTotal = value;
    }


    public String getRefundTotal() {
        return refundTotal;
    }


    public void setRefundTotal(String value) {
        refundTotal = value;
    }


    public Address getShippingAddress() {
        return shippingAddress;
    }


    public void setShippingAddress(Address value) {
        shippingAddress = value;
    }


    public Address getBillingAddress() {
        return billingAddress;
    }


    public void setBillingAddress(Address value) {
        billingAddress = value;
    }


    public Vector<Shipment> getShipment() {
        return shipment;
    }


    public void setShipment(Vector<Shipment> value) {
        shipment = value;
    }


    public PaymentPlan getPaymentPlan() {
        return paymentPlan;
    }


    public void setPaymentPlan(PaymentPlan value) {
        paymentPlan = value;
    }


    public OrderSummary getOrderSummary() {
        return orderSummary;
    }


    public void setOrderSummary(OrderSummary value) {
        orderSummary = value;
    }


    public InvoiceInfo getInvoiceInfo() {
        return invoiceInfo;
    }


    public void setInvoiceInfo(InvoiceInfo value) {
        invoiceInfo = value;
    }


    public String getRecipientName() {
        return recipientName;
    }


    public void setRecipientName(String value) {
        recipientName = value;
    }
}
