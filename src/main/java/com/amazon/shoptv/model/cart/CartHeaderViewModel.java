/*
 * Cart view model for a header row: a title, a list of header messages (each with an optional
 * icon) and a count, all read-only.
 */
package com.amazon.shoptv.model.cart;

import java.util.List;

public class CartHeaderViewModel extends CartViewModel {
    private String mTitle = null;
    private List<CartHeaderMessageViewModel> mMessages = null;
    private int mCount = 0;

    public CartHeaderViewModel() {
        super();
    }

    public String getTitle() {
        return mTitle;
    }

    public List<CartHeaderMessageViewModel> getMessages() {
        return mMessages;
    }

    public int getCount() {
        return mCount;
    }
}
