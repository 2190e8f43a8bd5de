/*
 * Routes key codes that reach onKeyCode to per-code handlers: the constructor indexes each
 * CustomActionHandler in mHandlers under every code in its mCodes, and onKeyCode looks up the code
 * and delegates the event. The one built-in handler forwards to onSelectButton.
 */
package com.amazon.tv.input;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.KeyEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * The abstract KeyboardActionHandler class can be derived to handle
 * key codes from the Android keyboard. By default it maps the Enter key
 * to the select button only.
 */
public abstract class  KeyboardActionHandler extends RemoteActionHandler {

    private final CustomActionHandler[] mHandlers
            = new CustomActionHandler[] {
            new CustomActionHandler() {

                @Override
                public final boolean onKeyEvent(KeyEvent event) {
                    // A repeat count above zero counts as a long press, so the first down event
                    // (count 0) passes false.
                    return onSelectButton(event.getRepeatCount() > 0);
                }
            }};

    /**
     * Filled once in the constructor; a later handler sharing a code replaces the earlier one.
     */
    private final Map<Integer, CustomActionHandler> mCustomHandlers = new HashMap<>();

    @SuppressLint("UseSparseArrays")
    public KeyboardActionHandler() {
        for (CustomActionHandler action : mHandlers) {
            if (action.mCodes != null) {
                for (int i : action.mCodes) {
                    mCustomHandlers.put(i, action);
                }
            }
        }
    }

    @Override
    public boolean onKeyCode(final Context context, final int keyCode,
                             final KeyEvent event) {
        CustomActionHandler handler = mCustomHandlers.get(keyCode);
        if (handler != null) {
            return handler.onKeyEvent(event);
        }
        // Unregistered codes return false, leaving the event unconsumed.
        return false;
    }


    abstract class CustomActionHandler {
        final int[] mCodes = {66};

        protected abstract boolean onKeyEvent(KeyEvent event);
    }
}
