/*
 * Each constructor pins this image view's layout direction to left to right, so its drawing and
 * padding ignore a right-to-left locale.
 */
package com.amazon.tv.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view laid out left to right whatever the locale's direction.
 */
public class ImageViewLTR extends ImageView {
    public ImageViewLTR(Context context) {
        // Done after super, so a layoutDirection value read from attributes is replaced.
        super(context);
        setLayoutDirection(LAYOUT_DIRECTION_LTR);
    }

    public ImageViewLTR(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutDirection(LAYOUT_DIRECTION_LTR);
    }

    public ImageViewLTR(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutDirection(LAYOUT_DIRECTION_LTR);
    }
}
