package com.amazon.ssnap;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Class to consolidate all the feature flags, experiments
 */

public class SsnapReactExperiments {

    /**
     * Flag for ssnap.
     * if true, SSNAP-React hooks are enabled
     * if false, SSNAP-React hooks are disabled
     */
    private static AtomicBoolean mIsRNPatchForSSNAPEnabled = new AtomicBoolean(false);
    /**
     * These private flags start false and this class has no setter, so the getters return false.
     * AtomicBoolean makes each read see the latest value from any thread.
     */
    public static boolean isRNPatchForSSNAPEnabled() {
        return mIsRNPatchForSSNAPEnabled.get();
    }
    
    /**
     * Flag for ssnap.
     * Whether the event dispatcher should be scheduled first.
     */
    private static AtomicBoolean mShouldScheduleEventDispatcherFirst = new AtomicBoolean(false);
    public static boolean shouldScheduleEventDispatcherFirst() {
        return mShouldScheduleEventDispatcherFirst.get();
    }

    /**
     * Flag for ssnap.
     * Whether UI calls should be flushed eagerly.
     */
    private static AtomicBoolean mShouldFlushUICallsEagerly = new AtomicBoolean(false);
    public static boolean shouldFlushUICallsEagerly() {
        return mShouldFlushUICallsEagerly.get();
    }
}
