package com.amazon.weblab.mobile.model;

/**
 * The customer a session belongs to; the directed id is null when nobody is signed in.
 */
public class CustomerInfo {
    private final String mDirectedId;

    public CustomerInfo(String directedId) {
        mDirectedId = directedId;
    }

    public String getDirectedId() {
        return mDirectedId;
    }
}
