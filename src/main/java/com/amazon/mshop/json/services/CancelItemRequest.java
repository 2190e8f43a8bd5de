/*
 * Request for cancelling items of an order: the order id, a cancellation reason and extra info as
 * Strings, and a list of CancelledItem entries.
 */
package com.amazon.mshop.json.services;

import com.amazon.mshop.json.ServiceRequest;
import com.amazon.mshop.json.model.CancelledItem;

import java.util.ArrayList;
import java.util.List;

public class CancelItemRequest implements ServiceRequest {

    private String orderId;
    private String cancellationReason;
    private String cancellationInfo;
    /**
     * Final and created empty with the object, so it is never null and cannot be replaced. With no
     * setter, callers add entries to the list returned by getCancelledItems.
     */
    private final List<CancelledItem> cancelledItems = new ArrayList<CancelledItem>();

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String value) {
        orderId = value;
    }

    public String getCancellationReason() {
        return cancellationReason;
    }

    public void setCancellationReason(String value) {
        cancellationReason = value;
    }

    public String getCancellationInfo() {
        return cancellationInfo;
    }

    public void setCancellationInfo(String value) {
        cancellationInfo = value;
    }

    public List<CancelledItem> getCancelledItems() {
        return cancelledItems;
    }
}
