/*
 * Adapter for ExoPlayer's Player.EventListener, so a subclass overrides only the callbacks it
 * needs. Most callbacks have empty bodies. The rest forward to the interface's default methods.
 * onProgressChanged is an extra hook that is not part of Player.EventListener; it takes a current
 * position and a total duration, both in milliseconds.
 */
package com.amazon.shoptv.ui.video;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public abstract class ExoplayerEventListener implements Player.EventListener {

    @Override
    public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {
        // Forwards to the interface default, so subclasses that call super get the library's
        // behaviour rather than an empty body.
        Player.EventListener.super.onTimelineChanged(timeline, manifest, reason);
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.EventListener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Player.EventListener.super.onPositionDiscontinuity(reason);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onSeekProcessed() {
        Player.EventListener.super.onSeekProcessed();
    }

    /**
     * Not an ExoPlayer callback, so the player never invokes it; only code that knows this subtype
     * can call it.
     */
    public void onProgressChanged(long currentPositionInMs, long totalVideoDurationInMs) {

    }
}
