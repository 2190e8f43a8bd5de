package com.amazon.tv.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.SystemClock;
import android.view.View;

/**
 * The one shimmer of the focused cover: a slanted light band that sweeps once over the cover's
 * bounds. The cover lays it out over its image bounds and draws it into its own canvas.
 */
public final class FocusedShimmerView extends View {
    private static FocusedShimmerView sInstance;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix mMatrix = new Matrix();
    private View mParentView;
    private float mBandWidth;
    private float mSlant;
    private float mSpeed;
    private long mStartMs;
    private boolean mPlaying;

    private FocusedShimmerView(Context context) {
        super(context);
    }

    public static FocusedShimmerView getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FocusedShimmerView(context.getApplicationContext());
        }
        return sInstance;
    }

    public View getParentView() {
        return mParentView;
    }

    public void attemptLayout(int left, int top, int right, int bottom) {
        layout(left, top, right, bottom);
    }

    /**
     * Starts a sweep over the parent's cover.
     *
     * @param bandWidth width of the light band in pixels
     * @param slant horizontal shift of the band from its top to its bottom, in pixels
     * @param speed pixels per second
     */
    public void setupAndPlayAnimation(View parent, float bandWidth, float slant, float speed) {
        mParentView = parent;
        mBandWidth = bandWidth;
        mSlant = slant;
        mSpeed = speed;
        mPaint.setShader(new LinearGradient(0, 0, bandWidth, slant,
                new int[] {0x00FFFFFF, 0x40FFFFFF, 0x00FFFFFF}, null, Shader.TileMode.CLAMP));
        mStartMs = SystemClock.uptimeMillis();
        mPlaying = true;
    }

    public void stopAnimation() {
        mPlaying = false;
        mParentView = null;
    }

    @Override
    public void draw(Canvas canvas) {
        if (!mPlaying || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        final float x = -mBandWidth + mSpeed * (SystemClock.uptimeMillis() - mStartMs) / 1000f;
        if (x > getWidth() + mSlant) {
            mPlaying = false;
            return;
        }
        mMatrix.setTranslate(x, 0);
        mPaint.getShader().setLocalMatrix(mMatrix);
        final int save = canvas.save();
        canvas.translate(getLeft(), getTop());
        canvas.clipRect(0, 0, getWidth(), getHeight());
        canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
        canvas.restoreToCount(save);
    }
}
