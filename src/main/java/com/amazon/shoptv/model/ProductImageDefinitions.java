/*
 * Decides by product group whether product images may be cropped. Any group outside the fixed list
 * of eight is croppable.
 */
package com.amazon.shoptv.model;

import java.util.Arrays;
import java.util.List;

public final class ProductImageDefinitions {

    // Product groups whose images must not be cropped
    private static final List<String> sCroppableBlacklist = Arrays.asList(
            "digital_software_display_on_website",
            "software_display_on_website",
            "video_display_on_website",
            "dvd_display_on_website",
            "music_display_on_website",
            "digital_music_album_display_on_website",
            "digital_book_display_on_website",
            "book_display_on_website");

    private ProductImageDefinitions() {
    }

    public static boolean isCroppable(final String productGroup) {
        // A null or unknown group is not in the list, so it counts as croppable.
        return sCroppableBlacklist.contains(productGroup) == false;
    }
}
