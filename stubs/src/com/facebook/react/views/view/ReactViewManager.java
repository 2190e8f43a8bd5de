/*
 * Stand-in for React Native (outside code; the npm build carries native engine libraries, so not used): the view manager of
 * JavaScript's <View>.
 */
package com.facebook.react.views.view;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.annotations.ReactProp;

public class ReactViewManager extends ViewManager<ReactViewGroup> {

    @Override
    public String getName() {
        return "RCTView";
    }

    @Override
    protected ReactViewGroup createViewInstance(ThemedReactContext reactContext) {
        return new ReactViewGroup(reactContext);
    }

    @ReactProp(name = "accessible")
    public void setAccessible(ReactViewGroup view, boolean accessible) {
        view.setFocusable(accessible);
    }
}
