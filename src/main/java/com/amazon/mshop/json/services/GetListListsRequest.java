/*
 * Request data for fetching lists, carrying a registry type string and an optional numeric
 * subtype.
 */
package com.amazon.mshop.json.services;

import com.amazon.mshop.json.ServiceRequest;

public class GetListListsRequest implements ServiceRequest {
    private String regType;
    /**
     * Integer, so null means no subtype was set.
     */
    private Integer subtype;

    public String getRegType() {
        return this.regType;
    }

    public void setRegType(String regType) {
        this.regType = regType;
    }

    public Integer getSubtype() {
        return this.subtype;
    }

    public void setSubtype(Integer subtype) {
        this.subtype = subtype;
    }
}
