package com.amazon.tv.animation;

import android.graphics.Matrix;

public final class Accelerate extends Animation {
    /**
     * Generates a new Accelerate Animation starting with the specified Animation. The
     * velocity change is multiplied by the inverse of the matrix
     * |h^2  h  0|
     * |2*h  1  0|
     * |0    0  1|
     * to get the coefficients of a quartic interpolator that:
     *  1) Starts at position zero
     *  2) Starts with the current velocity of the given Animation
     *  3) Has our desired ending velocity after the desired duration
     */
    public static Accelerate transition(float duration, float finalVelocity, Animation from) {
        final float posFrom = 0;  // The position is transient and we have no target
        final float velFrom = initialVelocity(from);

        // Only the velocity change is solved for. The start position is set separately, at zero.
        Vec3 X = new Vec3(finalVelocity - velFrom, 0, 0);

        // Set-up our matrix
        Matrix mat = new Matrix();
        mat.setValues(new float[]{
                duration * duration, duration, 0,
                2 * duration, 1, 0,
                0, 0, 1});
        // This inverts in place. The determinant is -h^2, so a zero duration cannot be inverted.
        // With h=1 and a velocity change of 2, X becomes (-2, 4).
        mat.invert(mat);  // We solve for our missing parameters

        // Multiply and solve
        X = X.multiply(mat);
        // The /3 and /2 turn the solved velocity terms for t^2 and t into position coefficients.
        final IInterpolator intp = new Quartic(0, X.x / 3, X.y / 2, velFrom, posFrom);
        return new Accelerate(intp, duration);
    }

    private Accelerate(IInterpolator intp, float duration) {
        super(intp, duration);
    }
}
