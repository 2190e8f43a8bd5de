// Stand-in for com.amazon.sics.SicsCaches (SICS image cache, outside code, not served).
package com.amazon.sics;

public final class SicsCaches {
    private SicsCaches() {
    }

    public static ISicsCache createCache(final ISicsConfig config) throws SicsException {
        final SicsConfigs.Config sicsConfig = (SicsConfigs.Config) config;
        if (!sicsConfig.getDlCacheDir().isDirectory() && !sicsConfig.getDlCacheDir().mkdirs()) {
            throw new SicsException("Cannot create the download cache " + sicsConfig.getDlCacheDir());
        }
        return new SicsCache(sicsConfig);
    }
}
