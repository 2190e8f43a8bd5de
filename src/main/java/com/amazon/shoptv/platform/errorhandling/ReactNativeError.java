/*
 * Wraps a ReactNativeErrorType in the shared ShopTVError base, adding no attributes.
 */
package com.amazon.shoptv.platform.errorhandling;

import com.amazon.shoptv.platform.metrics.ReactNativeErrorType;

public class ReactNativeError extends ShopTVError {
    public ReactNativeError(ReactNativeErrorType reactNativeErrorType) {
        super(reactNativeErrorType);
    }
}
