/*
 * Stand-in for ExoPlayer 2.8 (outside code, not served): an HLS stream. It reads the playlist
 * (a master playlist's variants, audio and subtitle renditions, then the first variant's media
 * playlist): the segments' EXTINF durations give the length, EXT-X-ENDLIST tells a recording from
 * a live stream (whose playlist is read again every target duration), and timed ID3 metadata comes
 * from EXT-X-DATERANGE tags that carry a whole ID3v2 tag in an X-ID3 hexadecimal attribute
 * (X-ID3=0x494433...), due at the start of the segment that follows the tag. Segments are not
 * downloaded.
 */
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class HlsMediaSource implements MediaSource {
    private static final Pattern ATTRIBUTE = Pattern.compile("([A-Z0-9-]+)=(\"[^\"]*\"|[^,]*)");

    private final Uri mUri;
    private final DataSource.Factory mDataSourceFactory;

    private Uri mMediaPlaylistUri;
    private TrackGroupArray[] mTrackGroups;
    // What earlier reads found, so a live playlist's new segments continue the same clock.
    private long mNextSequence = -1;
    private long mKnownEndMs;
    private final List<Long> mMetadataTimesMs = new ArrayList<>();
    private final List<Metadata> mMetadata = new ArrayList<>();

    public static final class Factory {
        private final DataSource.Factory mDataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            mDataSourceFactory = dataSourceFactory;
        }

        public HlsMediaSource createMediaSource(Uri uri) {
            return new HlsMediaSource(uri, mDataSourceFactory);
        }
    }

    private HlsMediaSource(Uri uri, DataSource.Factory dataSourceFactory) {
        mUri = uri;
        mDataSourceFactory = dataSourceFactory;
    }

    @Override
    public synchronized Timeline load() throws IOException {
        if (mMediaPlaylistUri == null) {
            readMasterPlaylist();
        }
        String[] lines = read(mMediaPlaylistUri).split("\r?\n");
        long targetDurationMs = 10_000;
        long sequence = 0;
        boolean ended = false;
        long segmentDurationMs = -1;
        List<Metadata> pending = new ArrayList<>();
        for (String line : lines) {
            line = line.trim();
            if (line.startsWith("#EXT-X-TARGETDURATION:")) {
                targetDurationMs = (long) (Double.parseDouble(line.substring(22)) * 1000);
            } else if (line.startsWith("#EXT-X-MEDIA-SEQUENCE:")) {
                sequence = Long.parseLong(line.substring(22));
            } else if (line.startsWith("#EXT-X-ENDLIST")) {
                ended = true;
            } else if (line.startsWith("#EXTINF:")) {
                segmentDurationMs = (long) (Double.parseDouble(line.substring(8).split(",")[0]) * 1000);
            } else if (line.startsWith("#EXT-X-DATERANGE:")) {
                String id3 = attribute(line, "X-ID3");
                if (id3 != null && id3.regionMatches(true, 0, "0x", 0, 2)) {
                    Metadata metadata = Id3Decoder.decode(hex(id3.substring(2)));
                    if (metadata != null) {
                        pending.add(metadata);
                    }
                }
            } else if (!line.isEmpty() && !line.startsWith("#")) {
                if (mNextSequence < 0) {
                    mNextSequence = sequence;
                }
                if (sequence >= mNextSequence) {
                    // a gap (segments that fell out of the window unseen) counts target durations
                    long startMs = mKnownEndMs + (sequence - mNextSequence) * targetDurationMs;
                    for (Metadata metadata : pending) {
                        mMetadataTimesMs.add(startMs);
                        mMetadata.add(metadata);
                    }
                    mKnownEndMs = startMs + Math.max(segmentDurationMs, 0);
                    mNextSequence = sequence + 1;
                }
                pending.clear();
                segmentDurationMs = -1;
                sequence++;
            }
        }
        return new Timeline(mKnownEndMs, !ended, targetDurationMs, mTrackGroups,
                new ArrayList<>(mMetadataTimesMs), new ArrayList<>(mMetadata));
    }

    /** Reads the variants and renditions; a playlist without variants is itself the media playlist. */
    private void readMasterPlaylist() throws IOException {
        String[] lines = read(mUri).split("\r?\n");
        List<Format> variants = new ArrayList<>();
        List<Format> audio = new ArrayList<>();
        List<TrackGroup> subtitles = new ArrayList<>();
        String variantAttributes = null;
        for (String line : lines) {
            line = line.trim();
            if (line.startsWith("#EXT-X-STREAM-INF:")) {
                variantAttributes = line;
            } else if (line.startsWith("#EXT-X-MEDIA:")) {
                String uri = attribute(line, "URI");
                Format format = new Format(uri == null ? attribute(line, "NAME") : resolve(mUri, uri).toString(),
                        0, 0, 0, attribute(line, "LANGUAGE"));
                if ("SUBTITLES".equals(attribute(line, "TYPE"))) {
                    subtitles.add(new TrackGroup(format));
                } else if ("AUDIO".equals(attribute(line, "TYPE"))) {
                    audio.add(format);
                }
            } else if (variantAttributes != null && !line.isEmpty() && !line.startsWith("#")) {
                String bandwidth = attribute(variantAttributes, "BANDWIDTH");
                String resolution = attribute(variantAttributes, "RESOLUTION");
                String[] size = resolution == null ? new String[] {"0", "0"} : resolution.split("x");
                variants.add(new Format(resolve(mUri, line).toString(),
                        bandwidth == null ? 0 : Integer.parseInt(bandwidth),
                        Integer.parseInt(size[0]), Integer.parseInt(size[1]), null));
                variantAttributes = null;
            }
        }
        if (variants.isEmpty()) {
            mMediaPlaylistUri = mUri;
            variants.add(new Format(mUri.toString(), 0, 0, 0, null));
        } else {
            // Only the first variant's playlist is ever read, while ExoPlayer loads the playlist
            // of whichever variant its track selection picks.
            mMediaPlaylistUri = Uri.parse(variants.get(0).id);
        }
        if (audio.isEmpty()) {
            audio.add(new Format(mMediaPlaylistUri.toString(), 0, 0, 0, null));
        }
        mTrackGroups = new TrackGroupArray[] {
                new TrackGroupArray(new TrackGroup(variants.toArray(new Format[0]))),
                new TrackGroupArray(new TrackGroup(audio.toArray(new Format[0]))),
                new TrackGroupArray(subtitles.toArray(new TrackGroup[0])),
                new TrackGroupArray(new TrackGroup(new Format("ID3", 0, 0, 0, null)))};
    }

    private String read(Uri uri) throws IOException {
        try (InputStream in = mDataSourceFactory.open(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private static String attribute(String line, String name) {
        Matcher matcher = ATTRIBUTE.matcher(line.substring(line.indexOf(':') + 1));
        while (matcher.find()) {
            if (matcher.group(1).equals(name)) {
                String value = matcher.group(2);
                return value.startsWith("\"") ? value.substring(1, value.length() - 1) : value;
            }
        }
        return null;
    }

    private static Uri resolve(Uri base, String reference) {
        return Uri.parse(java.net.URI.create(base.toString()).resolve(reference).toString());
    }

    private static byte[] hex(String digits) {
        byte[] bytes = new byte[digits.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(digits.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
