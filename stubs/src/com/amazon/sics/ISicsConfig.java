// Stand-in for com.amazon.sics.ISicsConfig (SICS image cache, outside code, not served).
package com.amazon.sics;

import java.io.File;

public interface ISicsConfig {
    String getName();

    /** The folder holding downloaded image files. */
    File getDlCacheDir();

    /** How many files the download cache is meant to hold. */
    int getDlCacheSize();
}
