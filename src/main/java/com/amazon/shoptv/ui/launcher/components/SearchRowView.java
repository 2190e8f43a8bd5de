/*
 * A FrameLayout with only the three standard view constructors, so it can be built from code or
 * from XML; it adds no behavior.
 */
package com.amazon.shoptv.ui.launcher.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SearchRowView extends FrameLayout {
    public SearchRowView(Context context) {
        super(context);
    }

    public SearchRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchRowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
