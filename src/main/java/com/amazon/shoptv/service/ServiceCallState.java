package com.amazon.shoptv.service;

/**
 * The state of a service call
 */
public enum ServiceCallState {
    /**
     * The only state that is not an outcome; the other three are end results.
     */
    IN_PROGRESS,
    SUCCESS,
    ERROR,
    CANCELLED
}
