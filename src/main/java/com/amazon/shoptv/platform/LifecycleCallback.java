package com.amazon.shoptv.platform;

/**
 * A callback registered with the lifecycle manager.
 */
public interface LifecycleCallback {
}
