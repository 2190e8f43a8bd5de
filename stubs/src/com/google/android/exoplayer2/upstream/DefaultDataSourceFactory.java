/*
 * Stand-in for ExoPlayer 2.8 (outside code, not served): reads http(s) URIs over HTTP (reporting
 * to the bandwidth meter) and other URIs (file, content, android.resource) through the content
 * resolver.
 */
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class DefaultDataSourceFactory implements DataSource.Factory {
    private final Context mContext;
    private final DefaultHttpDataSourceFactory mHttpFactory;

    public DefaultDataSourceFactory(Context context, String userAgent, DefaultBandwidthMeter bandwidthMeter) {
        mContext = context.getApplicationContext();
        mHttpFactory = new DefaultHttpDataSourceFactory(userAgent, bandwidthMeter);
    }

    @Override
    public InputStream open(Uri uri) throws IOException {
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            return mHttpFactory.open(uri);
        }
        InputStream in = mContext.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return in;
    }
}
