/*
 * Page-load latency handler that differs from its base only by reporting the type "CF"; the logger
 * goes straight to PageLoadLatencyHandler.
 */
package com.amazon.shoptv.platform.metrics.latency;

import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;

class CFLatencyHandler extends PageLoadLatencyHandler {
    @Override
    protected String getPageLoadLatencyType() {
        return "CF";
    }

    public CFLatencyHandler(MobileAnalyticsMetricsLogger logger) {
        super(logger);
    }
}
