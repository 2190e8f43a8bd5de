package com.amazon.client.metrics.nexus;

import java.util.List;

/**
 * The files ready for upload and the count of events recorded when they were listed.
 */
class UploadFileRingState {
    private final long mRecordedEventsCount;
    private final List<EventFile> mFilesForUpload;

    UploadFileRingState(final long recordedEventsCount, final List<EventFile> filesForUpload) {
        mRecordedEventsCount = recordedEventsCount;
        mFilesForUpload = filesForUpload;
    }

    long getRecordedEventsCount() {
        return mRecordedEventsCount;
    }

    List<EventFile> getFilesForUpload() {
        return mFilesForUpload;
    }
}
