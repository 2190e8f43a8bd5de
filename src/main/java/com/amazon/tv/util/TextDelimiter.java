package com.amazon.tv.util;

import android.content.Context;

/**
 * Separator of joined display texts. No text of this app is joined through it, so init has
 * nothing to load.
 */
public final class TextDelimiter {
    private TextDelimiter() {
    }

    public static void init(Context context) {
    }
}
