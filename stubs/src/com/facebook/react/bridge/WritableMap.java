/*
 * Stand-in for React Native (outside code; the npm build carries native engine libraries, so not used): a map native code fills
 * for JavaScript.
 */
package com.facebook.react.bridge;

public interface WritableMap extends ReadableMap {
    void putInt(String key, int value);

    void putMap(String key, WritableMap value);
}
