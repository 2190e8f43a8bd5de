package com.amazon.tv.animation;

/**
 * Position and velocity of a motion as functions of time in seconds.
 */
public interface IInterpolator {
    float position(double t);

    float velocity(double t);
}
