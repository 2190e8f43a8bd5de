/*
 * A serializable copy of an address's eight text fields, taken once in the package-private
 * constructor so that an Order can hold its shipping and billing addresses.
 */
package com.amazon.shoptv.model;

import com.amazon.mshop.json.model.Address;

import java.io.Serializable;

public final class OrderAddress implements Serializable {
    public final String mLine1;
    public final String mLine2;
    public final String mLine3;
    public final String mCity;
    public final String mState;
    public final String mCountry;
    public final String mCountryCode;
    public final String mZip;

    /**
     * The address must not be null. Order passes the shipping and billing addresses straight from
     * its source.
     */
    OrderAddress(final Address address) {
        mLine1 = address.getAddress1();
        mLine2 = address.getAddress2();
        mLine3 = address.getAddress3();
        mCity = address.getCity();
        mState = address.getState();
        mCountry = address.getCountry();
        mCountryCode = address.getCountryCode();
        mZip = address.getZip();
    }
}
