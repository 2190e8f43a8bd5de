/*
 * Gates every developer override behind a debug-build check. Each hook asks the delegate only when
 * isDebugBuild() is true; otherwise it returns a neutral answer, which is a null profile or false.
 * FeatureManager treats a null profile as no override and keeps the profile it already has.
 */
package com.amazon.mobile.ssnap.clientstore.developerhooks;

import com.amazon.mobile.ssnap.clientstore.delegate.DeveloperHooksDelegate;
import com.amazon.mobile.ssnap.clientstore.featureintegration.FeatureProfile;

import javax.inject.Inject;

/**
 * See {@link DeveloperHooksDelegate}.
 */
public class DeveloperHooks {

    private final DeveloperHooksDelegate mDeveloperHooksDelegate;

    @Inject
    public DeveloperHooks(DeveloperHooksDelegate developerHooksDelegate) {
        mDeveloperHooksDelegate = developerHooksDelegate;
    }

    public FeatureProfile overrideExistingFeatureProfile(FeatureProfile featureProfile) {
        if (isDebugBuild()) {
            return mDeveloperHooksDelegate.overrideExistingFeatureProfile(featureProfile);
        }
        return null;
    }

    public FeatureProfile overrideMissingFeatureProfile(String featureName) {
        if (isDebugBuild()){
            return mDeveloperHooksDelegate.overrideMissingFeatureProfile(featureName);
        }
        return null;
    }

    /**
     * Non-debug builds always get false here, whatever the delegate would say.
     */
    public boolean isSignatureValidationDisabled() {
        if (isDebugBuild()) {
            return mDeveloperHooksDelegate.isSignatureValidationDisabled();
        }
        return false;
    }

    public boolean isDebugBuild() {
        return mDeveloperHooksDelegate.isDebugBuild();
    }
}
