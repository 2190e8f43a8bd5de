/*
 * Lets OnKeyDownListener objects register to receive key-down codes.
 */
package com.amazon.shoptv.reactnative;

public interface OnKeyDownNotifier {
    void addOnKeyDownListener(OnKeyDownListener listener);
}
