package com.amazon.client.metrics.nexus;

import android.content.Context;

/**
 * Holds the one {@link EventComponent} of the process, built on first use from the application
 * context.
 */
final class ComponentSingleton {
    private static EventComponent sInstance;

    private ComponentSingleton() {
    }

    static synchronized EventComponent getInstance(final Context context) {
        if (sInstance == null) {
            sInstance = DaggerEventComponent.builder()
                    .eventModule(new EventModule(context.getApplicationContext()))
                    .build();
        }
        return sInstance;
    }
}
