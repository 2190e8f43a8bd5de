package com.amazon.tv.carousel.decorations;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;

/**
 * Something drawn over a cover, within the cover bounds. A decoration that needs another frame
 * sets mInvalidated.
 */
public abstract class ViewDecoration {
    public boolean mInvalidated;
    /** The color filter of the cover (dimming), applied by decorations that draw in color. */
    protected ColorFilter mColorFilter;

    public abstract void draw(Canvas canvas, Rect bounds);
}
