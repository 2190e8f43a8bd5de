/*
 * Hosts a React Native component inside a support Fragment, using the ReactNativeHost owned by the
 * Application. Callers create it through Builder, which stores the component name and options in
 * the fragment arguments. onCreate reads them back, and onCreateView starts the component in a
 * themed ReactRootView. Pause, resume, back and destroy events go to the shared
 * ReactInstanceManager only when the host already has an instance. The Application must implement
 * ReactApplication and the Activity DefaultHardwareBackBtnHandler, because getReactNativeHost and
 * onResume cast them.
 */
package com.amazon.shoptv.reactnative;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.shoptv.R;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactRootView;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

/**
 * Fragment that renders a React Native component.
 */
public class ReactFragment extends Fragment {
    private String mComponentName;
    private Bundle mOptions;
    private ReactRootView mReactRootView;

    /**
     * Keeping the values in the arguments Bundle lets them survive when the system recreates the
     * fragment from its saved arguments.
     */
    private static ReactFragment newInstance(String componentName, Bundle options) {
        ReactFragment reactFragment = new ReactFragment();
        Bundle args = new Bundle();
        args.putString("component_name", componentName);
        args.putBundle("options", options);
        reactFragment.setArguments(args);
        return reactFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            mComponentName = getArguments().getString("component_name");
            mOptions = getArguments().getBundle("options");
        }
        // Also covers a missing arguments Bundle or a null name passed to Builder, failing before
        // onCreateView needs the name.
        if (mComponentName == null) {
            throw new IllegalStateException("You must provide ReactFragment with a component name");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Wrapping the activity in ReactTheme makes the root view use that style instead of the
        // activity's theme.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.ReactTheme);
        mReactRootView = new ReactRootView(contextThemeWrapper);

        // The host's getReactInstanceManager creates the shared manager if none exists, so this
        // may start the React context.
        mReactRootView.startReactApplication(
                getReactNativeHost().getReactInstanceManager(),
                mComponentName,
                mOptions);

        return mReactRootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The hasInstance check avoids creating a manager just to pause it.
        if (getReactNativeHost().hasInstance()) {
            getReactNativeHost().getReactInstanceManager().onHostPause(getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getReactNativeHost().hasInstance()) {
            getReactNativeHost().getReactInstanceManager().onHostResume(
                    getActivity(),
                    (DefaultHardwareBackBtnHandler) getActivity());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unmount first, so the component is detached before the manager may be destroyed below.
        if (mReactRootView != null) {
            mReactRootView.unmountReactApplication();
            mReactRootView = null;
        }
        if (getReactNativeHost().hasInstance()) {
            ReactInstanceManager reactInstanceManager =
                    getReactNativeHost().getReactInstanceManager();
            // Only a manager not in RESUMED state is destroyed; clear() then drops it from the
            // host, so the next getReactInstanceManager call builds a new one.
            if (reactInstanceManager.getLifecycleState() != LifecycleState.RESUMED) {
                reactInstanceManager.onHostDestroy(getActivity());
                getReactNativeHost().clear();
            }
        }
    }

    /**
     * The hosting activity must call this, because a fragment does not receive back presses
     * itself.
     */
    public void onBackPressed() {
        if (getReactNativeHost().hasInstance()) {
            getReactNativeHost()
                    .getReactInstanceManager()
                    .onBackPressed();
        }
    }

    // This is used to display the dev menu for react-native
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returns true only for the menu key with developer support on and an instance present, so
        // every other key is left to the caller.
        boolean result = false;
        if (getReactNativeHost().getUseDeveloperSupport() &&
                getReactNativeHost().hasInstance() &&
                keyCode == KeyEvent.KEYCODE_MENU) {
            getReactNativeHost()
                    .getReactInstanceManager()
                    .showDevOptionsDialog();
            result = true;
        }
        return result;
    }

    protected ReactNativeHost getReactNativeHost() {
        return ((ReactApplication) getActivity().getApplication()).getReactNativeHost();
    }

    /**
     * Ignored before onCreateView or after onDestroy, when no root view exists.
     */
    public void setAppProperties(Bundle bundle) {
        if (mReactRootView != null)
            mReactRootView.setAppProperties(bundle);
    }

    /**
     * A null component name is accepted here, but onCreate then throws.
     */
    public static class Builder {
        private final String mComponentName;
        private Bundle mOptions;

        public Builder(String componentName) {
            mComponentName = componentName;
        }
        public Builder setOptions(Bundle options) {
            mOptions = options;
            return this;
        }

        public ReactFragment build() {
            return ReactFragment.newInstance(mComponentName, mOptions);
        }
    }
}
