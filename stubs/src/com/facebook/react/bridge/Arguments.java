/*
 * Stand-in for React Native (outside code; the npm build carries native engine libraries, so not used): makes bridge maps.
 */
package com.facebook.react.bridge;

public final class Arguments {
    private Arguments() {}

    public static WritableMap createMap() {
        return new JavaOnlyMap();
    }
}
