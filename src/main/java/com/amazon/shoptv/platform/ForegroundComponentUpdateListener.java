package com.amazon.shoptv.platform;

/**
 * Interface used to register a listener that is notified at the end
 * of the component update process.
 */
public interface ForegroundComponentUpdateListener {

    /**
     * Called when the component update process is completed.
     *
     * @param applicationComponent the component whose update completed
     * @param isUpdateSuccessfullyCompleted
     *        true if the update process has been completed normally; false otherwise.
     */
    void onUpdateComplete(final ForegroundApplicationComponent applicationComponent,
        boolean isUpdateSuccessfullyCompleted);

}
