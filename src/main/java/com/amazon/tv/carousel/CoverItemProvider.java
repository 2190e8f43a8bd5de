package com.amazon.tv.carousel;

import com.amazon.sics.IFileIdentifier;

/**
 * An interface implemented by Adapter items that can provide information about the items
 * cover image in order to properly fetch the cover image and store the FileIdentifier locally in the instance.
 */
public interface CoverItemProvider<IdentifierType> {

    /**
     * Return a url that the Carousel should use to request the image.  Even if the item does not
     * have an associated image, this should return a url which tries first to fetch an image then
     * falls back to a placeholder image so that the cover is also treated as a valid location for
     * focus.
     * @return a valid cover image url
     */
    String getImageUrl();

    /**
     * Return a title name that will displayed beneath the cover
     * @return a cover title
     */
    String getTitle();

    /**
     * Return the most recently cached file identifier associated with this item.
     * @return a file id for the cover image, or null if it has not yet cached
     */
    IFileIdentifier getCachedFileId();

    /**
     * Store the most recent file identifier for the cover image.  Usually this will have been
     * cached via ImageManager.getImageId(coverUrl).
     * @param fileId the id resulting from a call to {@link com.amazon.tv.sics.ImageManager#getImageId(String)}
     */
    void setCachedFileId(IFileIdentifier fileId);
}
