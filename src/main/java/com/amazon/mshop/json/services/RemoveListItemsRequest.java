/*
 * Request carrying the list items to remove, as RequestListItem entries, a type registered in
 * JacksonTypeMap beside the list calls.
 */
package com.amazon.mshop.json.services;

import com.amazon.mshop.json.ServiceRequest;

import java.util.List;

public class RemoveListItemsRequest implements ServiceRequest {
    private List<RequestListItem> items;

    public List<RequestListItem> getItems() {
        return this.items;
    }

    public void setItems(List<RequestListItem> items) {
        this.items = items;
    }
}
