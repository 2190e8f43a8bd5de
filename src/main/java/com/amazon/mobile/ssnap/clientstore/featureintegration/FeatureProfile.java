/*
 * Immutable value that pairs a required feature name with a base CDN Uri; two profiles are equal
 * exactly when both the name and the Uri match.
 */
package com.amazon.mobile.ssnap.clientstore.featureintegration;

import android.net.Uri;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

/**
 * Maps to a specific handler. It also directs
 * how that handler should be configured.
 */
public class FeatureProfile {

    private final String mName;
    private final Uri mBaseCDN;

    public FeatureProfile(String name, Uri baseCDN) {
        final String errorMessage = "Feature name must not be null or empty";
        // A null or empty name throws IllegalArgumentException with this message. baseCDN is not
        // checked and may be null, which Objects.equal and Objects.hashCode both accept.
        Preconditions.checkArgument(!Strings.isNullOrEmpty(name), errorMessage);
        mName = name;
        mBaseCDN = baseCDN;
    }

    public Uri getBaseCDN() {
        return mBaseCDN;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, which keeps the equals/hashCode
        // contract.
        return Objects.hashCode(mName, mBaseCDN);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FeatureProfile)) return false;
        FeatureProfile featureProfile = (FeatureProfile) o;
        return Objects.equal(mName, featureProfile.mName)
                && Objects.equal(mBaseCDN, featureProfile.mBaseCDN);
    }
}
