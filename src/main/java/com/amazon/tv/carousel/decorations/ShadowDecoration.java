package com.amazon.tv.carousel.decorations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Drop shadow around a cover: a soft dark edge, stronger below, that grows with the select
 * amount. 2D list shadows are the smaller ones of rows in a 2D carousel.
 */
public final class ShadowDecoration extends ViewDecoration {
    private static final int LAYERS = 4;
    private static float sShadowSize = 8f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mSelectAmount;
    private boolean mUse2dListShadows;
    private int mAlpha = 255;

    public ShadowDecoration(Context context) {
        sShadowSize = 8 * context.getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Expands the content rect to the rect that also holds the shadow.
     */
    public static Rect getViewPadding(Rect rect) {
        final int size = Math.round(sShadowSize);
        rect.set(rect.left - size / 2, rect.top - size / 2, rect.right + size / 2, rect.bottom + size);
        return rect;
    }

    public boolean setSelectAmount(float selectAmount) {
        if (selectAmount == mSelectAmount) {
            return false;
        }
        mSelectAmount = selectAmount;
        return true;
    }

    public float getSelectedAmount() {
        return mSelectAmount;
    }

    public void setUse2dListShadows(boolean use2dListShadows) {
        mUse2dListShadows = use2dListShadows;
    }

    public void setAlpha(int alpha) {
        mAlpha = alpha;
    }

    @Override
    public void draw(Canvas canvas, Rect bounds) {
        final float size = sShadowSize * (mUse2dListShadows ? 0.5f : 0.5f + 0.5f * mSelectAmount);
        final float step = size / LAYERS;
        mPaint.setStrokeWidth(step);
        for (int i = 0; i < LAYERS; i++) {
            final float inset = step * (i + 0.5f);
            mPaint.setColor(0);
            mPaint.setAlpha(mAlpha * (LAYERS - i) / (LAYERS * 4));
            canvas.drawRect(bounds.left - inset, bounds.top - inset / 2,
                    bounds.right + inset, bounds.bottom + inset * 2, mPaint);
        }
    }
}
