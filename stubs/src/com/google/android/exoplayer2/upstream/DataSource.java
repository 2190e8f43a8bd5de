/*
 * Stand-in for ExoPlayer 2.8 (outside code, not served): where a source reads its bytes from.
 */
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public interface DataSource {

    interface Factory {
        /** Opens the resource; the caller closes the stream. */
        InputStream open(Uri uri) throws IOException;
    }
}
