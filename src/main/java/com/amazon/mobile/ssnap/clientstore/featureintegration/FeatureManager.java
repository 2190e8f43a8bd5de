package com.amazon.mobile.ssnap.clientstore.featureintegration;

import com.amazon.mobile.ssnap.clientstore.developerhooks.DeveloperHooks;
import com.google.common.base.Strings;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Manages all of the enabled features.
 */
@Singleton
public class FeatureManager {

    /**
     * Replaced as a whole by updateFeatures, and getFeature also writes developer overrides into
     * it.
     */
    private Map<String, FeatureProfile> mFeatures = new HashMap<>();
    private final DeveloperHooks mDeveloperHooks;

    @Inject
    public FeatureManager(DeveloperHooks developerHooks) {
        mDeveloperHooks = developerHooks;
    }

    /**
     * Callback when updated feature configs have been fetched.
     * @param newFeatureProfiles - updated set of active feature profiles
     */
    public void updateFeatures(Map<String, FeatureProfile> newFeatureProfiles) {
        // Dropping old references. There might be other references to these feature profiles
        // actively being used (ex. in fetching bundles). They'll gc eventually.
        mFeatures = new HashMap<>(newFeatureProfiles);
    }

    /**
     * Get the specific as specified by the input feature name. This is handler
     * agnostic and provides the caller with the profile details.
     * @param featureName - name of the feature
     * @return profile for specified feature, or {@code null} if not found/enabled.
     */
    public FeatureProfile getFeature(String featureName) {
        // A null or empty name returns null and never reaches the map or the developer hooks.
        if (Strings.isNullOrEmpty(featureName) || mFeatures == null) {
            return null;
        }

        FeatureProfile featureProfile = mFeatures.get(featureName);
        FeatureProfile overriddenFeatureProfile;
        // A missing entry asks the hooks to supply a profile. An existing entry asks whether to
        // replace it.
        if (featureProfile == null) {
            overriddenFeatureProfile = mDeveloperHooks.overrideMissingFeatureProfile(featureName);
        }
        else {
            overriddenFeatureProfile = mDeveloperHooks.overrideExistingFeatureProfile(featureProfile);
        }

        // A non-null override is written back into the map, so it lasts until the next
        // updateFeatures. Later lookups then hand the overridden profile to the hooks.
        if (overriddenFeatureProfile != null) {
            mFeatures.put(featureName, overriddenFeatureProfile);
        }
        // This is the override if one was given, otherwise the original profile or null.
        return mFeatures.get(featureName);
    }
}
