/*
 * Stand-in for ExoPlayer 2.8 (outside code, not served): a frame that keeps the video's aspect
 * ratio inside the space it is given, as its resize mode says.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public final class AspectRatioFrameLayout extends FrameLayout {
    public static final int RESIZE_MODE_FIT = 0;
    public static final int RESIZE_MODE_FIXED_WIDTH = 1;
    public static final int RESIZE_MODE_FIXED_HEIGHT = 2;
    public static final int RESIZE_MODE_FILL = 3;

    private float mAspectRatio;
    private int mResizeMode = RESIZE_MODE_FIT;

    public AspectRatioFrameLayout(Context context) {
        super(context);
    }

    public void setAspectRatio(float aspectRatio) {
        if (mAspectRatio != aspectRatio) {
            mAspectRatio = aspectRatio;
            requestLayout();
        }
    }

    public void setResizeMode(int resizeMode) {
        if (mResizeMode != resizeMode) {
            mResizeMode = resizeMode;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Unlike ExoPlayer, which leaves the measured size alone when the video and view aspect
        // ratios differ by at most one percent, this stub reshapes the frame for any difference.
        if (mAspectRatio <= 0 || mResizeMode == RESIZE_MODE_FILL || width == 0 || height == 0) {
            return;
        }
        if (mResizeMode == RESIZE_MODE_FIXED_WIDTH) {
            height = (int) (width / mAspectRatio);
        } else if (mResizeMode == RESIZE_MODE_FIXED_HEIGHT) {
            width = (int) (height * mAspectRatio);
        } else if (mAspectRatio > (float) width / height) {
            height = (int) (width / mAspectRatio);
        } else {
            width = (int) (height * mAspectRatio);
        }
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }
}
