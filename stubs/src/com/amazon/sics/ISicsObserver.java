// Stand-in for com.amazon.sics.ISicsObserver (SICS image cache, outside code, not served):
// the cache's callbacks, all delivered on the main thread.
package com.amazon.sics;

public interface ISicsObserver {
    /** The cache can be used. */
    void onSicsReady();

    /** The image's current state changed. */
    void onSicsImageChanged(ISicsImage image);

    /** The image could not be brought to its requested state. */
    void onSicsError(ISicsImage image, SicsError error);
}
