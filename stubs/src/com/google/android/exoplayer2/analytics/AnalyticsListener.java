/*
 * Stand-in for ExoPlayer 2.8 (outside code, not served): the listener of a player's events, with
 * the time of each. Only the events this stand-in's player reports are declared; their default
 * bodies are the tree's AnalyticsListener_CC.
 */
package com.google.android.exoplayer2.analytics;

import android.view.Surface;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public interface AnalyticsListener {

    /**
     * Holds only the clock time and the playback position, while ExoPlayer's EventTime also
     * carries the timeline, window index, media period, event position and buffered duration.
     */
    final class EventTime {
        public final long realtimeMs;
        public final long currentPlaybackPositionMs;

        public EventTime(long realtimeMs, long currentPlaybackPositionMs) {
            this.realtimeMs = realtimeMs;
            this.currentPlaybackPositionMs = currentPlaybackPositionMs;
        }
    }

    default void onTimelineChanged(EventTime eventTime, int reason) {
        AnalyticsListener_CC.$default$onTimelineChanged(this, eventTime, reason);
    }

    default void onPositionDiscontinuity(EventTime eventTime, int reason) {
        AnalyticsListener_CC.$default$onPositionDiscontinuity(this, eventTime, reason);
    }

    default void onSeekProcessed(EventTime eventTime) {
        AnalyticsListener_CC.$default$onSeekProcessed(this, eventTime);
    }

    default void onLoadingChanged(EventTime eventTime, boolean isLoading) {
        AnalyticsListener_CC.$default$onLoadingChanged(this, eventTime, isLoading);
    }

    default void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int playbackState) {
        AnalyticsListener_CC.$default$onPlayerStateChanged(this, eventTime, playWhenReady, playbackState);
    }

    default void onPlayerError(EventTime eventTime, ExoPlaybackException error) {
        AnalyticsListener_CC.$default$onPlayerError(this, eventTime, error);
    }

    default void onTracksChanged(EventTime eventTime, TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        AnalyticsListener_CC.$default$onTracksChanged(this, eventTime, trackGroups, trackSelections);
    }

    default void onMetadata(EventTime eventTime, Metadata metadata) {
        AnalyticsListener_CC.$default$onMetadata(this, eventTime, metadata);
    }

    default void onVideoSizeChanged(EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        AnalyticsListener_CC.$default$onVideoSizeChanged(this, eventTime, width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
    }

    default void onRenderedFirstFrame(EventTime eventTime, Surface surface) {
        AnalyticsListener_CC.$default$onRenderedFirstFrame(this, eventTime, surface);
    }

    default void onVolumeChanged(EventTime eventTime, float volume) {
        AnalyticsListener_CC.$default$onVolumeChanged(this, eventTime, volume);
    }
}
