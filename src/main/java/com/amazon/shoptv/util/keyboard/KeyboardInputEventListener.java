package com.amazon.shoptv.util.keyboard;

/**
 * The listener interface for receiving the state of the custom keyboard input events
 */
public interface KeyboardInputEventListener {
    void onKeyboardKeyClicked(String key);

    void onKeyboardDeleteLongClicked();
}
