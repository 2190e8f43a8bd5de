/*
 * Stand-in for ExoPlayer 2.8 (outside code, not served): logs a player's events, with the track
 * groups the selector mapped to each renderer.
 */
package com.google.android.exoplayer2.util;

import android.util.Log;
import android.view.Surface;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public final class EventLogger implements AnalyticsListener {
    private static final String TAG = "EventLogger";

    private final MappingTrackSelector mTrackSelector;

    public EventLogger(MappingTrackSelector trackSelector) {
        mTrackSelector = trackSelector;
    }

    private static void log(EventTime eventTime, String event) {
        // ExoPlayer's logger also prints the time elapsed since the logger started, but this stub
        // prints only the playback position.
        Log.d(TAG, event + " [" + eventTime.currentPlaybackPositionMs + " ms]");
    }

    @Override
    public void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int playbackState) {
        log(eventTime, "state " + playWhenReady + ", " + playbackState);
    }

    @Override
    public void onLoadingChanged(EventTime eventTime, boolean isLoading) {
        log(eventTime, "loading " + isLoading);
    }

    @Override
    public void onTimelineChanged(EventTime eventTime, int reason) {
        log(eventTime, "timelineChanged " + reason);
    }

    @Override
    public void onPositionDiscontinuity(EventTime eventTime, int reason) {
        log(eventTime, "positionDiscontinuity " + reason);
    }

    @Override
    public void onTracksChanged(EventTime eventTime, TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        MappingTrackSelector.MappedTrackInfo info = mTrackSelector.getCurrentMappedTrackInfo();
        StringBuilder groups = new StringBuilder("tracks");
        // ExoPlayer's logger lists every group and track with its format and whether it is
        // selected, but this stub logs only the group count and the selected format for each
        // renderer.
        for (int i = 0; info != null && i < info.getRendererCount(); i++) {
            groups.append(" renderer ").append(i).append(": ").append(info.getTrackGroups(i).length).append(" groups");
            if (trackSelections.get(i) != null) {
                groups.append(", ").append(trackSelections.get(i).getSelectedFormat());
            }
        }
        log(eventTime, groups.toString());
    }

    @Override
    public void onMetadata(EventTime eventTime, Metadata metadata) {
        log(eventTime, "metadata " + metadata.length() + " entries");
    }

    @Override
    public void onPlayerError(EventTime eventTime, ExoPlaybackException error) {
        Log.e(TAG, "playerError [" + eventTime.currentPlaybackPositionMs + " ms]", error);
    }

    @Override
    public void onVideoSizeChanged(EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        log(eventTime, "videoSizeChanged " + width + "x" + height);
    }

    @Override
    public void onRenderedFirstFrame(EventTime eventTime, Surface surface) {
        log(eventTime, "renderedFirstFrame");
    }
}
