/*
 * Declares the React Native module that JavaScript reaches as MetricsService, fixing its bridge
 * name and leaving the single logMetric entry point for a subclass to implement.
 */
package com.amazon.shoptv.reactnative.nativemodules;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

public abstract class AbstractMetricsService extends ReactContextBaseJavaModule {

    public AbstractMetricsService(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * Final so that every subclass registers under the same JavaScript name.
     */
    @Override
    public final String getName() {
        return "MetricsService";
    }

    @ReactMethod
    public abstract void logMetric(final String metricType, ReadableMap metricDataMap);
}
