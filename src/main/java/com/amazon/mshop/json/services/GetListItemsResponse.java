package com.amazon.mshop.json.services;

import com.amazon.mshop.json.ServiceResponse;
import com.amazon.mshop.json.model.ListItem;
import com.amazon.mshop.json.model.ListList;

import java.util.List;

/**
 * Response of the getListItems operation: the list, a page of its items and the total item count.
 */
public class GetListItemsResponse implements ServiceResponse {
    private ListList listList;
    private List<ListItem> listItem;
    private int totalCount;

    public ListList getListList() {
        return listList;
    }

    public List<ListItem> getListItem() {
        return listItem;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
