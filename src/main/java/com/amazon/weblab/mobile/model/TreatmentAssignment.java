package com.amazon.weblab.mobile.model;

/**
 * The treatment of one weblab as the service assigned it.
 */
public class TreatmentAssignment {
    private final String mWeblab;
    private final String mTreatment;
    private final boolean mLocked;
    private final boolean mCanTrigger;

    public TreatmentAssignment(String weblab, String treatment, boolean locked, boolean canTrigger) {
        mWeblab = weblab;
        mTreatment = treatment;
        mLocked = locked;
        mCanTrigger = canTrigger;
    }

    public String getWeblab() {
        return mWeblab;
    }

    public String getTreatment() {
        return mTreatment;
    }

    /** True when the treatment is fixed on this device; triggers are then not sent. */
    public boolean isLocked() {
        return mLocked;
    }

    /** False for a default treatment the service never assigned. */
    public boolean canTrigger() {
        return mCanTrigger;
    }
}
