/*
 * Stand-in for ExoPlayer 2.8 (outside code, not served): reads over HTTP(S) with the given user
 * agent, following redirects; an error status fails the read.
 */
package com.google.android.exoplayer2.upstream;

import android.net.Uri;
import android.os.SystemClock;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class DefaultHttpDataSourceFactory implements DataSource.Factory {
    private static final int TIMEOUT_MS = 8000;

    private final String mUserAgent;
    private final DefaultBandwidthMeter mBandwidthMeter;

    public DefaultHttpDataSourceFactory(String userAgent) {
        this(userAgent, null);
    }

    DefaultHttpDataSourceFactory(String userAgent, DefaultBandwidthMeter bandwidthMeter) {
        mUserAgent = userAgent;
        mBandwidthMeter = bandwidthMeter;
    }

    @Override
    public InputStream open(Uri uri) throws IOException {
        final long start = SystemClock.elapsedRealtime();
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        connection.setInstanceFollowRedirects(true);
        connection.setRequestProperty("User-Agent", mUserAgent);
        int code = connection.getResponseCode();
        if (code < 200 || code > 299) {
            connection.disconnect();
            // ExoPlayer throws an InvalidResponseCodeException that carries the code, but this
            // stub throws a plain IOException.
            throw new IOException("Response code: " + code + " for " + uri);
        }
        return new FilterInputStream(connection.getInputStream()) {
            private long mBytes;

            @Override
            public int read() throws IOException {
                int b = super.read();
                mBytes += b < 0 ? 0 : 1;
                return b;
            }

            @Override
            public int read(byte[] buffer, int offset, int length) throws IOException {
                int count = super.read(buffer, offset, length);
                mBytes += Math.max(count, 0);
                return count;
            }

            @Override
            public void close() throws IOException {
                super.close();
                connection.disconnect();
                // The transfer is reported once, on close, with time counted from before
                // connecting, whereas ExoPlayer's sources report to the meter while bytes arrive.
                if (mBandwidthMeter != null) {
                    mBandwidthMeter.onTransfer(mBytes, SystemClock.elapsedRealtime() - start);
                }
            }
        };
    }
}
