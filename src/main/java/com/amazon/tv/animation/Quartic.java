/*
 * Evaluates a fixed quartic and its derivative with Horner's method.
 */
package com.amazon.tv.animation;

/**
 * Motion along the polynomial a*t^4 + b*t^3 + c*t^2 + d*t + e.
 */
public final class Quartic implements IInterpolator {
    private final float mA;
    private final float mB;
    private final float mC;
    private final float mD;
    private final float mE;

    public Quartic(float a, float b, float c, float d, float e) {
        mA = a;
        mB = b;
        mC = c;
        mD = d;
        mE = e;
    }

    @Override
    public float position(double t) {
        // The float coefficients widen to double because t is double, and only the result is
        // narrowed to float.
        return (float) ((((mA * t + mB) * t + mC) * t + mD) * t + mE);
    }

    @Override
    public float velocity(double t) {
        // The derivative 4a*t^3 + 3b*t^2 + 2c*t + d; with a=1, the other coefficients 0 and t=2,
        // it gives 32.
        return (float) (((4 * mA * t + 3 * mB) * t + 2 * mC) * t + mD);
    }
}
