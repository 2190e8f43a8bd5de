package com.amazon.tv.util;

import android.util.Log;

import java.util.Locale;

/**
 * Provides helper functions for image URL logic
 */
public final class ImageURLHelper {
    private static final String TAG = ImageURLHelper.class.getSimpleName();

    private static ImageURLHelper sInstance = null;
    private static int sDefaultMaxWidth;
    private static int sDefaultMaxHeight;
    private static String sDefaultDimensionInstruction;
    private static String sDefaultDimensionInstructionWithTransparency;

    /**
     * Initializes the Image URL helper
     */
    public static void initialize() {
        if (sInstance == null) {
            sInstance = new ImageURLHelper();
	        sDefaultMaxWidth = 750;
	        sDefaultMaxHeight = 480;
            sDefaultDimensionInstruction = getDimensionInstruction(sDefaultMaxWidth, 
                    sDefaultMaxHeight, false);
            // With defaults 750 x 480 these are "SX750_UY480_" and "SX750_SY480_".
            sDefaultDimensionInstructionWithTransparency = getDimensionInstruction(sDefaultMaxWidth,
                    sDefaultMaxHeight, true);
        }
        else {
            Log.e(TAG, "ImageURLHelper already initalized!");
        }
    }

    /**
     * Default constructor is private to enforce singleton pattern
     */
    private ImageURLHelper(){}

    /**
     * Modifies the specified URL to request the default maximum dimensions
     * @param url The image's URL
     * @return modified url with dimensions specified
     */
    public static String insertDimensions(String url) {
	    int maxWidth = sDefaultMaxWidth;
	    int maxHeight = sDefaultMaxHeight;
        
        // Matches ".png" anywhere in the URL, not only at the end.
        boolean isPNG = url.contains(".png");
        if (isPNG && !url.contains("_FM")) {
            // Add the PNG format instruction
            url = insertProcessingInstruction(url, "FMPNG_");
        }
        
        String dimensions;
        if (maxWidth == sDefaultMaxWidth && maxHeight == sDefaultMaxHeight) {
            dimensions = isPNG ? sDefaultDimensionInstructionWithTransparency
                            : sDefaultDimensionInstruction;
        }
        else {
            dimensions = getDimensionInstruction(maxWidth, maxHeight, isPNG);
        }
        
        // For a host URL ending b.jpg the result ends b._SX750_UY480_.jpg. For b.png it ends
        // b._FMPNG_SX750_SY480_.png.
        return insertProcessingInstruction(url, dimensions);
    }

    /**
     * Inserts the specified image processing instruction into an amazon image URL
     * @param url The image URL
     * @param processInstruction The processing instruction to insert
     * @return Target URL
     */
    public static String insertProcessingInstruction(String url, String processInstruction) {
        final int indexOfDoubleSlash = url.indexOf("://");
        // With no "://" the search starts at index 2. With no slash after the host this is -1, so
        // the check below fails and the URL is returned unchanged.
        final int indexOfFirstSlashAfterDoubleSlash = url.indexOf('/', indexOfDoubleSlash + 3);

        // We only use image magic on Amazon urls
        int indexOfAmazon = url.indexOf("amazon.com");
        int indexOfImdb = url.indexOf("imdb.com");

        // Only when the domain appears in the host part of the URL
        if ((indexOfAmazon >= 0 && indexOfAmazon < indexOfFirstSlashAfterDoubleSlash)
                || (indexOfImdb >= 0 && indexOfImdb < indexOfFirstSlashAfterDoubleSlash)) {
            // Find image extension
            final int indexOfLastSlash = url.lastIndexOf('/');
            // A dot only counts as the extension if it comes after the last slash, so a dot in the
            // host is ignored.
            final int indexOfFileExtension = url.lastIndexOf(".");

            // Don't put dimensions before the file extension if there is no file extension
            if (indexOfFileExtension > indexOfLastSlash) {
                // Insert the size before the img extension
                final StringBuilder stringBuilder = 
                        new StringBuilder(url.length() + processInstruction.length());
                stringBuilder.append(url, 0, indexOfFileExtension);

                // If there isn't an extended processing instruction section, such as ._FU,
                // create the _ section string
                if (!url.contains("._")) {
                    stringBuilder.append("._");
                }

                // Add the dimension instruction string followed by the file type string
                stringBuilder.append(processInstruction);
                stringBuilder.append(url, indexOfFileExtension, url.length());

                url = stringBuilder.toString();
            }
        }

        return url;
    }
    
    /**
     * doNotOpacify picks "S", otherwise "U", e.g. (750, 480, true) gives "SX750_SY480_".
     */
    public static String getDimensionInstruction(int screenWidth, int screenHeight, 
            boolean doNotOpacify) {
        return String.format(Locale.US, "SX%d_%sY%d_", screenWidth, (doNotOpacify ? "S" : "U"), 
                screenHeight);
    }
}
