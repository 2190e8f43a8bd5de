/*
 * Stand-in for the device sign-in library (MAP, outside code, not served): result callback of
 * its asynchronous calls.
 */
package com.amazon.identity.auth.device.api;

import android.os.Bundle;

public interface Callback {
    void onSuccess(Bundle result);

    void onError(Bundle result);
}
