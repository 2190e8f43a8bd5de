/*
 * Stand-in for ExoPlayer 2.8 (outside code, not served): a stream the player can play.
 */
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.Timeline;

import java.io.IOException;

public interface MediaSource {
    /**
     * Reads what the stream is (blocking, off the main thread). For a live stream each call reads
     * its playlist again and adds what is new.
     */
    Timeline load() throws IOException;
}
