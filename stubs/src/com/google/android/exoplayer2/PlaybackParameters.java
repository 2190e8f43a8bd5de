/*
 * Stand-in for ExoPlayer 2.8 (outside code, not served): playback speed settings. This player
 * always plays at normal speed, so it never reports a change.
 */
package com.google.android.exoplayer2;

public final class PlaybackParameters {
    private PlaybackParameters() {}
}
