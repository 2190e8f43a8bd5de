package com.amazon.shoptv.service;

import android.util.Log;

/**
 * Background tasks.
 * More configs need to open on app launch background thread.
 */
class OpenOptionalConfigsTask implements Runnable {
    /**
     * Must be assigned before run, which dereferences it without a check.
     */
    ArcusConfigService service;

    @Override
    public void run() {
        Log.d(ArcusConfigService.TAG, "Open Arcus optional configs in background");
        service.openOptionalConfigurations();
    }
}
