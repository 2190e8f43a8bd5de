package com.amazon.shoptv.service;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one ServiceCallState per service call, keyed by the call's class.
 */
public class SlaveServiceCallsTracker {
    /**
     * Map of states of slave service calls
     */
    private Map<Class, ServiceCallState> mSlaveServiceCalls;

    public SlaveServiceCallsTracker() {
        // Starts empty; a class not in the map has no recorded state.
        mSlaveServiceCalls = new HashMap<>();
    }

}
