// Stand-in for com.amazon.sics.SicsMode (SICS image cache, outside code, not served):
// how images are held in memory. This replacement decodes into bitmaps only.
package com.amazon.sics;

import android.content.Context;

public enum SicsMode {
    Bitmap,
    DirectTexture;

    /** The mode this cache runs in: bitmaps, the only mode this replacement has. */
    public static SicsMode autoDetect(final Context context) {
        return Bitmap;
    }
}
