/*
 * Asynchronous source of ShipmentInfo for a shipment item; OrdersFragment implements it.
 */
package com.amazon.shoptv.ui.orders;

import com.amazon.shoptv.model.ShipmentItem;
import com.amazon.shoptv.platform.util.SimpleCallback;

interface ShipmentInfoProvider {
    void getShipmentInfo(ShipmentItem shipmentItem, SimpleCallback<ShipmentInfo> callback);
}
