// Stand-in for com.amazon.sics.SicsError (SICS image cache, outside code, not served):
// why an image could not be loaded.
package com.amazon.sics;

public final class SicsError {
    private final String mDescription;

    SicsError(final String description) {
        mDescription = description;
    }

    public String getDescription() {
        return mDescription;
    }
}
