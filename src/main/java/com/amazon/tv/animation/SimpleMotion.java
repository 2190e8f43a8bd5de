package com.amazon.tv.animation;

/**
 * Motion from 0 with start velocity v0 and constant acceleration a0.
 */
public final class SimpleMotion implements IInterpolator {
    private final float mV0;
    private final float mA0;

    public SimpleMotion(float v0, float a0) {
        mV0 = v0;
        mA0 = a0;
    }

    @Override
    public float position(double t) {
        return (float) (mV0 * t + 0.5 * mA0 * t * t);
    }

    @Override
    public float velocity(double t) {
        return (float) (mV0 + mA0 * t);
    }
}
