package com.amazon.tv.view;

import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;

/**
 * Darkens a cover by its dimmed amount (0 none, 1 most). The same filter object is returned
 * while the amount is unchanged, so callers can compare by reference.
 */
public final class DimmingColorFilter {
    private static final float MAX_DIM = 0.6f;

    private float mDimmedAmount;
    private ColorFilter mColorFilter;

    /**
     * The filter for the dimmed amount, or null when not dimmed. The drawing alpha is applied by
     * the drawable itself.
     */
    public ColorFilter getColorFilter(int alpha) {
        if (mDimmedAmount <= 0) {
            return null;
        }
        if (mColorFilter == null) {
            final int level = Math.round(255 * (1 - MAX_DIM * Math.min(1f, mDimmedAmount)));
            mColorFilter = new LightingColorFilter(Color.rgb(level, level, level), 0);
        }
        return mColorFilter;
    }

    public boolean setDimmedAmount(float dimmedAmount) {
        if (dimmedAmount == mDimmedAmount) {
            return false;
        }
        mDimmedAmount = dimmedAmount;
        mColorFilter = null;
        return true;
    }

    public float getDimmedAmount() {
        return mDimmedAmount;
    }
}
