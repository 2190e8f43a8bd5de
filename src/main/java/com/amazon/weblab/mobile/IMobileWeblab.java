package com.amazon.weblab.mobile;

import java.util.concurrent.RejectedExecutionException;

/**
 * One weblab of a {@link IMobileWeblabClient}, with the treatment assigned to this session.
 */
public interface IMobileWeblab {
    /**
     * @return the assigned treatment, without recording a trigger
     */
    String getTreatmentAssignment();

    /**
     * @return the assigned treatment; the trigger is recorded in the background
     */
    IMobileWeblabTreatmentAndTriggerResult getTreatmentAndRecordTrigger() throws RejectedExecutionException;
}
