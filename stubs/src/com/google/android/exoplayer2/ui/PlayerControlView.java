/*
 * Stand-in for ExoPlayer 2.8 (outside code, not served): the playback controls: a line with the
 * play state and "position / duration", shown on demand and hidden again after 5 s; it handles the
 * media keys (play/pause, fast forward 15 s, rewind 5 s).
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.Locale;

public final class PlayerControlView extends FrameLayout {
    private static final int SHOW_TIMEOUT_MS = 5000;
    private static final int FAST_FORWARD_MS = 15000;
    private static final int REWIND_MS = 5000;

    /** Told when the controls are shown or hidden. */
    public interface VisibilityListener {
        void onVisibilityChange(int visibility);
    }

    private final TextView mProgressView;
    private final Runnable mHideAction = this::hide;
    private final Runnable mUpdateProgressAction = this::updateProgress;
    private SimpleExoPlayer mPlayer;
    private VisibilityListener mVisibilityListener;

    public PlayerControlView(Context context) {
        super(context);
        mProgressView = new TextView(context);
        mProgressView.setTextColor(Color.WHITE);
        mProgressView.setBackgroundColor(0x80000000);
        addView(mProgressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setVisibility(GONE);
    }

    /**
     * ExoPlayer makes these control methods public (setPlayer, show, hide and the rest), but here
     * they are package-private, so code outside this package cannot reach them.
     */
    void setPlayer(SimpleExoPlayer player) {
        mPlayer = player;
        updateProgress();
    }

    void setVisibilityListener(VisibilityListener listener) {
        mVisibilityListener = listener;
    }

    boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    void show() {
        if (!isVisible()) {
            setVisibility(VISIBLE);
            if (mVisibilityListener != null) {
                mVisibilityListener.onVisibilityChange(VISIBLE);
            }
        }
        updateProgress();
        removeCallbacks(mHideAction);
        postDelayed(mHideAction, SHOW_TIMEOUT_MS);
    }

    void hide() {
        removeCallbacks(mHideAction);
        removeCallbacks(mUpdateProgressAction);
        if (isVisible()) {
            setVisibility(GONE);
            if (mVisibilityListener != null) {
                mVisibilityListener.onVisibilityChange(GONE);
            }
        }
    }

    /**
     * Unlike ExoPlayer's controls, this stub ignores the next and previous track keys (it returns
     * false for them), and it sets or toggles the play state again on each repeated key-down,
     * where ExoPlayer acts only on the first press.
     */
    boolean dispatchMediaKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        boolean mediaKey = keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY
                || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE || keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD
                || keyCode == KeyEvent.KEYCODE_MEDIA_REWIND;
        if (mPlayer == null || !mediaKey) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            long position = mPlayer.getCurrentPosition();
            switch (keyCode) {
                case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                    long duration = mPlayer.getDuration();
                    mPlayer.seekTo(duration == C.TIME_UNSET ? position + FAST_FORWARD_MS
                            : Math.min(position + FAST_FORWARD_MS, duration));
                    break;
                case KeyEvent.KEYCODE_MEDIA_REWIND:
                    mPlayer.seekTo(Math.max(position - REWIND_MS, 0));
                    break;
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                    mPlayer.setPlayWhenReady(true);
                    break;
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                    mPlayer.setPlayWhenReady(false);
                    break;
                default:
                    mPlayer.setPlayWhenReady(!mPlayer.getPlayWhenReady());
                    break;
            }
            updateProgress();
        }
        return true;
    }

    private void updateProgress() {
        removeCallbacks(mUpdateProgressAction);
        if (mPlayer == null || !isVisible()) {
            return;
        }
        long duration = mPlayer.getDuration();
        mProgressView.setText((mPlayer.getPlayWhenReady() ? "\u25B6 " : "\u2016 ")
                + time(mPlayer.getCurrentPosition()) + " / " + (duration == C.TIME_UNSET ? "--:--" : time(duration)));
        postDelayed(mUpdateProgressAction, 1000);
    }

    private static String time(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
