/*
 * Stand-in for React Native (outside code; the npm build carries native engine libraries, so not used): an array held in Java, as
 * JavaScript values arrive over the bridge (numbers as Double).
 */
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JavaOnlyArray implements ReadableArray {
    private final List<Object> mBackingList = new ArrayList<>();

    /** Takes plain Java values: maps, lists, numbers, booleans, strings and null. */
    public static JavaOnlyArray from(List<?> list) {
        JavaOnlyArray result = new JavaOnlyArray();
        for (Object value : list) {
            result.mBackingList.add(wrap(value));
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    static Object wrap(Object value) {
        if (value instanceof Map) {
            return JavaOnlyMap.from((Map<String, ?>) value);
        } else if (value instanceof List) {
            return from((List<?>) value);
        } else if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        return value;
    }

    Object get(int index) {
        return mBackingList.get(index);
    }

    @Override
    public int size() {
        return mBackingList.size();
    }

    @Override
    public ReadableType getType(int index) {
        return JavaOnlyMap.typeOf(mBackingList.get(index));
    }

    @Override
    public boolean getBoolean(int index) {
        return (Boolean) mBackingList.get(index);
    }

    @Override
    public double getDouble(int index) {
        return ((Number) mBackingList.get(index)).doubleValue();
    }

    @Override
    public String getString(int index) {
        return (String) mBackingList.get(index);
    }

    @Override
    public ReadableMap getMap(int index) {
        return (ReadableMap) mBackingList.get(index);
    }

    @Override
    public ReadableArray getArray(int index) {
        return (ReadableArray) mBackingList.get(index);
    }

    @Override
    public String toString() {
        return JavaOnlyMap.unwrap(this).toString();
    }
}
