package com.amazon.shoptv.platform.crash;

import android.os.Handler;
import android.os.Looper;

import com.amazon.shoptv.platform.metrics.ActionImpressionMetric;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.util.AppSessionMetricUtil;
import com.amazon.shoptv.util.ForegroundBackgroundUtil;

/**
 * Uncaught exception handler that records a crash metric and then delegates
 * to the previously installed default handler.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * One shared instance per process; the arguments passed on the first getInstance call win.
     */
    private static CrashHandler sCrashHandler;
    private Thread.UncaughtExceptionHandler mSysUncaughtExceptionHandler = null;
    private ForegroundBackgroundUtil.AppVisibilityChangedListener mVisibilityChangedListener;

    private MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    private CrashHandler(final AppSessionMetricUtil appSessionMetricUtil,
                         final MobileAnalyticsMetricsLogger mobileAnalyticsMetricsLogger) {
        // Captured before this handler is installed, so it never refers to itself. Delegation at
        // the end of uncaughtException depends on it being non-null.
        this.mSysUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        this.mVisibilityChangedListener = appSessionMetricUtil;
        this.mMobileAnalyticsMetricsLogger = mobileAnalyticsMetricsLogger;
    }

    /**
     * Checks if it's running on UI thread
     *
     * @return true if the current thread is the main looper's thread
     */
    private boolean isUIThread() {
        return (Looper.getMainLooper().getThread() == Thread.currentThread());
    }

    /**
     * Later calls return the existing instance and ignore their arguments.
     */
    public static synchronized CrashHandler getInstance(
            final AppSessionMetricUtil appVisibilityChangedListener,
            final MobileAnalyticsMetricsLogger mobileAnalyticsMetricsLogger) {
        if (sCrashHandler == null) {
            sCrashHandler = new CrashHandler(appVisibilityChangedListener,
                                             mobileAnalyticsMetricsLogger);
        }
        return sCrashHandler;
    }

    @Override
    public void uncaughtException(final Thread thread, final Throwable ex) {
        // If anything goes wrong here, don't crash. Just do what we can, then
        // call the system's handler
        try {
            // The metric name records whether the app was visible when it crashed.
            final ActionImpressionMetricType metricName = ForegroundBackgroundUtil
                    .get()
                    .isForeground() ? ActionImpressionMetricType
                    .APP_FOREGROUND_CRASH_WITH_UNHANDLED_EXCEPTION
                    : ActionImpressionMetricType
                            .APP_BACKGROUND_CRASH_WITH_UNHANDLED_EXCEPTION;
            final ActionImpressionMetric actionImpressionMetric = new
                    ActionImpressionMetric(metricName);
            mMobileAnalyticsMetricsLogger.recordActionImpressionMetric
                    (actionImpressionMetric);

            // If the crash happened on the UI thread, it's safe to call the
            // listener directly.
            if (isUIThread()) {
                mVisibilityChangedListener.onAppIsInBackground();
            } else {
                // crash happened on another thread. Post to the UI thread.
                final Handler handler = new Handler(Looper.getMainLooper());
                // Handed to the main looper because the listener is only called on the UI thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mVisibilityChangedListener.onAppIsInBackground();
                    }
                });
            }
        } catch (final Throwable t) { //NOPMD
            /*
             * Ignore any failure here so the system handler still runs.
             */
        } finally {
            // Runs even when recording the metric fails, so the platform's normal crash handling
            // always follows.
            this.mSysUncaughtExceptionHandler.uncaughtException(thread, ex);
        }
    }

    public void setupCrashHandler() {
        // Calling this again is harmless: the delegate was taken in the constructor, so the
        // handler still delegates to the original one.
        Thread.setDefaultUncaughtExceptionHandler(this);
    }
}
