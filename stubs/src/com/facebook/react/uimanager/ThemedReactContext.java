/*
 * Stand-in for React Native (outside code; the npm build carries native engine libraries, so not used): the context a view manager
 * makes its views in: the root view's context, with the application React context's activity and
 * modules.
 */
package com.facebook.react.uimanager;

import android.app.Activity;
import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

public class ThemedReactContext extends ReactContext {
    private final ReactApplicationContext mReactApplicationContext;

    public ThemedReactContext(ReactApplicationContext reactApplicationContext, Context base) {
        super(base);
        mReactApplicationContext = reactApplicationContext;
    }

    @Override
    public Activity getCurrentActivity() {
        return mReactApplicationContext.getCurrentActivity();
    }

    @Override
    public Object callNativeMethod(String moduleName, String methodName, Object... args) throws ReflectiveOperationException {
        return mReactApplicationContext.callNativeMethod(moduleName, methodName, args);
    }
}
