package com.amazon.shoptv.platform;

/******************************************************************************
 * Interface that must be implemented for services that are initialized
 * on Application start up.
 *
 *****************************************************************************/
public interface ApplicationComponent {
    /**
     * Called at application start up; EnvironmentManager uses it to release callers that block
     * until start.
     */
    default void start() {
    }
}
