/*
 * Holds a fixed weblab treatment and falls back to "C" for control when the given treatment is
 * null or empty, so "" yields "C". A null or empty weblab name fails with
 * IllegalArgumentException.
 */
package com.amazon.mobile.ssnap.clientstore.delegate;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

public class DefaultWeblabSnapshot implements WeblabSnapshot{

    private static String CONTROL_TREATMENT = "C";

    private String mWeblabName;
    private String mTreatment;

    public DefaultWeblabSnapshot(String weblabName, String treatment) {
        Preconditions.checkArgument(!Strings.isNullOrEmpty(weblabName), "Weblab name cannot be null/empty");
        mWeblabName = weblabName;

        if(!Strings.isNullOrEmpty(treatment)) {
            mTreatment = treatment;
        } else {
            mTreatment = CONTROL_TREATMENT;
        }
    }

    @Override
    public String getTreatment() {
        return mTreatment;
    }
}
