/*
 * Stand-in for the device sign-in library (MAP, outside code, not served): delivers a result
 * bundle both to the caller's Callback and through the returned Future.
 */
package com.amazon.identity.auth.device.api;

import android.os.Bundle;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

final class StandInResult {
    static final String ERROR_CODE = "com.amazon.dcp.sso.ErrorCode";
    static final String ERROR_MESSAGE = "com.amazon.dcp.sso.ErrorMessage";

    private StandInResult() {
    }

    static Future<Bundle> success(final Bundle result, final Callback callback) {
        if (callback != null) {
            callback.onSuccess(result);
        }
        return CompletableFuture.completedFuture(result);
    }

    static Future<Bundle> error(final int code, final String message, final Callback callback) {
        final Bundle result = new Bundle();
        result.putInt(ERROR_CODE, code);
        result.putString(ERROR_MESSAGE, message);
        if (callback != null) {
            callback.onError(result);
        }
        final CompletableFuture<Bundle> future = new CompletableFuture<>();
        future.completeExceptionally(new IllegalStateException(message));
        return future;
    }
}
