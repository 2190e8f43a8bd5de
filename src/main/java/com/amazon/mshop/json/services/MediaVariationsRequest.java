/*
 * Request naming, by ASIN, the product whose media variations are wanted.
 */
package com.amazon.mshop.json.services;

import com.amazon.mshop.json.ServiceRequest;

public class MediaVariationsRequest implements ServiceRequest {
    protected String asin;

    public String getAsin() {
        return this.asin;
    }

    public void setAsin(String asin) {
        this.asin = asin;
    }
}
