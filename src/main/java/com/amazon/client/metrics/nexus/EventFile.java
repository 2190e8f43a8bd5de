package com.amazon.client.metrics.nexus;

import java.io.File;
import java.util.List;

/**
 * A stored event file with the number of events it holds and their timestamps.
 */
class EventFile {
    private final File mFile;
    private final int mEventCount;
    private final List<String> mEventTimestamps;

    EventFile(final File file, final int eventCount, final List<String> eventTimestamps) {
        mFile = file;
        mEventCount = eventCount;
        mEventTimestamps = eventTimestamps;
    }

    File getFile() {
        return mFile;
    }

    int getEventCount() {
        return mEventCount;
    }

    List<String> getEventTimestamps() {
        return mEventTimestamps;
    }
}
