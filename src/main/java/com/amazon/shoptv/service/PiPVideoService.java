/*
 * Shows a floating picture-in-picture video in an overlay window anchored to the bottom-right of
 * the screen. show tears down any earlier overlay and adds a padded container to the
 * WindowManager. It then places a hidden video view inside and reveals it with a black border once
 * the player is ready and playing. pause and resume hide and show the overlay; stop removes it and
 * drops the view references, and stop also runs when playback ends or, after start, when the app
 * goes to the background. mPipVideoView and mPiPContainerLayout are set together by show and
 * cleared together by stop.
 */
package com.amazon.shoptv.service;

import android.animation.LayoutTransition;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.amazon.shoptv.R;
import com.amazon.shoptv.application.DaggerActivity;
import com.amazon.shoptv.model.Treatment;
import com.amazon.shoptv.model.WebLab;
import com.amazon.shoptv.platform.ApplicationComponent;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.metrics.LatencyMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.ui.video.ExoplayerEventListener;
import com.amazon.shoptv.ui.video.VideoMetricCustomizer;
import com.amazon.shoptv.ui.video.VideoView;
import com.amazon.shoptv.util.ForegroundBackgroundUtil;
import com.amazon.shoptv.util.WeblabHelper;
import com.google.android.exoplayer2.Player;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PiPVideoService implements ApplicationComponent {

    /**
     * Used both as the log tag and as the key under which start registers its visibility listener.
     */
    static final String TAG = PiPVideoService.class.getCanonicalName();

    @Inject
    PlatformInfo mPlatformInfo;

    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    @Inject
    ErrorLogger mErrorLogger;

    @Inject
    WeblabHelper mWeblabHelper;

    /**
     * Fetched from the first activity passed to show and reused afterwards, including by stop.
     */
    private WindowManager mWindowManager;

    /**
     * Non-null only between show and stop, so isEnabled, pause and resume treat it as the marker
     * of an active overlay.
     */
    private VideoView mPipVideoView;

    private FrameLayout mPiPContainerLayout;

    /**
     * Only the background callback acts, so leaving the app removes the overlay, while returning
     * to the foreground does not bring it back.
     */
    public void start() {
        ForegroundBackgroundUtil.get().addListener(TAG, new ForegroundBackgroundUtil.AppVisibilityChangedListener() {
            @Override
            public void onAppIsInBackground() {
                stop();
            }

            @Override
            public void onAppFirstStarted() {

            }

            @Override
            public void onAppIsInForeground() {

            }
        });
    }

    public boolean isEnabled() {
        return mPipVideoView != null;
    }

    public void show(final String videoUrl, final DaggerActivity activity, final VideoMetricCustomizer videoMetricCustomizer) {
        // Clearing first keeps at most one overlay: a second show replaces the first rather than
        // stacking a new window on top.
        stop();
        mWindowManager = mWindowManager != null ? mWindowManager : (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);

        // The container is padded by the border width on every side. Once its background turns
        // black, that padding shows as a frame around the video.
        final int containerBorderWidth = activity.getResources().getDimensionPixelSize(R.dimen.pip_layout_border_width);
        mPiPContainerLayout = new FrameLayout(activity);
        mPiPContainerLayout.setBackgroundColor(Color.TRANSPARENT);
        mPiPContainerLayout.setLayoutTransition(new LayoutTransition());
        mPiPContainerLayout.setPadding(containerBorderWidth, containerBorderWidth, containerBorderWidth, containerBorderWidth);

        // The container is attached to the window before the video view is added. The window wraps
        // its content, so its size becomes the video size plus twice the border.
        mWindowManager.addView(mPiPContainerLayout, getPipWindowManagerLayoutParams(activity));

        mPipVideoView = new VideoView(activity);
        FrameLayout.LayoutParams frameLayoutParams =
                new FrameLayout.LayoutParams(activity.getResources().getDimensionPixelSize(R.dimen.pip_layout_width),
                        activity.getResources().getDimensionPixelSize(R.dimen.pip_layout_height));
        mPipVideoView.setLayoutParams(frameLayoutParams);
        // Kept hidden and transparent while loading, so no empty frame appears before the first
        // picture.
        mPipVideoView.setVisibility(View.GONE);
        mPipVideoView.setBackground(new ColorDrawable(Color.TRANSPARENT));
        mPiPContainerLayout.addView(mPipVideoView);

        mPipVideoView.initialize(
                VideoView.VideoViewModel.builder()
                        .videoUrl(videoUrl)
                        .enablePlayButton(false)
                        .enableLoadingSpinner(false)
                        .videoDurationMetricCustomizer(videoMetricCustomizer)
                        .videoMode("pip")
                        .build()
        );

        mPipVideoView.addListener(new ExoplayerEventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                super.onPlayerStateChanged(playWhenReady, playbackState);
                // Only a playing, ready player reveals the view; a ready but paused player stays
                // hidden. The null checks cover callbacks that arrive after stop has cleared the
                // fields.
                if (playWhenReady && playbackState == Player.STATE_READY) {
                    if (mPipVideoView != null) {
                        mPipVideoView.setVisibility(View.VISIBLE);
                    }
                    if (mPiPContainerLayout != null) {
                        mPiPContainerLayout.setBackground(new ColorDrawable(Color.BLACK));
                    }
                }
                // Reaching the end removes the overlay, after which isEnabled returns false.
                if (playbackState == Player.STATE_ENDED) {
                    stop();
                }
            }
        });
        mPipVideoView.play(LatencyMetricType.PIP_VIDEO_LOAD);
    }

    /**
     * From API 26 the overlay type is TYPE_APPLICATION_OVERLAY, and before that TYPE_PHONE.
     * Not-focusable leaves key input with the app underneath, and the screen stays on while the
     * window is shown.
     */
    private static WindowManager.LayoutParams getPipWindowManagerLayoutParams(Context context) {
        final int pipType;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pipType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            pipType = WindowManager.LayoutParams.TYPE_PHONE;
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                pipType,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                PixelFormat.TRANSLUCENT
        );

        // With RIGHT|BOTTOM gravity, x and y act as gaps from the right and bottom screen edges,
        // not from the top-left.
        params.x = context.getResources().getDimensionPixelSize(R.dimen.pip_layout_margin_right);
        params.y = context.getResources().getDimensionPixelSize(R.dimen.pip_layout_margin_bottom);
        params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        return params;
    }

    /**
     * Does nothing without an active overlay. The container is hidden whatever the weblab
     * treatment, while the video view itself is hidden only under T1.
     */
    public void pause() {
        if (mPipVideoView != null) {
            mPipVideoView.pause();
            setPiPVisible(View.GONE);
            mPiPContainerLayout.setVisibility(View.GONE);
        }
    }

    public void resume() {
        if(mPipVideoView != null) {
            // Visibility is restored before playback resumes. Outside T1 the video view keeps
            // whatever visibility it already had.
            setPiPVisible(View.VISIBLE);
            mPiPContainerLayout.setVisibility(View.VISIBLE);
            mPipVideoView.resume(LatencyMetricType.PIP_VIDEO_LOAD);
        }
    }

    public void stop() {
        // The parent check means removeView runs only while the container is still attached, so
        // repeated stop calls, or a stop before any show, do nothing here.
        if (mWindowManager != null && mPiPContainerLayout != null && mPiPContainerLayout.getParent() != null) {
            mWindowManager.removeView(mPiPContainerLayout);
        }
        if (mPipVideoView != null) {
            mPipVideoView.pause();
            // Clearing the view makes isEnabled false and turns later pause and resume calls into
            // no-ops.
            mPipVideoView = null;
        }
        mPiPContainerLayout = null;
    }

    private void setPiPVisible(int visibility) {
        // INVISIBLE or any other value throws. The throw sits outside the try, so it reaches the
        // caller.
        if(visibility != View.GONE && visibility != View.VISIBLE) {
            throw new IllegalArgumentException("Arguments should be either View.VISIBLE or View.Gone, but actual: " + visibility);
        }
        try {
            // The video view is touched only under treatment T1. Any failure in the weblab lookup
            // or the view calls is logged and swallowed, so pause and resume still change the
            // container.
            if (mWeblabHelper.getTreatment(WebLab.SHOW_PIP_ON_DETAILPAGE) == Treatment.T1) {
                mPipVideoView.setVisibility(visibility);
                if(visibility == View.VISIBLE && mPiPContainerLayout != null) {
                    mPiPContainerLayout.setBackground(new ColorDrawable(Color.BLACK));
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Failed To Set PiP Window Visible When Resume PiP Video" + e.toString());
        }
    }
}
