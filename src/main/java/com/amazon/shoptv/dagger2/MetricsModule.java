/*
 * Declares how each metrics and error-logging helper is built. Every provider makes the object
 * with its no-argument constructor, hands it to the application component's inject method, and
 * returns it. The component comes from the static field in DaggerComponentUtil, so
 * setApplicationComponent must already have run before any provider here is called. Otherwise
 * getApplicationComponent returns null and the inject call throws NullPointerException. Each
 * provider is marked @Singleton, so within a singleton-scoped component the same instance is
 * reused.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricsLogger;
import com.amazon.shoptv.platform.metrics.AppInteractionMetricsUtil;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.ErrorMetricLogger;
import com.amazon.shoptv.platform.metrics.LatencyMetricsLogger;
import com.amazon.shoptv.platform.metrics.MinervaMetricsFactory;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.platform.metrics.TimeSpanMetricsLogger;
import com.amazon.shoptv.platform.metrics.latency.PageLoadMetricsController;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * This is the module object whose provider methods the MetricsModule_Provides...Factory classes
 * call directly.
 */
@dagger.Module
public class MetricsModule {

    @Provides
    @Singleton
    ErrorLogger providesErrorLogger() {
        // The object is built with new rather than by constructor injection, so its dependencies
        // arrive only through the inject call that follows.
        ErrorLogger errorLogger = new ErrorLogger();
        // Members are injected before the object is returned, so it is complete when handed out.
        DaggerComponentUtil.getApplicationComponent().inject(errorLogger);
        return errorLogger;
    }

    @Provides
    @Singleton
    LatencyMetricsLogger providesLatencyMetricsLogger() {
        LatencyMetricsLogger latencyMetricsLogger = new LatencyMetricsLogger();
        // Same order as above: construct, inject through the shared static component, then return.
        DaggerComponentUtil.getApplicationComponent().inject(latencyMetricsLogger);
        return latencyMetricsLogger;
    }

    @Provides
    @Singleton
    TimeSpanMetricsLogger providesTimeSpanMetricsLogger() {
        TimeSpanMetricsLogger timeSpanMetricsLogger = new TimeSpanMetricsLogger();
        DaggerComponentUtil.getApplicationComponent().inject(timeSpanMetricsLogger);
        return timeSpanMetricsLogger;
    }

    @Provides
    @Singleton
    ErrorMetricLogger providesErrorMetricsLogger() {
        ErrorMetricLogger errorMetricLogger = new ErrorMetricLogger();
        DaggerComponentUtil.getApplicationComponent().inject(errorMetricLogger);
        return errorMetricLogger;
    }

    @Provides
    @Singleton
    ClickStreamLogger providesClickStreamLogger() {
        ClickStreamLogger clickStreamLogger = new ClickStreamLogger();
        DaggerComponentUtil.getApplicationComponent().inject(clickStreamLogger);
        return clickStreamLogger;
    }

    @Provides
    @Singleton
    ActionImpressionMetricsLogger providesActionImpressionMetricsLogger() {
        ActionImpressionMetricsLogger actionImpressionMetricsLogger = new ActionImpressionMetricsLogger();
        DaggerComponentUtil.getApplicationComponent().inject(actionImpressionMetricsLogger);
        return actionImpressionMetricsLogger;
    }

    @Provides
    @Singleton
    MobileAnalyticsMetricsLogger providesMobileAnalyticsMetricsLogger() {
        MobileAnalyticsMetricsLogger mobileAnalyticsMetricsLogger = new MobileAnalyticsMetricsLogger();
        DaggerComponentUtil.getApplicationComponent().inject(mobileAnalyticsMetricsLogger);
        return mobileAnalyticsMetricsLogger;
    }

    @Provides
    @Singleton
    MinervaMetricsFactory providesMinervaMetricsFactory() {
        MinervaMetricsFactory minervaMetricsFactory = new MinervaMetricsFactory();
        // Uses the same application component as the other providers here, so all of them fail in
        // the same way if it has not been set.
        DaggerComponentUtil.getApplicationComponent().inject(minervaMetricsFactory);
        return minervaMetricsFactory;
    }

    @Provides
    @Singleton
    NexusMetricsLogger providesNexusMetricsLogger() {
        NexusMetricsLogger nexusMetricsLogger = new NexusMetricsLogger();
        DaggerComponentUtil.getApplicationComponent().inject(nexusMetricsLogger);
        return nexusMetricsLogger;
    }

    @Provides
    @Singleton
    PageLoadMetricsController providesPageLoadMetricsController() {
        PageLoadMetricsController pageLoadMetricsController = new PageLoadMetricsController();
        // Member injection happens when the singleton is first built, and later requests within
        // the scoped component get that injected instance.
        DaggerComponentUtil.getApplicationComponent().inject(pageLoadMetricsController);
        return pageLoadMetricsController;
    }

    @Provides
    @Singleton
    AppInteractionMetricsUtil providesAppInteractionMetricsUtil() {
        AppInteractionMetricsUtil appInteractionMetricsUtil = new AppInteractionMetricsUtil();
        // Any exception from inject propagates out of the provider before the return, so no
        // half-built instance is handed back.
        DaggerComponentUtil.getApplicationComponent().inject(appInteractionMetricsUtil);
        return appInteractionMetricsUtil;
    }
}
