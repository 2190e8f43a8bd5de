package com.amazon.shoptv.ui.amazonlive.models;

/**
 * List of supported carousel item types.
 */
public enum CarouselItemType {
    /**
     * Models store these constants by name(), so renaming a constant changes the stored type
     * strings.
     */
    PRODUCT, CUSTOM_TILE_TEMPLATED
}
