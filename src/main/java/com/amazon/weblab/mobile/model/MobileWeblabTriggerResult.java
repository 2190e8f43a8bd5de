package com.amazon.weblab.mobile.model;

/**
 * Outcome of recording a trigger: sent to the service, or not sent because the treatment is
 * locked on this device (OVERRIDDEN_LOCALLY) or not allocated by the service (OVERRIDDEN).
 */
public enum MobileWeblabTriggerResult {
    SUCCESS,
    OVERRIDDEN,
    OVERRIDDEN_LOCALLY
}
