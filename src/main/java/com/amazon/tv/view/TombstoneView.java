package com.amazon.tv.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The title of a carousel row, faded in the first time its row is set up.
 */
public class TombstoneView extends TextView {
    private static final long FADE_IN_MS = 300;
    private boolean mPlayed;

    public TombstoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupAndPlayAnimation() {
        if (!mPlayed) {
            mPlayed = true;
            setAlpha(0f);
            animate().alpha(1f).setDuration(FADE_IN_MS);
        }
    }

    public void stopAnimation() {
        animate().cancel();
        setAlpha(1f);
    }
}
