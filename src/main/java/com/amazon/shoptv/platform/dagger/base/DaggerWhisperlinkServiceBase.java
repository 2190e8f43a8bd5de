/*
 * Service base whose constructor calls DaggerRoot.waitForStartup and only then injects itself from
 * the root injector.
 */
package com.amazon.shoptv.platform.dagger.base;

import com.amazon.android.dagger.DaggerRoot;

/**
 * Dagger based whisperlink service base class.
 */
public abstract class DaggerWhisperlinkServiceBase {
    protected DaggerWhisperlinkServiceBase() {
        DaggerRoot.waitForStartup();
        DaggerRoot.getInjector().inject(this);
    }
}
