/*
 * Reads the optional font attribute from the layout and, only when it is set, applies that integer
 * font value to this text view through FontUtils.setFont.
 */
package com.amazon.tv.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.amazon.tv.uilibrary.R;
import com.amazon.tv.util.FontUtils;

/**
 * A text view in the font named by its font attribute.
 */
public class FontableTextView extends TextView {
    public FontableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FontableTextView);
        if (a.hasValue(R.styleable.FontableTextView_font)) {
            // The fallback 0 is never used, because hasValue has already confirmed the attribute
            // exists.
            FontUtils.setFont(this, a.getInt(R.styleable.FontableTextView_font, 0));
        }
        a.recycle();
    }
}
