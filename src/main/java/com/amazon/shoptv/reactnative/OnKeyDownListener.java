package com.amazon.shoptv.reactnative;

/**
 * Has no methods; instances are registered through OnKeyDownNotifier.
 */
public interface OnKeyDownListener {
}
