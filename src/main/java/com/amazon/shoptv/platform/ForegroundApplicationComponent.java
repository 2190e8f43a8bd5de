package com.amazon.shoptv.platform;

/**
 * A component that takes part in the application's foreground and background lifecycle.
 */
public interface ForegroundApplicationComponent {


    /**
     * Returns true if the component is ready; otherwise false.
     */
    boolean isReady();

    /**
     * Returns component's tag that could be used in debugging.
     */
    String getTag();

    /**
     * Returns true if the component is critical and the UI shall not proceed without
     * the component updated. Otherwise returns false.
     */
    boolean isCritical();

    /**
     * Called when the application enters the foreground.
     */
    void onForegroundStart();

    /**
     * Called when the application enters the background.
     */
    void onBackgroundStart();

    /**
     * Called when the component's update has exceeded its allowed time.
     */
    void onTimeout();

    /**
     * Registers a listener to be notified when the component's update completes.
     *
     * @param foregroundComponentUpdateListener the listener to add
     */
    void addForegroundApplicationComponentUpdateListener(ForegroundComponentUpdateListener foregroundComponentUpdateListener);

    /**
     * Remove the listener registered before.
     */
    void removeForegroundApplicationComponentUpdateListener(ForegroundComponentUpdateListener foregroundComponentUpdateListener);

}
