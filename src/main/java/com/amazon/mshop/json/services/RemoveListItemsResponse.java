/*
 * Response to removing list items, carrying the affected list as a ListList and an optional error
 * code.
 */
package com.amazon.mshop.json.services;

import com.amazon.mshop.json.ServiceResponse;
import com.amazon.mshop.json.model.ListList;

public class RemoveListItemsResponse implements ServiceResponse {
    private ListList affectedRegistry;
    /**
     * Integer, so null marks the absence of an error code, as distinct from any numeric value,
     * including 0.
     */
    private Integer errorCode;

    public ListList getAffectedRegistry() {
        return this.affectedRegistry;
    }

    public void setAffectedRegistry(ListList affectedRegistry) {
        this.affectedRegistry = affectedRegistry;
    }

    public Integer getErrorCode() {
        return this.errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }
}
