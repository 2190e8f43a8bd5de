/*
 * Carries the four switches that LauncherLibrary.init reads to decide which optional setup steps
 * run. Builder only supplies package-visible defaults, all true, and the constructor copies them
 * into final fields, so a policy cannot change afterward.
 */
package com.amazon.tv;

public final class LauncherLibraryInitPolicy {

    public static final class Builder {

        boolean mInitAnimValues = true;
        boolean mInitTextDelimiter = true;
        boolean mLoadWindowBackground = true;
        boolean mEnableTrim = true;
    }

    final boolean mInitAnimValues;
    final boolean mInitTextDelimiter;
    final boolean mLoadWindowBackground;
    final boolean mEnableTrim;

    LauncherLibraryInitPolicy(final boolean initAnimValues, final boolean initTextDelimiter,
            final boolean loadWindowBackground, final boolean enableTrim)
    {
        mInitAnimValues = initAnimValues;
        mInitTextDelimiter = initTextDelimiter;
        mLoadWindowBackground = loadWindowBackground;
        mEnableTrim = enableTrim;
    }
}
