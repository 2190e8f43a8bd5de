/*
 * Notified only when an episode ASIN is found to be supported.
 */
package com.amazon.shoptv.platform.shopcast.receiver;

interface ShopcastSupportedEpisodeCallback {
    void onSupportedEpisode();
}
