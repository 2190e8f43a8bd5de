package com.amazon.shoptv.reactnative.nativemodules.leanbackcarousel.model;

import android.content.res.Resources;
import android.util.TypedValue;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;

import lombok.Getter;

/**
 * The carousel's "nativeStyle" prop: paddings in density independent pixels, as React styles give
 * them, kept in pixels. A side that is not given is null.
 */
@Getter
public class NativeStyle {
    private final Integer mPaddingLeft;
    private final Integer mPaddingTop;
    private final Integer mPaddingRight;
    private final Integer mPaddingBottom;

    public NativeStyle(ReadableMap config) {
        mPaddingLeft = toPixels(config, "paddingLeft");
        mPaddingTop = toPixels(config, "paddingTop");
        mPaddingRight = toPixels(config, "paddingRight");
        mPaddingBottom = toPixels(config, "paddingBottom");
    }

    private static Integer toPixels(ReadableMap config, String key) {
        if (config == null || !config.hasKey(key) || config.getType(key) != ReadableType.Number) {
            return null;
        }
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) config.getDouble(key),
                Resources.getSystem().getDisplayMetrics()));
    }
}
