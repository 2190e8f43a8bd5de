package com.amazon.shoptv.platform;

import android.util.Log;

import com.amazon.mshop.json.ServiceProcessException;
import com.amazon.shoptv.platform.errorhandling.ShopTVError;
import com.amazon.shoptv.platform.metrics.ActionImpressionLogger;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricEvent;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.ui.errorhandler.ErrorType;

import javax.inject.Inject;

/**
 * Used for logging ErrorTypes as per {@link ErrorType#getReason()}
 */
public class ErrorLogger {

    /**
     * Shared log tag for every message written through this class.
     */
    public static final String SHOPTV_ERROR_TAG = "ShopTv";

    @Inject
    ActionImpressionLogger mActionImpressionLogger;

    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    @Inject
    public ErrorLogger() {
    }

    /**
     * Logs the error's message with ERROR log level and records it as an error metric.
     * @param error the error
     */
    public void logError(ShopTVError error) {
        Log.e(SHOPTV_ERROR_TAG, error.getLogMessage());
        mMobileAnalyticsMetricsLogger.recordError(error);
    }

    /**
     * Logs ErrorType#getReason() and additionalInformation with ERROR log leve.
     * Do not use this for Network/Pos errors. Instead, use #logException(ErrorType, Exception, String, Object...)
     * @param e error type
     * @param additionalInformation string related to error
     */
    public void logError(ErrorType e, String additionalInformation) {
        // Writes only to the log; unlike logException it records no metric event.
        Log.e(SHOPTV_ERROR_TAG, buildErrorLogMessage(e, additionalInformation));
    }

    /**
     * Logs ErrorType#getReason() and additionalInformation with ERROR log level using String.format.
     * Do not use this for Network/Pos errors. Instead, use #logException(ErrorType, Exception, String, Object...)
     * @param e error type
     * @param additionalInformationFormat format of the string related to error
     * @param args format arguments
     */
    public void logError(ErrorType e, String additionalInformationFormat, Object... args) {
        // Formatting happens before logging, so a malformed format string throws here instead of
        // being logged.
        logError(e, String.format(additionalInformationFormat, args));
    }

    /**
     * Logs ErrorType#getReason() and additionalInformation with ERROR log level along with the exception stacktrace.
     * This method is recommended to be used for Network/Pos errors.
     * @param e error type
     * @param exception exception to log
     * @param additionalInformation string related to error
     */
    public void logException(ErrorType e, Exception exception, String additionalInformation) {
        String errorMsg = buildErrorLogMessage(e, additionalInformation);
        Log.e(SHOPTV_ERROR_TAG, errorMsg, exception);
        // Only the exception path records a metric. The HTTP status is included when the exception
        // carries one.
        logErrorMetricEvent(e, exception);
    }

    /**
     * Logs ErrorType#getReason() and additionalInformation with ERROR log level along with the exception stacktrace
     * using String.format.
     * This method is recommended to be used for Network/Pos errors.
     * @param e error type
     * @param exception exception to log
     * @param additionalInformationFormat format of the string related to error
     * @param args format arguments
     */
    public void logException(ErrorType e, Exception exception, String additionalInformationFormat, Object... args) {
        logException(e, exception, String.format(additionalInformationFormat, args));
    }

    private String buildErrorLogMessage( ErrorType e, String additionalInformation ) {
        StringBuilder sb = new StringBuilder();
        // Produces "Received Error Code: <name> with reason: <reason>", plus " Developer Message:
        // <text>" when extra text is given. e must not be null.
        sb.append("Received Error Code: ").append(e.name()).append(" with reason: ").append(e.getReason());
        if(additionalInformation != null) {
            sb.append(" Developer Message: ").append(additionalInformation);
        }
        return sb.toString();
    }

    private void logErrorMetricEvent(ErrorType e, Exception exception) {
        // When getEventType returns null for this error type, the error is logged but no metric is
        // recorded.
        ActionImpressionMetricEvent metricEvent = ActionImpressionMetricEvent.getEventType(e);
        if(metricEvent != null) {
            // Only ServiceProcessException supplies a status. For any other exception, including
            // null, the event is recorded without a code.
            Integer httpResponseCode = getHttpResponseCode(exception);
            if(httpResponseCode != null) {
                mActionImpressionLogger.recordEvent(metricEvent, httpResponseCode.intValue());
            } else {
                mActionImpressionLogger.recordEvent(metricEvent);
            }
        }
    }

    private Integer getHttpResponseCode(Exception exception) {
        if(exception instanceof ServiceProcessException) {
            return ((ServiceProcessException)exception).getHttpResponseCode();
        }
        return null;
    }
}
