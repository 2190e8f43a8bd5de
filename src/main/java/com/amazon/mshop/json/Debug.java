package com.amazon.mshop.json;

/**
 * Debug constants.
 */
public class Debug {
    /**
     * Tag for debug messages.
     */
    public static final String TAG = "MShopJSONAndroid";

    /**
     * Use UTF-8 character encoding.
     */
    public static final String ENCODING = "UTF-8";

    /**
     * Debug flag.
     */
    public static final boolean ENABLED = true;
}
