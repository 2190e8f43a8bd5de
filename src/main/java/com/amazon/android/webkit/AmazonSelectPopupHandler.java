package com.amazon.android.webkit;

/**
 * Shows the popup of an HTML select element.
 */
public interface AmazonSelectPopupHandler {
}
