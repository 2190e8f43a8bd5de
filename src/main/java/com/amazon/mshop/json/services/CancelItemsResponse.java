/*
 * Response after a cancellation, holding the resulting AccountOrder, a Vector of ShippingSpeed
 * entries and a Vector of error strings. All three are null until their setters are called, so
 * readers must check each one before use.
 */
package com.amazon.mshop.json.services;

import com.amazon.mshop.json.ServiceResponse;
import com.amazon.mshop.json.model.ShippingSpeed;

import java.util.Vector;

public class CancelItemsResponse implements ServiceResponse {

    private AccountOrder accountOrder;

    private Vector<ShippingSpeed> shippingSpeed;

    private Vector<String> error;


    public AccountOrder getAccountOrder() {
        return accountOrder;
    }


    public void setAccountOrder(AccountOrder value) {
        accountOrder = value;
    }


    public Vector<ShippingSpeed> getShippingSpeed() {
        return shippingSpeed;
    }


    public void setShippingSpeed(Vector<ShippingSpeed> value) {
        shippingSpeed = value;
    }


    public Vector<String> getError() {
        return error;
    }


    public void setError(Vector<String> value) {
        error = value;
    }

}
