/*
 * Holds an error name and a log message given at construction and returns them unchanged through
 * the ShopTVErrorType getters; either value may be null.
 */
package com.amazon.shoptv.platform.metrics;

import com.amazon.shoptv.platform.errorhandling.ShopTVErrorType;

/**
 * ReactNative error type
 */

public class ReactNativeErrorType  implements ShopTVErrorType {
    private String name;
    private String logMessage;

    public ReactNativeErrorType(String name, String logMessage) {
        this.name = name;
        this.logMessage = logMessage;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getLogMessage() {
        return logMessage;
    }
}
