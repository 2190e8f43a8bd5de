package com.amazon.tv.animation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Provide methods to aid in memory allocation for animations.
 */
public class AnimationCache<T extends Animation> {
    private static final String TAG = AnimationCache.class.getSimpleName();
    private static int COUNT = 0;

    private final Set<T> mUsedAnimations = new HashSet<T>();
    private final AnimationFactory<T> mAnimationFactory;
    private final ArrayList<T> mFreeAnimations;
    private final int mDesiredSize;
    private final Class<T> mGenericType;

    public interface AnimationFactory<T extends Animation>{
        T create();
    }

    public AnimationCache(Class<T> genericKlass, AnimationFactory<T> factory) {
        mAnimationFactory = factory;
        mFreeAnimations = new ArrayList<T>(25);
        mDesiredSize = 25;
        mGenericType = genericKlass;
        // The pool is filled with 25 animations up front.
        for(int i = 0; i < mDesiredSize; i++) {
            mFreeAnimations.add(mAnimationFactory.create());
        }
    }

    /**
     * Calculate the Animation for this object. The Animation will have the interpolator
     * and duration set, and will also have its reset method called.
     *
     * @param reuse The Animation that can be reused by this method. If it has the correct type,
     * it will be re-configured and returned. If it is non-null, and cannot be cast, then it will
     * be released.
     * @param interpolator The interpolator to give to the animation which, ideally, has been
     * statically allocated for this animation.
     * @return The animation of the given type to perform the desired transition.
     */
    public final T getAnimation(Animation reuse, IInterpolator interpolator, float duration) {
        // Attempt to reuse the existing animation
        T animation;
        if (reuse != null) {
            // Only an exact class match is reused; a subclass instance is released instead.
            if (mGenericType.equals(reuse.getClass())) {
                animation = mGenericType.cast(reuse);
                animation.setInterpolator(interpolator);
                animation.setDuration(duration);
                animation.reset();
                // A reused animation is returned without being added to mUsedAnimations.
                return animation;
            } else {
                reuse.release();
            }
        }

        // Otherwise, grab one out of the pool
        if (mFreeAnimations.isEmpty()) {
            // An empty pool never blocks; a fresh animation is created beyond the preallocated
            // set.
            animation = mAnimationFactory.create();
        } else {
            // Taking from the end means the list does not shift.
            animation = mFreeAnimations.remove(mFreeAnimations.size() - 1);
        }

        mUsedAnimations.add(animation);

        animation.setInterpolator(interpolator);
        animation.setDuration(duration);
        animation.reset();
        return animation;
    }

    /**
     * Release the animation back to the pool so that it may be recycled. Only animations
     * handed out by this cache are kept, and only while the pool is not above its desired size.
     */
    public final void releaseAnimation(T animation) {
        // Animations not handed out through the pool path are ignored here.
        if (mUsedAnimations.remove(animation)) {
            // The check is <=, so with 25 already free one more is still kept, and the pool tops
            // out at 26.
            if (mFreeAnimations.size() <= mDesiredSize) {
                mFreeAnimations.add(animation);
            }
        }
    }
}
