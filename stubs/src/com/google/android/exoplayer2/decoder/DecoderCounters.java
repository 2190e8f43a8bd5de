/*
 * Stand-in for ExoPlayer 2.8 (outside code, not served): decoder statistics. This player decodes
 * nothing, so it has none to count.
 */
package com.google.android.exoplayer2.decoder;

public final class DecoderCounters {
    private DecoderCounters() {}
}
