package com.amazon.weblab.mobile;

/**
 * Result of {@link IMobileWeblab#getTreatmentAndRecordTrigger}.
 */
public interface IMobileWeblabTreatmentAndTriggerResult {
    String getTreatment();
}
