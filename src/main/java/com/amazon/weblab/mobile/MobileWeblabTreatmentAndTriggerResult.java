package com.amazon.weblab.mobile;

import com.amazon.weblab.mobile.model.MobileWeblabTriggerResult;

import java.util.concurrent.Future;

/**
 * Bean that encapsulates a call to {@link IMobileWeblab#getTreatmentAndRecordTrigger} and allows access to the
 * results.
 */

class MobileWeblabTreatmentAndTriggerResult implements IMobileWeblabTreatmentAndTriggerResult {
    private String mTreatment;
    private Future<MobileWeblabTriggerResult> mFuture;

    /**
     * Constructor
     *
     * @param treatment treatment to be returned by {@link #getTreatment}
     * @param future future of the trigger call
     * @throws IllegalArgumentException when any of the parameters are null
     */
    MobileWeblabTreatmentAndTriggerResult(String treatment, Future<MobileWeblabTriggerResult> future)
            throws IllegalArgumentException {
        // Both arguments are checked before either is stored. The message for a null future refers
        // to "trigger".
        if (treatment == null) {
            throw new IllegalArgumentException("treatment can't be null");
        }
        if (future == null) {
            throw new IllegalArgumentException("trigger can't be null");
        }

        // The treatment is available at once, whether or not the trigger future has completed or
        // failed.
        mTreatment = treatment;
        mFuture = future;
    }

    @Override
    public String getTreatment() {
        return mTreatment;
    }

}
