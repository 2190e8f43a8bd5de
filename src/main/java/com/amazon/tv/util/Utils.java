package com.amazon.tv.util;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.amazon.sics.IFileIdentifier;
import com.amazon.tv.carousel.CoverItemProvider;
import com.amazon.tv.sics.ImageManager;
import com.amazon.tv.uilibrary.R;

import java.util.concurrent.Future;

/**
 * Static helpers of the launcher library.
 */
public final class Utils {
    private static final int MAX_LOG_TAG_LENGTH = 23;

    private Utils() {
    }

    /**
     * Log.isLoggable that does not throw for tags longer than the platform allows.
     */
    public static boolean isSafeLoggable(String tag, int level) {
        if (tag != null && tag.length() > MAX_LOG_TAG_LENGTH) {
            tag = tag.substring(0, MAX_LOG_TAG_LENGTH);
        }
        return Log.isLoggable(tag, level);
    }

    public static boolean isUserBuild() {
        return "user".equals(Build.TYPE);
    }

    /**
     * Returns the stub's inflated view, inflating the stub the first time.
     */
    public static View getInflatedStub(ViewStub stub, View inflated) {
        if (inflated == null && stub != null) {
            inflated = stub.inflate();
        }
        return inflated;
    }

    /**
     * Sets the visibility of the stub's view, inflating the stub only when it is to be shown.
     * Returns the inflated view, or null while the stub is not inflated.
     */
    public static View setStubVisibility(ViewStub stub, View inflated, int visibility) {
        if (inflated == null && visibility == View.VISIBLE) {
            inflated = getInflatedStub(stub, null);
        }
        if (inflated != null) {
            inflated.setVisibility(visibility);
        }
        return inflated;
    }

    public static void setLoadingText(TextView textView, String name) {
        textView.setText(textView.getContext().getString(R.string.loading_title, name));
    }

    /**
     * The image identifier of the item's image, cached on the item; null when it has no image url.
     */
    public static IFileIdentifier getFileIdentifier(CoverItemProvider<?> item, ImageManager.UrlParams urlParams) {
        IFileIdentifier id = item.getCachedFileId();
        if (id == null && item.getImageUrl() != null && ImageManager.getInstance() != null) {
            id = ImageManager.getInstance().getImageId(item.getImageUrl(), urlParams);
            item.setCachedFileId(id);
        }
        return id;
    }

    /**
     * The future's result if it is done, else null; never blocks.
     */
    public static Object getFromFuture(Future<?> future) {
        if (future == null || !future.isDone()) {
            return null;
        }
        try {
            return future.get();
        } catch (Exception e) {
            Log.w("Utils", "Future failed", e);
            return null;
        }
    }

    /**
     * The file suffix of the url's path, with its dot (".jpg"), or "" when it has none.
     */
    public static String getSuffix(String url) {
        int end = url.length();
        for (char c : new char[] {'?', '#'}) {
            final int i = url.indexOf(c);
            if (i >= 0 && i < end) {
                end = i;
            }
        }
        final String path = url.substring(0, end);
        final int dot = path.lastIndexOf('.');
        return dot > path.lastIndexOf('/') && dot >= 0 ? path.substring(dot) : "";
    }
}
