// Stand-in for com.amazon.android.graphics.drawable.DirectTextureDrawable (drawable of the device OS
// drawn from a direct texture, outside code, not served). The image cache here decodes to bitmaps, so
// this is a plain bitmap drawable.
package com.amazon.android.graphics.drawable;

import android.graphics.drawable.BitmapDrawable;

public class DirectTextureDrawable extends BitmapDrawable {
}
