package com.amazon.shoptv.ui.checkout.components;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical linear layout manager of the thank-you page's order list.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(final Context context) {
        super(context);
    }
}
