/*
 * Holds one period's orders and a paged list of shipment items. Both start empty at construction
 * for callers to fill, while the period and creation time stay private.
 */
package com.amazon.shoptv.model;

import com.amazon.shoptv.platform.datasource.PagedList;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class Orders {

    private final Date mCreated;

    public final List<Order> mOrders;

    public final PagedList<ShipmentItem> mShipments;

    private final String mPeriod;

    public Orders(final String period) {
        mPeriod = period;
        mOrders = new ArrayList();
        mCreated = new Date();
        mShipments = new PagedList();
    }
}
