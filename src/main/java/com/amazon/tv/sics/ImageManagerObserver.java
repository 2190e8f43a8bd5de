package com.amazon.tv.sics;

import com.amazon.sics.ISicsImage;

/**
 * Receives the events of an image bound to it through {@link ImageManager#bindImage}. Called on the
 * ImageManager's thread.
 */
public interface ImageManagerObserver {
    /** The image's SICS state changed. */
    void onSicsImageChanged(ISicsImage image);

    /** The image failed to load. */
    void onSicsError(ISicsImage image);

    /** The image was released from memory. */
    void onImageEvicted(ISicsImage image);

    /** The image was requested again while it is loaded; show it. */
    void refreshImageDisplay();
}
