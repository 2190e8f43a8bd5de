package com.amazon.tv.carousel;

import com.amazon.sics.IFileIdentifier;

/**
 * Supplies the image shown in place of an item's missing image.
 */
public abstract class MissingImageFactory {
    public abstract IFileIdentifier getMissingImage();
}
