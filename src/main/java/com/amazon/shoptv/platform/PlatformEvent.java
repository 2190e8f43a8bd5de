package com.amazon.shoptv.platform;

/**
 * Listener for platform events such as low memory.
 */
public interface PlatformEvent {
    /**
     * Called on each registered listener whenever Platform.memoryLow() runs.
     */
    public void onMemoryLow();
}
