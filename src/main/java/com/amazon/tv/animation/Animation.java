package com.amazon.tv.animation;

import com.amazon.tv.util.FrameTime;
import com.amazon.tv.util.Releasable;

import java.util.concurrent.TimeUnit;

public abstract class Animation implements Releasable {
    /**
     * MAX_UPDATE_TIMESTEP_NS works out to 100,000,000 ns (0.1 s). FRAME_UPDATE_TIME_NS works out
     * to 16,666,667 ns.
     */
    private static final long NANOS_PER_SEC = TimeUnit.SECONDS.toNanos(1);

    /**
     * The maximum time-step, in nanoseconds, that can be applied in one update.
     * This prevents weird jumps after animations are paused (ex: activity pause)
     */
    public static final long MAX_UPDATE_TIMESTEP_NS = Math.round((1 / 10.0) * NANOS_PER_SEC);

    /**
     * How much to increment the simulated frame time by on each update, matching a
     * 60fps frame-locked update cycle.
     */
    public static final long FRAME_UPDATE_TIME_NS = Math.round(NANOS_PER_SEC / 60.0);

    /**
     * Whether animations should be locked to 60fps using #FRAME_UPDATE_TIME_NS.
     */
    public static boolean DEBUG_FORCE_FRAME_LOCK = false;

    private static DroppedFrameCounter mDroppedFrameCounter = null;

    // An estimate of the frame time when we can't get a timestamp from the system.
    public long mFrameTimeNs = 0;

    // The interpolated animation time.
    private long mAnimTimeNs = 0;

    // The "real" time called to update with the most recent delta applied.
    private long mRawTimeNs = 0;

    /** The total duration of the animation (in nanoseconds) */
    protected long mDurationNs;

    /** The actual interpolator used to perform the animation */
    protected IInterpolator mInterpolator;

    protected boolean mFrameLock = false;

    public Animation() {
    }

    public Animation(IInterpolator interpolator, float durationSec, boolean forceFrame) {
        mInterpolator = interpolator;
        // The cast truncates toward zero; 0.25 s gives 250,000,000 ns.
        mDurationNs = (long) (NANOS_PER_SEC * durationSec);
        mFrameTimeNs = mAnimTimeNs = 0;
        mFrameLock = forceFrame;
        mRawTimeNs = rawTimeNs();
    }

    public static void init() {

    }

    /**
     * Returns the current raw time, in nanoseconds.  If running with DEBUG_FORCE_FRAME_LOCK
     * or is requested by forceFrame when created, we use the calculated mFrameTimeNs
     * instead of the more accurate #FrameTime#getNanos time source.
     */
    private long rawTimeNs() {
        return (mFrameLock || DEBUG_FORCE_FRAME_LOCK) ? mFrameTimeNs : FrameTime.getNanos();
    }

    public Animation(IInterpolator interpolator, float durationSec) {
        this(interpolator, durationSec, false);
    }

    public final void setInterpolator(IInterpolator interpolator) {
        mInterpolator = interpolator;
    }

    public final void setDuration(float durationSec) {
        this.mDurationNs = (long) (NANOS_PER_SEC * durationSec);
    }

    @Override
    public void release() {
    }

    public final void reset() {
        mAnimTimeNs = mFrameTimeNs = 0;
        // Re-sampling the raw clock makes the next update measure from now, not from the previous
        // run.
        mRawTimeNs = rawTimeNs();
    }

    /**
     * @return true if this animation has run for its full duration
     */
    public boolean isComplete() {
        // A negative duration never counts as complete.
        return mDurationNs >= 0 && mAnimTimeNs >= mDurationNs;
    }

    /**
     * Update the animation.  If this animation is completed, called only once, it will return
     * its final position and, on subsequent calls, no longer update.
     *
     * @return The current animation position value
     */
    public float update() {
        // This advances on every call, so under frame lock each update steps exactly one 60fps
        // frame.
        mFrameTimeNs += FRAME_UPDATE_TIME_NS;

        long now = rawTimeNs();
        long timeStepNs = now - mRawTimeNs;
        // The whole real step is consumed even when the animation step below is clamped. Time lost
        // to a pause is therefore skipped, not replayed on later updates.
        mRawTimeNs += timeStepNs;
        mAnimTimeNs += Math.min(timeStepNs, MAX_UPDATE_TIMESTEP_NS);
        // The time is held at the end, so every later call returns the final position.
        mAnimTimeNs = Math.min(mAnimTimeNs, mDurationNs);

        return mInterpolator.position(mAnimTimeNs / (double) NANOS_PER_SEC);
    }

    protected static float initialPosition(Animation from) {
        // A missing previous animation counts as starting at zero.
        return from == null ? 0 : from.initialPosition();
    }

    protected static float initialVelocity(Animation from) {
        return from == null ? 0 : from.initialVelocity();
    }


    protected float initialPosition() {
        return mInterpolator.position(mAnimTimeNs / (double) NANOS_PER_SEC);
    }
    protected float initialVelocity() {
        // This is the velocity at the current animation time. Transitions use it to carry on from
        // where this animation is.
        return mInterpolator.velocity(mAnimTimeNs / (double) NANOS_PER_SEC);
    }

    /**
     * Counters for dropped frames.
     */
    private static final class DroppedFrameCounter {
        private long mLastFrameTimeNanos = -1;
        private long mLastLogTimeNanos = -1;

        private int mDroppedFrames = 0;

        private float mLongestFrameDurationMillis = -1;

        private final int[] mPerSecondDroppedFrames = new int[10];
    }
}
