/*
 * Each constructor pins the rating bar's layout direction to left to right, so its stars fill from
 * the left under any locale.
 */
package com.amazon.tv.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * A rating bar laid out left to right whatever the locale's direction.
 */
public class RatingBarLTR extends RatingBar {
    public RatingBarLTR(Context context) {
        // Runs after super, overriding any layoutDirection taken from the attributes.
        super(context);
        setLayoutDirection(LAYOUT_DIRECTION_LTR);
    }

    public RatingBarLTR(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutDirection(LAYOUT_DIRECTION_LTR);
    }

    public RatingBarLTR(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutDirection(LAYOUT_DIRECTION_LTR);
    }
}
