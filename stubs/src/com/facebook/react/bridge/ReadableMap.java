/*
 * Stand-in for React Native (outside code; the npm build carries native engine libraries, so not used): a JavaScript object handed
 * to native code.
 */
package com.facebook.react.bridge;

import java.util.HashMap;

public interface ReadableMap {
    boolean hasKey(String name);

    ReadableType getType(String name);

    boolean getBoolean(String name);

    double getDouble(String name);

    String getString(String name);

    ReadableMap getMap(String name);

    ReadableArray getArray(String name);

    ReadableMapKeySetIterator keySetIterator();

    /** Plain Java copy: nested maps become HashMaps, arrays ArrayLists, numbers Doubles. */
    HashMap<String, Object> toHashMap();
}
