/*
 * Each constructor pins the layout direction to left to right, so rules that align children to
 * start or end resolve to left and right.
 */
package com.amazon.tv.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A relative layout laid out left to right whatever the locale's direction.
 */
public class RelativeLayoutLTR extends RelativeLayout {
    public RelativeLayoutLTR(Context context) {
        // Placed after super so it overrides a layoutDirection read from attributes.
        super(context);
        setLayoutDirection(LAYOUT_DIRECTION_LTR);
    }

    public RelativeLayoutLTR(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutDirection(LAYOUT_DIRECTION_LTR);
    }

    public RelativeLayoutLTR(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutDirection(LAYOUT_DIRECTION_LTR);
    }
}
