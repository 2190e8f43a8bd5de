/*
 * Stand-in for ExoPlayer 2.8 (outside code, not served): one track's format, as far as a stream's
 * playlist or container tells it (0 or null when it doesn't).
 */
package com.google.android.exoplayer2;

public final class Format {
    public final String id;
    public final int bitrate;
    public final int width;
    public final int height;
    public final String language;

    public Format(String id, int bitrate, int width, int height, String language) {
        this.id = id;
        this.bitrate = bitrate;
        this.width = width;
        this.height = height;
        this.language = language;
    }

    @Override
    public String toString() {
        return "Format(" + id + ", " + bitrate + ", " + width + "x" + height + ", " + language + ")";
    }
}
