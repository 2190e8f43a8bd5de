/*
 * Abstract base for cart rows, holding a row type code and a scroll position, both read-only.
 */
package com.amazon.shoptv.model.cart;

public abstract class CartViewModel {
    private int mType;
    private int mScrollPosition;

    public CartViewModel() {
    }

    public int getType() {
        return mType;
    }

    public int getScrollPosition() {
        return mScrollPosition;
    }
}
