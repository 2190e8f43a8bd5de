/*
 * Stand-in for ExoPlayer 2.8 (outside code, not served): a group of metadata entries that are due
 * at the same position of a stream (for example the frames of one ID3 tag).
 */
package com.google.android.exoplayer2.metadata;

import java.util.List;

public final class Metadata {

    /** One metadata entry. */
    public interface Entry {
    }

    private final Entry[] mEntries;

    public Metadata(List<? extends Entry> entries) {
        mEntries = entries.toArray(new Entry[0]);
    }

    public int length() {
        return mEntries.length;
    }

    public Entry get(int index) {
        return mEntries[index];
    }
}
