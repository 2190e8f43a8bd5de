/*
 * Holds the confirmation details shown after an order: order number, ship-to text, delivery
 * promise and item quantity. All four are set once by the constructor and only read afterwards,
 * since no setters exist. It implements Serializable, and its fields are Strings and an int, so it
 * serializes without extra work.
 */
package com.amazon.shoptv.model.checkout;

import java.io.Serializable;

public class ThankYouItem implements Serializable {
    private String mOrderNumber;
    private String mShipToMessage;
    private String mDeliveryPromise;
    private int mItemQuantity;

    public ThankYouItem(String pOrderNumber, String pShipToMessage, String pDeliveryPromise, int pItemQuantity) {
        mOrderNumber = pOrderNumber;
        mShipToMessage = pShipToMessage;
        mDeliveryPromise = pDeliveryPromise;
        mItemQuantity = pItemQuantity;
    }

    public String getOrderNumber() {
        return mOrderNumber;
    }

    public String getShipToMessage() {
        return mShipToMessage;
    }

    public String getDeliveryPromise() {
        return mDeliveryPromise;
    }

    public int getItemQuantity() {
        return mItemQuantity;
    }
}
