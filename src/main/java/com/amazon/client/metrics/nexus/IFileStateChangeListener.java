package com.amazon.client.metrics.nexus;

import java.io.IOException;

/**
 * Told by a {@link FileRing} when its current file has gone.
 */
interface IFileStateChangeListener {
    void onCurrentFileDeleted() throws IOException;
}
