/*
 * Page-load latency handler that labels its measurements with the type "ATF", passing the logger
 * straight to PageLoadLatencyHandler.
 */
package com.amazon.shoptv.platform.metrics.latency;

import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;

class ATFLatencyHandler extends PageLoadLatencyHandler {

    @Override
    protected String getPageLoadLatencyType() {
        return "ATF";
    }

    public ATFLatencyHandler(MobileAnalyticsMetricsLogger logger) {
        super(logger);
    }
}
