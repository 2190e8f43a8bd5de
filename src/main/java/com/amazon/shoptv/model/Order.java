/*
 * An account order built either from a full AccountOrder or from an AccountOrderFullSummary. The
 * full form fills the addresses, order summary and per-shipment data. The summary form leaves the
 * addresses and order summary null and sets mIsPartial. In both forms each Shipment is built with
 * a reference back to this order while the order is still being constructed.
 */
package com.amazon.shoptv.model;

import com.amazon.mshop.json.model.AccountOrderFullSummary;
import com.amazon.mshop.json.model.OrderSummary;
import com.amazon.mshop.json.model.ShipmentSummary;
import com.amazon.mshop.json.model.ShippingSpeed;
import com.amazon.mshop.json.services.AccountOrder;
import com.amazon.shoptv.mshopservice.MShopServiceUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class Order implements Serializable {

    private boolean mCanModify;

    public Date mOrderDate;

    private String mStatus;

    public String mOrderId;

    public OrderAddress mShippingAddress;

    private OrderAddress mBillingAddress;

    public String mRecipient;

    private String mOrderTotal;

    private ShippingSpeed mShippingSpeed;

    private OrderSummary mOrderSummary;

    public final List<Shipment> mShipments;

    public boolean mIsPartial = false;

    public Order(final AccountOrder accountOrder) {
        mStatus = accountOrder.getStatus();
        mOrderId = accountOrder.getOrderId();
        mOrderDate = MShopServiceUtil.readDate(accountOrder.getOrderDate());
        mCanModify = accountOrder.getCanModify();
        mRecipient = accountOrder.getRecipientName();
        mOrderTotal = accountOrder.getOrderTotal();

        mShipments = new ArrayList();
        // mShipments is assigned just above, so each Shipment can be given this order before the
        // rest of the fields are set.
        for (com.amazon.mshop.json.model.Shipment aShipment : accountOrder.getShipment()) {
            mShipments.add(new Shipment(this, aShipment));
        }

        // The order's shipping speed is taken from its first shipment
        mShippingSpeed = accountOrder.getShipment().get(0).getShippingSpeed();

        mShippingAddress = new OrderAddress(accountOrder.getShippingAddress());
        mBillingAddress = new OrderAddress(accountOrder.getBillingAddress());

        mOrderSummary = accountOrder.getOrderSummary();
    }

    public Order(final AccountOrderFullSummary accountOrderFullSummary) {
        mStatus = accountOrderFullSummary.getStatus();
        mOrderId = accountOrderFullSummary.getOrderId();
        mOrderDate = MShopServiceUtil.readDate(accountOrderFullSummary.getOrderDate());
        mCanModify = accountOrderFullSummary.getCanModify();
        mRecipient = accountOrderFullSummary.getRecipient();
        mOrderTotal = accountOrderFullSummary.getOrderTotal();

        mShipments = new ArrayList();
        for (ShipmentSummary aShipmentSummary : accountOrderFullSummary.getShipmentSummary()) {
            mShipments.add(new Shipment(this, aShipmentSummary));
        }

        mShippingSpeed = accountOrderFullSummary.getShippingSpeed();

        // Marks that the addresses and order summary were never filled in.
        mIsPartial = true;
    }


}
