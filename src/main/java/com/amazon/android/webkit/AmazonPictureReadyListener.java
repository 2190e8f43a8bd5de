package com.amazon.android.webkit;

/**
 * Told when a captured picture is ready.
 */
public interface AmazonPictureReadyListener {
}
