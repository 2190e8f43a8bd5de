/*
 * A LinearLayout whose position can be read and set as a fraction of the default display's width
 * or height. Each fraction method fetches the display size again before it divides or multiplies
 * by it.
 */
package com.amazon.shoptv.util;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.LinearLayout;

/**
 * A linear layout that can slide in/out of the screen.
 */
public class SlidingLinearLayout extends LinearLayout {

    // Display size, re-fetched each time a fraction is read or written.
    private Point mContextWindowSize;

    public SlidingLinearLayout(Context context) {
        super(context);
    }

    public SlidingLinearLayout(Context context,
                               AttributeSet attr) {
        super(context, attr);
    }

    private float getXFraction() {
        setContextWindowSize();
        // Returns 0 for a zero width instead of dividing by it; for example, x=960 on a 1920-wide
        // display gives 0.5.
        return mContextWindowSize.x == 0 ? 0 : getX() / mContextWindowSize.x;
    }

    private void setXFraction(float fraction) {
        setContextWindowSize();

        // A fraction of 0.5 on a 1920-wide display places the view at x=960. A non-positive width
        // places it at 0.
        final float translationX = (mContextWindowSize.x > 0) ?
            fraction * mContextWindowSize.x : 0;

        setX(translationX);
    }

    private void setContextWindowSize() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Point res = new Point();
        wm.getDefaultDisplay().getSize(res);
        mContextWindowSize = res;
    }

    private float getYFraction() {
        setContextWindowSize();
        return mContextWindowSize.y == 0 ? 0 : getY() / mContextWindowSize.y;
    }

    private void setYFraction(float fraction) {
        setContextWindowSize();

        final float translationY = (mContextWindowSize.y > 0) ?
                fraction * mContextWindowSize.y : 0;

        setY(translationY);
    }
}
