/*
 * Response to adding list items, holding the affected ListList, the added ListItem entries and an
 * error code. setErrorCode takes the error as text and maps it to one of three int constants;
 * getErrorCode then returns that constant boxed, or null.
 */
package com.amazon.mshop.json.services;

import com.amazon.mshop.json.ServiceResponse;
import com.amazon.mshop.json.model.ListItem;
import com.amazon.mshop.json.model.ListList;

import java.util.List;

public class AddListItemsResponse implements ServiceResponse {
    private ListList affectedRegistry;

    private List<ListItem> addedItems;

    /**
     * Stays null when setErrorCode was never called or was given only text that matched no name.
     */
    private Integer errorCode;

    /**
     * The three codes are 0, 1 and 2, in the same order setErrorCode tests for them.
     */
    public static final int INVALID_REGISTRY = 0;

    public static final int DUPLICATE_ITEM = 1;

    public static final int SYMBOL_COUNT = 2;

    public ListList getAffectedRegistry() {
        return affectedRegistry;
    }


    public void setAffectedRegistry(ListList value) {
        affectedRegistry = value;
    }


    public List<ListItem> getAddedItems() {
        return addedItems;
    }


    public void setAddedItems(List<ListItem> value) {
        addedItems = value;
    }


    public Integer getErrorCode() {
        return errorCode;
    }

    /**
     * The value must not be null, since value.equals is called on it. For example,
     * "DUPLICATE_ITEM" sets the code to 1, while text matching no name leaves the earlier code in
     * place.
     */
    public void setErrorCode(String value) {
        if (value.equals("INVALID_REGISTRY")) {
            errorCode =  INVALID_REGISTRY;
        } else if (value.equalsIgnoreCase("DUPLICATE_ITEM")) {
            errorCode = DUPLICATE_ITEM;
        } else if (value.equalsIgnoreCase("SYMBOL_COUNT")) {
            errorCode = SYMBOL_COUNT;
        }
    }

}
