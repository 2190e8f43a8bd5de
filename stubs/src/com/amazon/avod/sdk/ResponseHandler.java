// Stand-in for com.amazon.avod.sdk.ResponseHandler (video app SDK, outside code, not served).
package com.amazon.avod.sdk;

public interface ResponseHandler {
    void handleResponse(CallResponse response);
}
