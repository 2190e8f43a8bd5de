/*
 * Draws its text through a horizontal gradient, base color then shimmer color then base, that is
 * rebuilt on each size change and slid across the width on each frame. Drawing re-posts itself
 * every frame while the view is shown, so the sweep keeps running and stops once the view is
 * hidden.
 */
package com.amazon.tv.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import com.amazon.tv.uilibrary.R;

/**
 * A text view (a loading message) over which a band of the shimmer color sweeps while it is
 * shown.
 */
public class ShimmerTextView extends TextView {
    /**
     * Length of one full sweep. The phase is derived from elapsed time modulo this value, so the
     * sweep repeats without end.
     */
    private static final long SWEEP_MS = 1500;

    private final int mShimmerColor;
    private final boolean mStartAnimating;
    private final Matrix mMatrix = new Matrix();
    private LinearGradient mGradient;
    private long mStartMs;

    public ShimmerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShimmerTextView);
        // Without the attribute the band is opaque white.
        mShimmerColor = a.getColor(R.styleable.ShimmerTextView_shimmerColor, 0xFFFFFFFF);
        // When false the shader is never set, and the text draws plain.
        mStartAnimating = a.getBoolean(R.styleable.ShimmerTextView_startAnimating, true);
        a.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        final int base = getCurrentTextColor();
        // The band is a third of the width wide; CLAMP extends the edge color, the base text
        // color, beyond it. A zero width gives no gradient, and onDraw then draws plain text.
        mGradient = w <= 0 ? null : new LinearGradient(0, 0, w / 3f, 0,
                new int[] {base, mShimmerColor, base}, null, Shader.TileMode.CLAMP);
        // Every resize restarts the sweep from phase 0.
        mStartMs = SystemClock.uptimeMillis();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final boolean animating = mStartAnimating && mGradient != null && isShown();
        if (animating) {
            // Fraction of the current sweep from 0 to just under 1; for example, 750 ms into a
            // sweep gives 0.5.
            final float phase = ((SystemClock.uptimeMillis() - mStartMs) % SWEEP_MS) / (float) SWEEP_MS;
            // The offset runs from -0.5 width to 1.5 width, so the band starts and ends off
            // screen. At phase 0.5 the band sits at 0.5 width to about 0.83 width.
            mMatrix.setTranslate((phase * 2 - 0.5f) * getWidth(), 0);
            mGradient.setLocalMatrix(mMatrix);
        }
        // The shader is cleared whenever the view is not animating, so text drawn while hidden
        // uses the plain text color.
        getPaint().setShader(animating ? mGradient : null);
        super.onDraw(canvas);
        if (animating) {
            // Schedules the next frame only while animating, so the loop ends when the view is no
            // longer shown.
            postInvalidateOnAnimation();
        }
    }
}
