package com.amazon.shoptv.util;

import android.content.Context;
import android.content.res.Resources;

import com.amazon.shoptv.R;

/**
 * Formatting enum to generate product image urls
 */
public enum ImageUrlFormat {

    /** Small, square images for use in carousels. */
    SQUARE_IMAGE("_SS%s_", R.dimen.image_url_format_carousel),

    /** Small, square images with a Prime stripe for use in carousels. */
    SQUARE_IMAGE_PRIME("_SS%s__PJStripe-Prime-Only-500px,TopLeft,0,0_", R.dimen.image_url_format_carousel),

    /** Square full-screen images. */
    SQUARE_FULL_SCREEN("_SS%s_", R.dimen.image_url_format_full_screen),

    /** Hero image format. */
    HERO_IMAGE("_AC__SL%s_", R.dimen.image_url_format_hero),

    /** Thumbnail image format. */
    THUMBNAIL("_SS%s_", R.dimen.image_url_format_thumbnail),

    /** Full screen image format. */
    FULL_SCREEN_IMAGE("_SL%s_", R.dimen.image_url_format_full_screen),

    /** Hero format on product detail page. */
    DETAIL_HERO_IMAGE("_AC__SX%s_", R.dimen.image_url_format_dp_hero_width),

    /** Hero format on product detail page for low memory. */
    DETAIL_HERO_IMAGE_FOR_LOW_MEMORY("_AC__SL%s_", R.dimen.image_url_format_dp_hero_width),

    /** Rectangle image sized for carousels. */
    RECTANGLE_IMAGE("_UY%s_", R.dimen.image_url_format_carousel),

    /** Square hero image for product cards. */
    SQUARE_HERO_IMAGE("_SS%s_", R.dimen.image_url_format_hero),

    /** Thumbnail of a custom tile. */
    THUMBNAIL_CUSTOM_TILE("_SX%s_", R.dimen.image_url_format_thumbnail),

    /** Thumbnail of a broadcast on the live landing page. */
    AMAZON_LIVE_LANDING_PAGE_BROADCAST_THUMBNAIL("_SX%s_", R.dimen.image_url_format_thumbnail),

    /** Preview image of a related video on the product detail page. */
    DETAIL_IMAGE_PREVIEW_RELATED_VIDEO("_SX%s_", R.dimen.image_url_format_thumbnail),

    /** Image of a launcher recommendation. */
    PMR_IMAGE("_SX%s_", R.dimen.image_url_format_hero),

    /** Background image of a launcher recommendation. */
    PMR_IMAGE_BACKGROUND("_SX%s_", R.dimen.image_url_format_full_screen),

    /** Grayscale image. */
    GRAYSCALE_IMAGE("_GR_", 0),

    /** Product variative image for swatches. */
    SWATCH_IMAGE("_AC__UY%s__SR%2$s,%1$s_",
            R.dimen.image_url_format_dp_swatch_height, R.dimen.image_url_format_dp_swatch_width);

    /** Label for the current image format. */
    private String mLabel;

    /** First dimension that maps to the image. */
    private int mDimension1;

    /** Second dimension that maps to the image. */
    private int mDimension2;

    /** Constructs a format with one dimension. */
    private ImageUrlFormat(final String label, final int dimension) {
        mLabel = label.replace("__", "_");
        mDimension1 = dimension;
    }

    /** Constructs a format with two dimensions. */
    private ImageUrlFormat(final String label, final int dimension1, final int dimension2) {
        this(label, dimension1);
        mDimension2 = dimension2;
    }

    /**
     * Process the given source url to get a descriptive label string based on the dimensions passed. The
     * label may be the size or position in the layout system.
     *
     * @param context Context used to retrieve resources.
     * @param sourceUrl Source url of the image.
     * @return a URL for the current image
     */
    public final String process(final Context context, final String sourceUrl, final boolean isPlaceHolder) {
        // A placeholder may be a URL that takes no format (empty, or no file extension); it is
        // then returned as given.
        if (isPlaceHolder && (sourceUrl == null || sourceUrl.lastIndexOf('.') <= sourceUrl.lastIndexOf('/'))) {
            return sourceUrl;
        }
        return process(context, sourceUrl);
    }

    public final String process(final Context context, final String sourceUrl) {
        if (sourceUrl == null || sourceUrl.isEmpty()) {
            throw new IllegalArgumentException("The url is null or empty.");
        }

        int lastIndexOfSlash = sourceUrl.lastIndexOf("/") + 1;
        String baseUrl = sourceUrl.substring(0, lastIndexOfSlash);
        int lastIndexOfPeriod = sourceUrl.lastIndexOf(".");
        String extension = sourceUrl.substring(lastIndexOfPeriod);
        String productId = sourceUrl.substring(lastIndexOfSlash, lastIndexOfPeriod);
        if (productId.contains(".")) {
            productId = productId.substring(0, productId.indexOf(".")) + ".";
        } else {
            productId += ".";
        }

        String label = mLabel;
        if (mDimension1 > 0) {
            Resources res = context.getResources();
            if (mDimension2 > 0) {
                label = String.format(label, res.getDimensionPixelSize(mDimension1),
                        res.getDimensionPixelSize(mDimension2));
            } else {
                label = String.format(label, res.getDimensionPixelSize(mDimension1));
            }
        }

        // since we concatenate _ paddings to prefix and postfix of the image format, we have to
        // substitute __ to _
        String imageUrl = baseUrl + productId + label + extension;
        imageUrl = imageUrl.replace("__", "_");

        return imageUrl;
    }
}
