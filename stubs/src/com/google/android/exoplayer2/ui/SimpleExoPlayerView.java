/*
 * Stand-in for ExoPlayer 2.8 (outside code, not served): the player's view: a frame keeping the
 * video's aspect ratio around the video surface, a black shutter until the first frame (its id is
 * the app's "exo_shutter" id when the app defines one), a caption view and the playback controls.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

public final class SimpleExoPlayerView extends FrameLayout {
    private final AspectRatioFrameLayout mContentFrame;
    /**
     * ExoPlayer's view renders to a SurfaceView unless told otherwise, but this stub always uses a
     * TextureView, so getVideoSurfaceView returns a TextureView too.
     */
    private final TextureView mSurfaceView;
    private final View mShutterView;
    private final SubtitleView mSubtitleView;
    private final PlayerControlView mController;
    private final SimpleExoPlayer.VideoListener mVideoListener = new SimpleExoPlayer.VideoListener() {
        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            // The rotation argument is ignored here, whereas ExoPlayer's view, when drawing to a
            // TextureView, inverts the ratio for 90 or 270 degrees and rotates the texture.
            mContentFrame.setAspectRatio(height == 0 ? 1 : width * pixelWidthHeightRatio / height);
        }

        @Override
        public void onRenderedFirstFrame() {
            mShutterView.setVisibility(INVISIBLE);
        }
    };
    private SimpleExoPlayer mPlayer;
    private boolean mUseController = true;

    public SimpleExoPlayerView(Context context) {
        this(context, null);
    }

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContentFrame = new AspectRatioFrameLayout(context);
        mSurfaceView = new TextureView(context);
        mShutterView = new View(context);
        mShutterView.setBackgroundColor(Color.BLACK);
        int shutterId = context.getResources().getIdentifier("exo_shutter", "id", context.getPackageName());
        if (shutterId != 0) {
            mShutterView.setId(shutterId);
        }
        mContentFrame.addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mContentFrame.addView(mShutterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mContentFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mSubtitleView = new SubtitleView(context);
        addView(mSubtitleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mController = new PlayerControlView(context);
        addView(mController, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayer(SimpleExoPlayer player) {
        if (mPlayer == player) {
            return;
        }
        if (mPlayer != null) {
            mPlayer.removeVideoListener(mVideoListener);
            mPlayer.removeTextOutput(mSubtitleView);
            mPlayer.clearVideoSurface();
        }
        mPlayer = player;
        // Captions from the previous player stay on screen here, whereas ExoPlayer's view clears
        // the subtitle view's cues when the player changes.
        mShutterView.setVisibility(VISIBLE);
        if (player != null) {
            player.setVideoTextureView(mSurfaceView);
            player.addVideoListener(mVideoListener);
            player.addTextOutput(mSubtitleView);
        }
        mController.setPlayer(player);
    }

    public void setResizeMode(int resizeMode) {
        mContentFrame.setResizeMode(resizeMode);
    }

    public void setUseController(boolean useController) {
        mUseController = useController;
        if (!useController) {
            mController.hide();
        }
    }

    public void showController() {
        if (mUseController) {
            mController.show();
        }
    }

    public void hideController() {
        mController.hide();
    }

    public void setControllerVisibilityListener(PlayerControlView.VisibilityListener listener) {
        mController.setVisibilityListener(listener);
    }

    public SubtitleView getSubtitleView() {
        return mSubtitleView;
    }

    public View getVideoSurfaceView() {
        return mSurfaceView;
    }

    /** A D-pad key while the controls are hidden only shows them; media keys go to the controls. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        boolean dpadKey = keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN
                || keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
                || keyCode == KeyEvent.KEYCODE_DPAD_CENTER;
        boolean dpadWhileHidden = dpadKey && mUseController && !mController.isVisible();
        showController();
        return dpadWhileHidden || (mUseController && mController.dispatchMediaKeyEvent(event))
                || super.dispatchKeyEvent(event);
    }
}
