/*
 * Image view that reveals its left part by clipping. Clip progress 0 draws the whole image, 1
 * hides the view, and values in between keep a left strip that is (1 - progress) of the measured
 * width. setClipProgress recomputes the clip rectangle and invalidates, and onDraw applies it.
 */
package com.amazon.shoptv.ui.airstream;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AnimatedBadge extends ImageView {
    private float mClipProgress = 0.0f;

    private Rect mClipBounds = new Rect();

    public AnimatedBadge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AnimatedBadge(Context context) {
        this(context, null);
    }

    public AnimatedBadge(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public float getClipProgress() {
        return mClipProgress;
    }

    public void setClipProgress(float clipProgress) {
        mClipProgress = clipProgress;

        if (mClipProgress > 0) {
            float clipProgressComplement = (1.0f - mClipProgress);

            mClipBounds.left = 0;
            mClipBounds.left = 0;
            // Uses the measured size, so for example width 200 and progress 0.25 keep the left 150
            // pixels.
            mClipBounds.right = Math.round(getMeasuredWidth() * clipProgressComplement);
            mClipBounds.bottom = getMeasuredHeight();
        } else {
            mClipBounds.setEmpty();
        }

        // Only exactly 1 hides the view; progress 0 clears the clip, so the whole image is drawn.
        setVisibility(mClipProgress == 1.0f ? INVISIBLE : VISIBLE);

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!mClipBounds.isEmpty()) {
            canvas.clipRect(mClipBounds);
        }
        super.onDraw(canvas);
    }
}
