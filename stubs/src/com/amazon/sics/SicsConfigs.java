// Stand-in for com.amazon.sics.SicsConfigs (SICS image cache, outside code, not served):
// builds the configuration of an image cache.
package com.amazon.sics;

import android.content.Context;

import java.io.File;

public final class SicsConfigs {
    private SicsConfigs() {
    }

    public static File getDefaultDlCacheDir(final Context context) {
        return new File(context.getCacheDir(), "sics");
    }

    public static final class Builder {
        private final Config mConfig;

        /**
         * @param dlCacheSize files the download cache is meant to hold
         * @param memCacheSize decoded images held in memory
         * @param maxWidth images are decoded down to about this width
         * @param maxHeight images are decoded down to about this height
         */
        public Builder(final Context context, final String name, final int dlCacheSize, final int memCacheSize,
                final int maxWidth, final int maxHeight) {
            mConfig = new Config(context.getApplicationContext(), name, dlCacheSize, memCacheSize, maxWidth, maxHeight);
            mConfig.mDlCacheDir = getDefaultDlCacheDir(context);
        }

        public void setDlCacheDir(final File dir) {
            mConfig.mDlCacheDir = dir;
        }

        public void setLogLevel(final SicsLogLevel level) {
            mConfig.mLogLevel = level;
        }

        public ISicsConfig build() {
            return mConfig;
        }
    }

    static final class Config implements ISicsConfig {
        final Context mContext;
        final String mName;
        final int mDlCacheSize;
        final int mMemCacheSize;
        final int mMaxWidth;
        final int mMaxHeight;
        File mDlCacheDir;
        SicsLogLevel mLogLevel;

        Config(final Context context, final String name, final int dlCacheSize, final int memCacheSize,
                final int maxWidth, final int maxHeight) {
            mContext = context;
            mName = name;
            mDlCacheSize = dlCacheSize;
            mMemCacheSize = memCacheSize;
            mMaxWidth = maxWidth;
            mMaxHeight = maxHeight;
        }

        @Override
        public String getName() {
            return mName;
        }

        @Override
        public File getDlCacheDir() {
            return mDlCacheDir;
        }

        @Override
        public int getDlCacheSize() {
            return mDlCacheSize;
        }
    }
}
