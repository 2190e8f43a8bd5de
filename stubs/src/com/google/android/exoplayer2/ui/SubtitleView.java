/*
 * Stand-in for ExoPlayer 2.8 (outside code, not served): shows captions in the given style, their
 * text size a fraction of the view's height.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.exoplayer2.text.CaptionStyleCompat;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.TextRenderer;

import java.util.ArrayList;
import java.util.List;

public final class SubtitleView extends TextView implements TextRenderer.Output {
    /**
     * Zero until set, which leaves the TextView's own size in place, whereas ExoPlayer starts from
     * a default fraction of the height.
     */
    private float mFractionalTextSize;

    public SubtitleView(Context context) {
        this(context, null);
    }

    public SubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    @Override
    public void onCues(List<Cue> cues) {
        List<CharSequence> lines = new ArrayList<>();
        for (Cue cue : cues) {
            lines.add(cue.text);
        }
        setText(TextUtils.join("\n", lines));
    }

    public void setStyle(CaptionStyleCompat style) {
        setTextColor(style.foregroundColor);
        // ExoPlayer applies the style's edge effect, but this stub clears any shadow and draws no
        // edge.
        setShadowLayer(0, 0, 0, 0);
        setBackgroundColor(style.backgroundColor);
        setTypeface(style.typeface);
    }

    public void setFractionalTextSize(float fractionOfHeight) {
        mFractionalTextSize = fractionOfHeight;
        applyTextSize(getHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyTextSize(h);
    }

    private void applyTextSize(int height) {
        if (mFractionalTextSize > 0 && height > 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, mFractionalTextSize * height);
        }
    }
}
