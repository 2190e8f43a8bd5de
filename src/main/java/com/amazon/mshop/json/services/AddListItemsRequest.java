/*
 * Request carrying a list of RequestListItem entries to add, plus a flag about returning the added
 * items.
 */
package com.amazon.mshop.json.services;

import com.amazon.mshop.json.ServiceRequest;

import java.util.List;

public class AddListItemsRequest implements ServiceRequest {
    private List<RequestListItem> items;

    /**
     * A boxed Boolean, so it can stay null when unset, which is distinct from an explicit false.
     */
    private Boolean returnAddedItems;

    public List<RequestListItem> getItems() {
        return items;
    }

    public void setItems(List<RequestListItem> value) {
        items = value;
    }

    public Boolean getReturnAddedItems() {
        return returnAddedItems;
    }

    public void setReturnAddedItems(Boolean value) {
        returnAddedItems = value;
    }
}
