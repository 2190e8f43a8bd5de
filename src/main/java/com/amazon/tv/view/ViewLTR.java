/*
 * Each constructor pins the view's layout direction to left to right, overriding the value the
 * locale or attributes would give.
 */
package com.amazon.tv.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view laid out left to right whatever the locale's direction.
 */
public class ViewLTR extends View {
    public ViewLTR(Context context) {
        // After super, so it replaces any layoutDirection attribute.
        super(context);
        setLayoutDirection(LAYOUT_DIRECTION_LTR);
    }

    public ViewLTR(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutDirection(LAYOUT_DIRECTION_LTR);
    }

    public ViewLTR(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutDirection(LAYOUT_DIRECTION_LTR);
    }
}
