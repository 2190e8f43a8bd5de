package com.amazon.mobile.ssnap.clientstore.filestore;

import java.io.File;

/**
 * File helpers of the file stores.
 */
public final class SsnapFileUtils {
    private SsnapFileUtils() {}

    /**
     * Makes the store's directory (and the base directory it sits in) when missing.
     */
    public static void ensureDirectory(File baseDirectory, File directory) {
        if (!baseDirectory.isDirectory() && !baseDirectory.mkdirs()) {
            throw new IllegalStateException("Could not create " + baseDirectory);
        }
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IllegalStateException("Could not create " + directory);
        }
    }
}
