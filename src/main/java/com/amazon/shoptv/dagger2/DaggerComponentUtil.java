package com.amazon.shoptv.dagger2;

/**
 * Class which holds root/Application level modules and components. Also provides access to the root/Application level modules/components.
 * Use {@link #getApplicationComponent} to get access to {@link ApplicationDaggerComponent}
 */
public class DaggerComponentUtil {
    /**
     * Null until setApplicationComponent runs; the MetricsModule providers dereference it and
     * throw NullPointerException if they are called earlier.
     */
    private static ApplicationDaggerComponent sApplicationComponent;

    public static ApplicationDaggerComponent getApplicationComponent() {
        return sApplicationComponent;
    }

    public static void setApplicationComponent(ApplicationDaggerComponent sApplicationComponent) {
        DaggerComponentUtil.sApplicationComponent = sApplicationComponent;
    }
}
