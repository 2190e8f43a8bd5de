/*
 * Stand-in for ExoPlayer 2.8 (outside code, not served): what a media source knows about its
 * stream: length, whether it is live, its tracks per renderer (video, audio, text, metadata) and
 * the timed metadata found so far with the position (ms) each one is due at.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.util.List;

public final class Timeline {
    public final long durationMs;
    public final boolean isDynamic;
    /** For a live stream: when to read its playlist again. */
    public final long refreshIntervalMs;
    public final TrackGroupArray[] rendererTrackGroups;
    public final List<Long> metadataTimesMs;
    public final List<Metadata> metadata;

    public Timeline(long durationMs, boolean isDynamic, long refreshIntervalMs,
                    TrackGroupArray[] rendererTrackGroups, List<Long> metadataTimesMs, List<Metadata> metadata) {
        this.durationMs = durationMs;
        this.isDynamic = isDynamic;
        this.refreshIntervalMs = refreshIntervalMs;
        this.rendererTrackGroups = rendererTrackGroups;
        this.metadataTimesMs = metadataTimesMs;
        this.metadata = metadata;
    }
}
