package com.amazon.tv.animation;

public final class Decelerate extends Animation {
    private final float mDuration;

    /**
     * Create a new deceleration to try and get to the desired position with no residual
     * velocity. The acceleration a(t) is calculated as -v0^2 / 2(x - x0).
     *
     * @param x Final position to come to rest at.
     * @param from The prior animation whose current velocity is the starting velocity
     */
    public static Decelerate transition(float x, Animation from) {
        float v0 = initialVelocity(from);
        // The start position is taken as zero, so x is a distance from here.
        float x0 = 0;
        float a0 = 0;
        float delta = x - x0;
        // A near-zero distance gives no deceleration and zero duration.
        if (Math.abs(delta) > 0.000001f) {
            a0 = -(v0 * v0) / (2 * delta);
        } else {
            a0 = 0;
        }
        // This is the time for the velocity to reach zero. v0=4 and x=2 give a0=-4 and a duration
        // of 1. A v0 of 0 gives zero a0 and zero duration.
        float duration = a0 != 0 ? (-v0 / a0) : 0;
        IInterpolator intp = new SimpleMotion(v0, a0);
        return new Decelerate(intp, duration);
    }

    private Decelerate(IInterpolator intp, float duration) {
        super(intp, duration);
        this.mDuration = duration;
    }

    public final float getDuration() {
        return mDuration;
    }
}
