/*
 * Declares the React Native module that JavaScript reaches as NativeNavigation, with a final
 * bridge name and an abstract navigate method that a subclass implements to act on a view name and
 * parameters.
 */
package com.amazon.shoptv.reactnative.nativemodules;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

public abstract class AbstractNativeNavigation extends ReactContextBaseJavaModule {

    public AbstractNativeNavigation(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public final String getName() {
        return "NativeNavigation";
    }

    @ReactMethod
    public abstract void navigate(final String nativeViews, ReadableMap paramsMap);
}
