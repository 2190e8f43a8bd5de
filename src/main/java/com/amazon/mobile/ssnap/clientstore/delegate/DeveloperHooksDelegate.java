package com.amazon.mobile.ssnap.clientstore.delegate;

import com.amazon.mobile.ssnap.clientstore.featureintegration.FeatureProfile;

/**
 * Interface that is used to communicate developer/debug hooks.
 */
public interface DeveloperHooksDelegate {

  /**
   * @return Whether signature validation is disabled.
   */
  boolean isSignatureValidationDisabled();

  /**
   * @return A override feature profile to use at run-time instead of the feature profile in the
   * ClientStore Manifest.
   */
  FeatureProfile overrideMissingFeatureProfile(String bundleName);

  /**
   * @return A override feature profile to use at run-time instead of the feature profile in the
   * ClientStore Manifest.
   */
  FeatureProfile overrideExistingFeatureProfile(FeatureProfile overriddenFeatureProfile);

  /**
   * @return Whether this is a debug build.
   */
  boolean isDebugBuild();

}
