package com.amazon.shoptv.model.cart;

import android.graphics.drawable.Drawable;

/**
 * A message with an optional icon shown in a cart header.
 */
public class CartHeaderMessageViewModel {
    /**
     * Both fields start null, so callers must handle a message with no icon.
     */
    private String mMessage = null;
    private Drawable mIcon = null;

    public CartHeaderMessageViewModel() {
        super();
    }

    public String getMessage() {
        return mMessage;
    }

    public Drawable getIcon() {
        return mIcon;
    }
}
