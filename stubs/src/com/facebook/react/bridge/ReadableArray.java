/*
 * Stand-in for React Native (outside code; the npm build carries native engine libraries, so not used): a JavaScript array handed
 * to native code.
 */
package com.facebook.react.bridge;

public interface ReadableArray {
    int size();

    ReadableType getType(int index);

    boolean getBoolean(int index);

    double getDouble(int index);

    String getString(int index);

    ReadableMap getMap(int index);

    ReadableArray getArray(int index);
}
