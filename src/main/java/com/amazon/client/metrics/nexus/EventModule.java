/*
 * Dagger module that turns one Android Context, given at construction, into the Nexus client's
 * configuration objects and collaborators. The configuration objects, the executor and the
 * endpoint configuration are unscoped, so each injection gets a new one. The metric helper, run
 * context, records-count factory, DAL factory, endpoint type provider and uploader are @Singleton,
 * so each is built once per component and shared. The metric helper is built first because the run
 * context and endpoint type provider need it, and the run context in turn feeds both the DAL
 * factory and the uploader.
 */
package com.amazon.client.metrics.nexus;

import android.content.Context;

import com.amazon.client.metrics.AndroidMetricsFactoryImpl;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Provides;

/**
 * Provides the Nexus client's configuration and collaborators.
 */
@dagger.Module
class EventModule {
    /**
     * Returned by provideContext and also read directly by provideDALFactory and appSetting's
     * callers, so every provider here works against this same Context.
     */
    private final Context mContext;

    EventModule(final Context context) {
        mContext = context;
    }

    @Provides
    Context provideContext() {
        return mContext;
    }

    /** Files of up to 256 KiB with 16 KiB kept for metadata, at most 500 events each. */
    @Provides
    EventStorageConfiguration provideEventStorageConfiguration() {
        // In bytes these are 262144 and 16384. The ring limit is not passed here, so it keeps
        // EventStorageConfiguration's default of 10485760 bytes (10 MiB) until setMaxRingSize is
        // called on that instance.
        return new EventStorageConfiguration(256 * 1024, 16 * 1024, 500);
    }

    /** Uploads every 15 minutes, plain JSON bodies, 30 second timeouts. */
    @Provides
    UploadConfiguration provideUploadConfiguration() {
        return new UploadConfiguration(900, 30, 30, false);
    }

    @Singleton
    @Provides
    NexusMetricHelper provideMetricsFactory(final Context context) {
        // Wraps the process-wide AndroidMetricsFactoryImpl instance for this context. Because of
        // @Singleton, the run context and endpoint lookups below report through this same helper.
        return new NexusMetricHelper(AndroidMetricsFactoryImpl.getInstance(context), context);
    }

    /** Each call gives a new executor with one worker thread that ends when idle. */
    @Provides
    Executor provideExecutor() {
        // Core size 0 with an unbounded queue means tasks never spawn a second thread: they wait
        // in FIFO order and run one at a time. After 30 seconds with no work the worker exits, so
        // an idle executor holds no thread.
        return new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }

    @Singleton
    @Provides
    RecordsCountProvider.Factory provideRecordsCountProviderFactory(final Context context) {
        return new RecordsCountProvider.Factory(context);
    }

    @Provides
    NexusWeblabs provideNexusWeblabs(final Context context) {
        // Unscoped here; whether callers share one object depends on what NexusWeblabs.getInstance
        // returns.
        return NexusWeblabs.getInstance(context);
    }

    /** The app's own RunContext when its manifest meta-data names one, else {@link DefaultRunContext}. */
    @Singleton
    @Provides
    RunContext provideRunContext(final Context context, final NexusMetricHelper metricHelper) {
        // The default implementation is passed as a lambda rather than a built instance, and the
        // lookup is tagged RUNCONTEXT_INIT for the metric helper. As a singleton, every component
        // shares whichever run context this resolves to.
        return (RunContext) new CustomClassThroughReflectionProvider.Builder<RunContext>()
                .withBaseInterface(RunContext.class)
                .withMetricOperation(NexusMetricHelper.MetricOperation.RUNCONTEXT_INIT)
                .withDefaultImpl(() -> new DefaultRunContext(context))
                .build(context, metricHelper)
                .getInstance();
    }

    @Singleton
    @Provides
    NexusEventStorageDAL.Factory provideDALFactory(final NexusEventStorageDAL.EventWriterHandler.Factory factory,
                                                   final RunContext runContext) {
        // Uses the mContext field rather than an injected Context. Both are the same object,
        // because provideContext returns mContext.
        return new NexusEventStorageDAL.Factory(factory, runContext, mContext);
    }

    /**
     * The app's own EndpointTypeProvider when its manifest meta-data names one, else the app's
     * setting NEXUS_SERVICE_URL: its preference in the app's global store, else its string
     * resource.
     */
    @Singleton
    @Provides
    EndpointTypeProvider provideEndpointTypeProvider(final Context context, final NexusMetricHelper metricHelper) {
        // The default is a lambda that implements the provider's single method by calling
        // appSetting on every invocation. It does not read the setting once, so a preference
        // written later is seen on the next call. The lookup is tagged with the EVENT_UPLOAD
        // metric operation.
        return (EndpointTypeProvider) new CustomClassThroughReflectionProvider.Builder<EndpointTypeProvider>()
                .withBaseInterface(EndpointTypeProvider.class)
                .withMetricOperation(NexusMetricHelper.MetricOperation.EVENT_UPLOAD)
                .withDefaultImpl(() -> (EndpointTypeProvider) () -> appSetting(context, "NEXUS_SERVICE_URL"))
                .build(context, metricHelper)
                .getInstance();
    }

    @Provides
    EndpointConfiguration provideEndpointConfiguration(final EndpointTypeProvider endpointTypeProvider) {
        // Unscoped, so each injection gets a new EndpointConfiguration, but all of them wrap the
        // single EndpointTypeProvider above.
        return new EndpointConfiguration(endpointTypeProvider);
    }

    @Singleton
    @Provides
    EventsUploader provideEventsUploader(final Context context,
                                         final NexusEventStorageDAL.Factory eventStorageFactory,
                                         final RunContext runContext,
                                         final UploadConfiguration uploadConfiguration,
                                         final EndpointConfiguration endpointConfiguration,
                                         final RecordsCountProvider.Factory recordsCountProviderFactory,
                                         final NexusMetricHelper metricHelper) {
        // Arguments are forwarded in the constructor's order. @Singleton keeps one uploader, with
        // its storage factory and run context, per component.
        return new EventsUploader(context, eventStorageFactory, runContext, uploadConfiguration,
                endpointConfiguration, recordsCountProviderFactory, metricHelper);
    }

    /**
     * Resolves a setting in two steps: the value stored under key in the app's private shared
     * preferences, and otherwise the app's string resource of the same name in lower case. It
     * returns null when neither exists.
     */
    private static String appSetting(final Context context, final String key) {
        // Lowercases with Locale.US so that locales with special casing rules (for example Turkish
        // dotted and dotless i) cannot change the resource name. For example, NEXUS_SERVICE_URL
        // looks up the string resource nexus_service_url in the app's own package.
        final int res = context.getResources().getIdentifier(key.toLowerCase(Locale.US), "string",
                context.getPackageName());
        // getIdentifier returns 0 when no such resource exists. In that case no string is read and
        // the fallback stays null.
        final String fallback = res == 0 ? null : context.getString(res);
        // The preference is read under the original upper-case key, not the lowercased resource
        // name. A stored value always wins over the resource.
        return context.getSharedPreferences("Amazon.ShopTV.Preferences", Context.MODE_PRIVATE)
                .getString(key, fallback);
    }
}
