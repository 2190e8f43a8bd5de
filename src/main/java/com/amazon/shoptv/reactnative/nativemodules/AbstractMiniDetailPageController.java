/*
 * Declares the React Native module that JavaScript reaches as MiniDetailPageController, fixing its
 * bridge name while a subclass supplies notify, which takes an event name and a parameter map.
 */
package com.amazon.shoptv.reactnative.nativemodules;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

public abstract class AbstractMiniDetailPageController extends ReactContextBaseJavaModule {

    public AbstractMiniDetailPageController(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public final String getName() {
        return "MiniDetailPageController";
    }

    @ReactMethod
    public abstract void notify(final String eventName, ReadableMap paramsMap);
}
