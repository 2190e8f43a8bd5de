/*
 * Callback that the full-screen fragment invokes from onDestroyView after unbinding its video
 * view.
 */
package com.amazon.shoptv.ui.video;

public interface FullScreenExoplayerFragmentListener {
    void onFullScreenFragmentDestroyed();
}
