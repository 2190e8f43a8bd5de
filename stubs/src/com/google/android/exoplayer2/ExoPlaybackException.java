/*
 * Stand-in for ExoPlayer 2.8 (outside code, not served): the error a player reports when its
 * media can't be loaded.
 */
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    public ExoPlaybackException(Throwable cause) {
        super(cause);
    }
}
