package com.amazon.client.metrics.nexus;

import android.util.Log;

import com.amazon.client.metrics.MetricEvent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility class to do common operations on Nexus events
 * 
 */
class NexusEventUtil {
    /**
     * Checked in this order, and validation stops at the first missing field.
     * populateRequiredFields fills the first three but never schemaId, so that one must come from
     * the caller.
     */
    private static final String[] REQUIRED_FIELDS = { "timestamp", "messageId", "producerId", "schemaId" };

    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own instance. Z produces a
     * numeric offset such as +0000.
     */
    public static final ThreadLocal<SimpleDateFormat> NEXUS_TIMESTAMP_FORMAT = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        }
    };

    @Inject
    public NexusEventUtil() {

    }

    /**
     * Validate that the required fields are present in the outer-level JSONObject.
     */
    public void validateRequiredFields(JSONObject outerJSONObject, MetricEvent metricEvent) {
        // Check for required fields
        for (String field : REQUIRED_FIELDS) {
            // isNull is true both for an absent key and for an explicit JSON null. Counters are
            // added once, then the method throws.
            if (outerJSONObject.isNull(field)) {
                if (metricEvent != null) {
                    metricEvent.addCounter("Failure", 1);
                    metricEvent.addCounter("Failure.MissingRequiredField", 1);
                }
                throw new IllegalArgumentException(String.format(Locale.US,
                        "Nexus event does not contain value for required field \"%s\"", field));
            }
        }
        // Check the timestamp structure
        String timestamp = null;
        try {
            timestamp = outerJSONObject.getString("timestamp");
            // Parsing only checks the format, and the result is discarded.
            // DateFormat.parse(String) accepts trailing text after a valid prefix.
            NEXUS_TIMESTAMP_FORMAT.get().parse(timestamp);
        } catch (final JSONException e) {
            throw new IllegalStateException("Exception getting timestamp for event: " + outerJSONObject, e);
        } catch (final ParseException e) {
            throw new IllegalStateException("Badly formatted timestamp: " + timestamp, e);
        }
    }

    /**
     * Populate the necessary fields to the outer-level JSONObject.
     */
    public void populateRequiredFields(JSONObject outerJSONObject, MetricEvent metricEvent, String producerId) {
        // If the timestamp is missing, add one.
        try {
            // Only absent or null fields are filled. Existing values are kept even if malformed,
            // which leaves them for validateRequiredFields to reject.
            if (outerJSONObject.isNull("timestamp")) {
                outerJSONObject.put("timestamp", NEXUS_TIMESTAMP_FORMAT.get().format(new Date()));
            }
            if (outerJSONObject.isNull("messageId")) {
                // Doesn't exist, create one ourselves.
                outerJSONObject.put("messageId", UUID.randomUUID().toString());
            }
            if (outerJSONObject.isNull("producerId")) {
                outerJSONObject.put("producerId", producerId);
            }
        } catch (final JSONException e) {
            // We may have modified the event already. No way to undo that.
            if (metricEvent != null) {
                metricEvent.addCounter("Failure", 1);
                metricEvent.addCounter("Failure.MissingRequiredField", 1);
            }
            Log.e(Constants.TAG, "Exception populating timestamp or message id to Nexus event", e);
        }
    }

    /**
     * Wrap the outer-level JSONObject into a JSONObject under the key "data"
     * 
     * @return JSONObject The wrapped JSONObject; Null if an exception was thrown in the process.
     */
    public JSONObject wrapJson(JSONObject outerJSONObject, MetricEvent metricEvent) {
        // Callers must check for a null result, which signals that wrapping failed.
        JSONObject wrappedObject = new JSONObject();
        try {
            wrappedObject.put("data", outerJSONObject);
        } catch (JSONException e) {
            if (metricEvent != null) {
                metricEvent.addCounter("Failure", 1);
                metricEvent.addCounter("Failure.WrappingJson", 1);
            }
            Log.e(Constants.TAG, "Unable to wrap JSON", e);
            return null;
        }
        return wrappedObject;
    }
}
