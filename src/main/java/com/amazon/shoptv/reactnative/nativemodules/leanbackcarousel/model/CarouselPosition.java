package com.amazon.shoptv.reactnative.nativemodules.leanbackcarousel.model;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;

import lombok.Getter;

/**
 * A position in the carousel as JavaScript gives it, {x: item, y: row}, the same shape the
 * carousel's events send; a coordinate that is not given is null.
 */
@Getter
public class CarouselPosition {
    private final Integer mX;
    private final Integer mY;

    public CarouselPosition(ReadableMap position) {
        mX = getIndex(position, "x");
        mY = getIndex(position, "y");
    }

    private static Integer getIndex(ReadableMap position, String key) {
        if (position == null || !position.hasKey(key) || position.getType(key) != ReadableType.Number) {
            return null;
        }
        return (int) position.getDouble(key);
    }
}
