/*
 * Stand-in for ExoPlayer 2.8 (outside code, not served): tracks that carry the same content in
 * different formats (for example an HLS stream's variants).
 */
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.Format;

public final class TrackGroup {
    public final int length;
    private final Format[] mFormats;

    public TrackGroup(Format... formats) {
        mFormats = formats;
        length = formats.length;
    }

    public Format getFormat(int index) {
        return mFormats[index];
    }
}
