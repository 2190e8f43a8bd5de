/*
 * Stand-in for React Native (outside code; the npm build carries native engine libraries, so not used): the view a React
 * application renders into. With no JavaScript engine, it stays empty until a caller playing the
 * JavaScript side mounts native views in it by view manager name with their properties.
 */
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.LinkedHashMap;
import java.util.Map;

public class ReactRootView extends FrameLayout {
    private ReactInstanceManager mReactInstanceManager;
    private ThemedReactContext mThemedReactContext;
    private String mJSModuleName;
    private Bundle mAppProperties;
    private final Map<View, ViewManager> mMountedViews = new LinkedHashMap<>();

    public ReactRootView(Context context) {
        super(context);
    }

    public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName, Bundle initialProperties) {
        mReactInstanceManager = reactInstanceManager;
        mJSModuleName = moduleName;
        mAppProperties = initialProperties;
        mThemedReactContext = new ThemedReactContext(
                (ReactApplicationContext) reactInstanceManager.getCurrentReactContext(), getContext());
        reactInstanceManager.attachRootView(this);
    }

    public String getJSModuleName() {
        return mJSModuleName;
    }

    public Bundle getAppProperties() {
        return mAppProperties;
    }

    public void setAppProperties(Bundle appProperties) {
        mAppProperties = appProperties;
    }

    /** Drops the mounted native views through their managers, as React Native does on unmount. */
    @SuppressWarnings("unchecked")
    public void unmountReactApplication() {
        for (Map.Entry<View, ViewManager> mounted : mMountedViews.entrySet()) {
            mounted.getValue().onDropViewInstance(mounted.getKey());
        }
        mMountedViews.clear();
        if (mReactInstanceManager != null) {
            mReactInstanceManager.detachRootView(this);
            mReactInstanceManager = null;
        }
        removeAllViews();
    }

    /** Makes a view of the named manager, sets its properties and adds it, filling this view. */
    @SuppressWarnings("unchecked")
    public View mountNativeView(String viewManagerName, Map<String, ?> props) throws ReflectiveOperationException {
        ViewManager viewManager = mReactInstanceManager.getViewManager(viewManagerName);
        View view = viewManager.createView(mThemedReactContext);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mMountedViews.put(view, viewManager);
        viewManager.updateProperties(view, JavaOnlyMap.from(props));
        return view;
    }

    /** Sets properties of a mounted view, as a JavaScript re-render would. */
    @SuppressWarnings("unchecked")
    public void updateNativeView(String viewManagerName, View view, Map<String, ?> props) throws ReflectiveOperationException {
        mReactInstanceManager.getViewManager(viewManagerName).updateProperties(view, JavaOnlyMap.from(props));
    }
}
