package com.amazon.shoptv.reactnative;

/**
 * Registered through OnKeyDownNotifier; returns whether it consumed the key.
 */
public interface OnKeyDownListener {
    boolean onKeyDown(int keyCode);
}
