/*
 * Keeps one cover's decorations together with the color filter they share and a select amount.
 * Every change that alters what is drawn sets mInvalidated, and nothing here clears it.
 */
package com.amazon.tv.carousel.decorations;

import android.graphics.ColorFilter;
import android.graphics.Rect;

import java.util.ArrayList;

/**
 * The decorations of one cover, drawn in order over its bounds with the cover's color filter.
 */
public final class ViewDecorator {
    public final ArrayList<ViewDecoration> mDecorations = new ArrayList<>();
    public final Rect bounds = new Rect();
    public boolean mInvalidated;
    public ColorFilter mColorFilter;
    private float mSelectAmount;

    public void addDecoration(ViewDecoration decoration) {
        // A new decoration takes the current filter, so it dims like those already held; later
        // filter changes reach it through setColorFilter.
        decoration.mColorFilter = mColorFilter;
        mDecorations.add(decoration);
        mInvalidated = true;
    }

    public void removeDecoration(ViewDecoration decoration) {
        // Only a real removal invalidates; removing a decoration that is not held changes nothing.
        if (mDecorations.remove(decoration)) {
            mInvalidated = true;
        }
    }

    public void setColorFilter(ColorFilter colorFilter) {
        mColorFilter = colorFilter;
        for (int i = 0; i < mDecorations.size(); i++) {
            mDecorations.get(i).mColorFilter = colorFilter;
        }
        mInvalidated = true;
    }

    public void setSelectAmount(float selectAmount) {
        if (selectAmount != mSelectAmount) {
            mSelectAmount = selectAmount;
            mInvalidated = true;
        }
    }
}
