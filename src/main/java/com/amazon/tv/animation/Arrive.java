package com.amazon.tv.animation;

import android.graphics.Matrix;

public class Arrive extends Animation {
    private static final AnimationCache<Arrive> sAnimationCache =
            new AnimationCache<>(Arrive.class, new AnimationCache.AnimationFactory() {
        @Override
        public Animation create() { return new Arrive(); }
    });
    /**
     * This scratch state is shared by every call, so transition must not run on more than one
     * thread at once.
     */
    private static final Vec3 sVec3 = new Vec3(0, 0, 0);
    private static final Matrix sMatrix = new Matrix();
    private static final float[] sMatrixValues = new float[9];

    private Arrive() {}

    public static Arrive transition(float duration, float pos0, float pos1, Animation release) {
        // Starts from rest.
        return transition(duration, pos0, pos1, 0, release);
    }

    public static Arrive transition(
            float duration, float pos0, float pos1, Animation from, Animation release) {
        // We skip releasing the release if it is the same as the 'from-point'
        if (from != release && from != null) {
            // from goes back to the pool before its velocity is read below. This relies on nothing
            // taking it out in between.
            from.release();
        }
        float vel0 = initialVelocity(from);
        return transition(duration, pos0, pos1, vel0, release);
    }

    public static Arrive transition(
            float duration, float pos0, float pos1, float vel0, Animation release) {
        // Solve for the quartic coefficients by multiplying the vector
        //    (-v0, 0, p1 - p0 - v0*h)
        // by the inverse of the matrix
        //    | h^3      h^2      h     |
        //    | 3*h^2    2*h      1     |
        //    | h^4/4    h^3/3    h^2/2 |
        // where:
        //   h  = duration
        //   p0 = start position, p1 = final position
        //   v0 = initial velocity
        sVec3.x = 0 - vel0;
        // Row one zeroes the velocity at h. The zero here in row two zeroes the acceleration at h.
        // Row three puts the position at p1 at h.
        sVec3.y = 0;
        sVec3.z = pos1 - pos0 - vel0 * duration;
        sMatrix.reset();
        sMatrixValues[0] = duration * duration * duration;
        sMatrixValues[1] = duration * duration;
        sMatrixValues[2] = duration;
        sMatrixValues[3] = 3 * duration * duration;
        sMatrixValues[4] = 2 * duration;
        sMatrixValues[5] = 1;
        sMatrixValues[6] = duration * duration * duration * duration / 4.0f;
        sMatrixValues[7] = duration * duration * duration / 3.0f;
        sMatrixValues[8] = duration * duration / 2.0f;
        sMatrix.setValues(sMatrixValues);
        // Singular when duration is zero.
        sMatrix.invert(sMatrix);
        sVec3.multiplyInPlace(sMatrix);
        // Dividing by 4, 3 and 2 turns the solved terms into position coefficients.
        Quartic quartic =
                new Quartic(sVec3.x / 4.0f, sVec3.y / 3.0f, sVec3.z / 2.0f, vel0, pos0);
        return sAnimationCache.getAnimation(release, quartic, duration);
    }

    @Override
    public final void release() {
        // The instance goes back to the pool only if the cache handed it out.
        sAnimationCache.releaseAnimation(this);
    }
}
