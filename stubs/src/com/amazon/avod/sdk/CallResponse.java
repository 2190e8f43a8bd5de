// Stand-in for com.amazon.avod.sdk.CallResponse (video app SDK, outside code, not served):
// the answer the video app broadcasts back to a call, carried in a bundle.
package com.amazon.avod.sdk;

import android.os.Bundle;

public final class CallResponse {
    private final Bundle mBundle;

    private CallResponse(final Bundle bundle) {
        mBundle = bundle;
    }

    public static CallResponse fromBundle(final Bundle bundle) {
        return new CallResponse(bundle);
    }
}
