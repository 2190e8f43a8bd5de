/*
 * Stand-in for React Native (outside code; the npm build carries native engine libraries, so not used): one React instance: the
 * application React context with the packages' native modules, their view managers, and the host
 * activity's life. No JavaScript runs here: BACK goes straight to the activity's own handling, and
 * a caller plays the JavaScript side through getCurrentReactContext().callNativeMethod and
 * ReactRootView.mountNativeView.
 */
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReactInstanceManager {
    private static final String TAG = "ReactInstanceManager";

    private final ReactApplicationContext mReactContext;
    private final Map<String, ViewManager> mViewManagers = new HashMap<>();
    private final List<ReactRootView> mAttachedRootViews = new ArrayList<>();
    private final boolean mUseDeveloperSupport;
    private LifecycleState mLifecycleState = LifecycleState.BEFORE_CREATE;
    private DefaultHardwareBackBtnHandler mDefaultBackButtonHandler;

    ReactInstanceManager(Application application, List<ReactPackage> packages, boolean useDeveloperSupport) {
        mUseDeveloperSupport = useDeveloperSupport;
        mReactContext = new ReactApplicationContext(application);
        List<NativeModule> nativeModules = new ArrayList<>();
        for (ReactPackage reactPackage : packages) {
            nativeModules.addAll(reactPackage.createNativeModules(mReactContext));
            for (ViewManager viewManager : reactPackage.createViewManagers(mReactContext)) {
                mViewManagers.put(viewManager.getName(), viewManager);
            }
        }
        mReactContext.initializeWithInstance(nativeModules);
    }

    /**
     * Never null in this stub, because the constructor builds the context; in React Native it is
     * null until the instance has created its React context.
     */
    public ReactContext getCurrentReactContext() {
        return mReactContext;
    }

    ViewManager getViewManager(String name) {
        ViewManager viewManager = mViewManagers.get(name);
        if (viewManager == null) {
            throw new IllegalArgumentException("No view manager " + name);
        }
        return viewManager;
    }

    void attachRootView(ReactRootView rootView) {
        mAttachedRootViews.add(rootView);
    }

    void detachRootView(ReactRootView rootView) {
        mAttachedRootViews.remove(rootView);
    }

    public LifecycleState getLifecycleState() {
        return mLifecycleState;
    }

    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler defaultBackButtonImpl) {
        mDefaultBackButtonHandler = defaultBackButtonImpl;
        mReactContext.onHostResume(activity);
        mLifecycleState = LifecycleState.RESUMED;
    }

    /**
     * Only the state and the back handler change here; React Native's onHostPause also tells the
     * React context, whose lifecycle listeners then get onHostPause.
     */
    public void onHostPause(Activity activity) {
        mDefaultBackButtonHandler = null;
        mLifecycleState = LifecycleState.BEFORE_RESUME;
    }

    public void onHostDestroy(Activity activity) {
        if (activity == mReactContext.getCurrentActivity()) {
            mReactContext.onHostDestroy();
            mLifecycleState = LifecycleState.BEFORE_CREATE;
        }
    }

    /** No JavaScript handles BACK here, so the activity's own handling runs. */
    public void onBackPressed() {
        if (mDefaultBackButtonHandler != null) {
            mDefaultBackButtonHandler.invokeDefaultOnBackPressed();
        }
    }

    /**
     * With developer support on, React Native opens its developer options dialog; this stub only
     * logs a warning and shows nothing.
     */
    public void showDevOptionsDialog() {
        if (mUseDeveloperSupport) {
            Log.w(TAG, "No developer menu: no JavaScript engine runs in this build");
        }
    }

    void destroy() {
        for (ReactRootView rootView : new ArrayList<>(mAttachedRootViews)) {
            rootView.unmountReactApplication();
        }
        mReactContext.onHostDestroy();
        mLifecycleState = LifecycleState.BEFORE_CREATE;
    }
}
