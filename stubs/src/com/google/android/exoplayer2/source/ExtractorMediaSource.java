/*
 * Stand-in for ExoPlayer 2.8 (outside code, not served): a progressive (single file) stream. It
 * reads the start of the file to recognise its container and, for MP4, its length and picture
 * size; the samples are not read.
 */
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;

public final class ExtractorMediaSource implements MediaSource {
    private final Uri mUri;
    private final DataSource.Factory mDataSourceFactory;
    private final DefaultExtractorsFactory mExtractorsFactory;

    /** The event handler and listener are not used: this source reports no load events. */
    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory,
                                DefaultExtractorsFactory extractorsFactory, Handler eventHandler,
                                MediaSourceEventListener eventListener) {
        mUri = uri;
        mDataSourceFactory = dataSourceFactory;
        mExtractorsFactory = extractorsFactory;
    }

    @Override
    public Timeline load() throws IOException {
        long[] info;
        try (InputStream in = mDataSourceFactory.open(mUri)) {
            info = mExtractorsFactory.read(in);
        }
        Format video = new Format(mUri.toString(), 0, (int) info[1], (int) info[2], null);
        TrackGroupArray[] groups = {
                new TrackGroupArray(new TrackGroup(video)),
                new TrackGroupArray(new TrackGroup(new Format(mUri.toString(), 0, 0, 0, null))),
                new TrackGroupArray(),
                new TrackGroupArray()};
        return new Timeline(info[0], false, 0, groups, Collections.emptyList(), Collections.emptyList());
    }
}
