/*
 * Keeps signature validation enabled, reports a non-debug build, and returns null from both
 * feature profile override methods.
 */
package com.amazon.mobile.ssnap.clientstore.delegate;

import com.amazon.mobile.ssnap.clientstore.featureintegration.FeatureProfile;

/**
 * Returns default values for dev hooks.
 */
public class NoOpDeveloperHooksDelegate implements DeveloperHooksDelegate {

  @Override public boolean isSignatureValidationDisabled() {
    return false;
  }

  @Override public FeatureProfile overrideMissingFeatureProfile(String overriddenFeatureProfile) {
    return null;
  }

  @Override
  public FeatureProfile overrideExistingFeatureProfile(FeatureProfile overriddenFeatureProfile) {
    return null;
  }

  @Override
  public boolean isDebugBuild() {
    return false;
  }

}
