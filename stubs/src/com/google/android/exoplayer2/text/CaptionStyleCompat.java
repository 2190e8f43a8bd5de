/*
 * Stand-in for ExoPlayer 2.8 (outside code, not served): the caption style, taken from the
 * system's caption settings.
 */
package com.google.android.exoplayer2.text;

import android.graphics.Typeface;
import android.view.accessibility.CaptioningManager;

public final class CaptionStyleCompat {
    public final int foregroundColor;
    public final int backgroundColor;
    public final Typeface typeface;

    private CaptionStyleCompat(int foregroundColor, int backgroundColor, Typeface typeface) {
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
        this.typeface = typeface;
    }

    /**
     * Keeps only colours and typeface; ExoPlayer's also carries window colour and edge style.
     */
    public static CaptionStyleCompat createFromCaptionStyle(CaptioningManager.CaptionStyle captionStyle) {
        return new CaptionStyleCompat(captionStyle.foregroundColor, captionStyle.backgroundColor,
                captionStyle.getTypeface());
    }
}
