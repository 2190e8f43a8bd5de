package com.amazon.shoptv.model;

/**
 * Wish list Item 'Wish For Anything' data object.
 */
public final class WishForAnything {
    /**
     * String representing the title of the item.
     */
    public final String mTitle;

    /**
     * String URL for the image of the item.
     */
    final String mImageUrl;

    /**
     * Site domain of the item.
     */
    public final String mSiteDomain;

    /**
     * WishForAnything Wish list item.
     */
    public WishForAnything(final String title,
            final String imageURL,
            final String siteDomain) {
        this.mTitle = title;
        // The image url is package-private because WishListItem reads it directly for the carousel
        // image.
        this.mImageUrl = imageURL;
        this.mSiteDomain = siteDomain;
    }
}
