/*
 * Builds android.resource URIs from resource ids through the context's Resources, in a static-only
 * class.
 */
package com.amazon.shoptv.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;

/**
 * Resource helpers.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    /**
     * The resource as a URI string that image loaders accept, for example
     * "android.resource://com.amazon.shoptv.client/drawable/bg_china_amzn_light".
     */
    public static String getDrawablePath(final Context context, final int drawableId) {
        final Resources resources = context.getResources();
        // Every part comes from the id itself, so an id from another package yields that package's
        // name; an unknown id makes Resources throw NotFoundException.
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                + resources.getResourcePackageName(drawableId) + "/"
                + resources.getResourceTypeName(drawableId) + "/"
                + resources.getResourceEntryName(drawableId);
    }
}
