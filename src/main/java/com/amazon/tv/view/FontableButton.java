/*
 * Reads the optional font attribute from the layout's attributes and, only when the attribute is
 * present, hands its integer value to FontUtils.setFont for this button.
 */
package com.amazon.tv.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Button;

import com.amazon.tv.uilibrary.R;
import com.amazon.tv.util.FontUtils;

/**
 * A button in the font named by its font attribute.
 */
public class FontableButton extends Button {
    public FontableButton(Context context) {
        // With null attributes hasValue finds nothing, so a button built in code keeps the button
        // style's typeface.
        this(context, null);
    }

    public FontableButton(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.buttonStyle);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FontableButton);
        if (a.hasValue(R.styleable.FontableButton_font)) {
            FontUtils.setFont(this, a.getInt(R.styleable.FontableButton_font, 0));
        }
        // The typed array is read in full before this, so it can be returned to the pool here.
        a.recycle();
    }
}
