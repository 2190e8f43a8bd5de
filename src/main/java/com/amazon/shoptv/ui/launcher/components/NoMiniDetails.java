package com.amazon.shoptv.ui.launcher.components;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Mini details for rows whose items show no details: binding an item shows nothing.
 * @param <TItem> the type of the bound item
 */
public class NoMiniDetails<TItem> extends TVMiniDetails<TItem> {

    public NoMiniDetails(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setItem(TItem item) {
    }
}
