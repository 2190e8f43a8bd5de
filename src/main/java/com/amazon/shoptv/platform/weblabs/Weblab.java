package com.amazon.shoptv.platform.weblabs;

/**
 * An A/B test known to the device.
 */
public enum Weblab {
    EXAMPLE_1,
    EXAMPLE_2;

    /**
     * Each constant has its own lock guarding its treatment and override pair.
     */
    private final Object mLock = new Object();

    private Treatment mTreatment;
    private Treatment mOverride;

    final void setTreatment(Treatment treatment) {
        synchronized (mLock) {
            mTreatment = treatment != null ? treatment : Treatment.INVALID;
        }
    }

    final void setOverride(Treatment treatment) {
        synchronized (mLock) {
            // Null means no override (UNKNOWN). In setTreatment, by contrast, null becomes
            // INVALID.
            mOverride = treatment != null ? treatment : Treatment.UNKNOWN;
        }
    }

    {
        // Runs once per constant: there is no result and no override until something is loaded.
        setTreatment(Treatment.UNKNOWN);
        setOverride(Treatment.UNKNOWN);
    }

    /**
     * @return override if not `UNKNOWN`. Otherwise, mTreatment.
     */
    public final Treatment getTreatment() {
        synchronized (mLock) {
            // UNKNOWN is the "no override" marker, so it cannot itself be forced as an override.
            if (mOverride != Treatment.UNKNOWN) {
                return mOverride;
            }

            return mTreatment;
        }
    }

    /**
     * @return If the treatment has been overridden.
     */
    public final boolean isOverriden() {
        synchronized (mLock) {
            return mOverride != Treatment.UNKNOWN;
        }
    }

    /**
     * The device value without override.
     * @return the underlying value.
     */
    public final Treatment getUnderlyingTreatment() {
        synchronized (mLock) {
            return mTreatment;
        }
    }
}
