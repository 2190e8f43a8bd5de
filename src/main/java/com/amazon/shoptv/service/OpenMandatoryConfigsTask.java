package com.amazon.shoptv.service;

import android.util.Log;

/**
 * Background tasks.
 * Mandatory configs need to open on app launch background thread.
 */
class OpenMandatoryConfigsTask implements Runnable {
    /**
     * Must be assigned before run, which dereferences it without checking.
     */
    ArcusConfigService service;

    @Override
    public void run() {
        Log.d(ArcusConfigService.TAG, "Open Arcus mandatory configs in background");
        service.openMandatoryConfigurations();
    }
}
