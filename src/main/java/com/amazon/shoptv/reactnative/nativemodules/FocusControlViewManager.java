/*
 * Registers a React view, named FocusControlView on the JavaScript side, that behaves like a plain
 * view but lets an allowFocus prop decide whether its children can take focus.
 */
package com.amazon.shoptv.reactnative.nativemodules;

import android.view.ViewGroup;

import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.views.view.ReactViewGroup;
import com.facebook.react.views.view.ReactViewManager;

public class FocusControlViewManager extends ReactViewManager {
    private static final String NAME = "FocusControlView";

    @Override
    @ReactProp(name = "allowFocus", defaultBoolean = true)
    public void setAccessible(ReactViewGroup view, boolean allowFocus) {
        // True, which is also the default when the prop is unset, lets descendants take focus
        // first; false blocks focus from all descendants.
        if (allowFocus) {
            view.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        } else {
            view.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        }
    }

    @Override
    public String getName() {
        return NAME;
    }
}
