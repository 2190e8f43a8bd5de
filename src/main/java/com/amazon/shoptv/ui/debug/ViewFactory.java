package com.amazon.shoptv.ui.debug;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amazon.shoptv.platform.Settings;
import com.amazon.tv.view.FontableButton;

/**
 * Class to construct and build views.
 */
public final class ViewFactory {
    /** Text size, in scale-independent pixels. */
    private final float mTextSize = 14f;
    /** The current context. */
    public Context mContext;
    /** The app settings. */
    Settings mSetting;

    /**
     * Creates an instance of {@link ViewFactory}.
     *
     * @param context The application context.
     * @param setting The app settings.
     */
    public ViewFactory(Context context, Settings setting) {
        // DebugSettingsFragment reads mContext and mSetting directly when it builds widgets
        // itself.
        mContext = context;
        mSetting = setting;
    }

    /**
     * Creates a {@link RelativeLayout} that fills the width of its parent.
     *
     * @return A new RelativeLayout.
     */
    public final RelativeLayout createRow() {
        // A full-width row lets views with the align-parent-right rule sit at the row's right
        // edge.
        RelativeLayout row = new RelativeLayout(mContext);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    /**
     * Creates a {@link Button}.
     *
     * @param displayText The name to display on the button.
     * @return A new Button.
     */
    public final Button createButton(String displayText) {
        // A FontableButton is returned as a plain Button, so callers only rely on Button methods.
        Button button = new FontableButton(mContext);
        button.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        button.setText(displayText);
        return button;
    }

    /**
     * Creates a {@link TextView} for the context passed into the class.
     *
     * @param displayText The text to display on the TextView.
     * @return A new TextView.
     */
    public final TextView createTextView(String displayText) {
        TextView view = new TextView(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        view.setText(displayText);
        // setTextSize(float) takes scale-independent pixels, matching mTextSize.
        view.setTextSize(mTextSize);
        return view;
    }

    /**
     * Returns a {@link android.view.ViewGroup.LayoutParams} that has the layout rule of
     * RelativeLayout.ALIGN_PARENT_RIGHT. Needed since {@link android.widget.RelativeLayout}
     * has a slightly different layout params than regular layouts.
     *
     * @return The layout params of type RelativeLayout that contains
     * {@link RelativeLayout#ALIGN_PARENT_RIGHT}.
     */
    public static ViewGroup.LayoutParams getAlignRightLayoutParams() {
        // Each call builds a new object, so no two views share one params instance or its rules.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        return params;
    }
}
