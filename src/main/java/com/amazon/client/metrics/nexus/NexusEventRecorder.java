package com.amazon.client.metrics.nexus;

import android.content.Context;
import android.util.Log;

import com.amazon.client.metrics.MetricEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.inject.Inject;

import org.apache.avro.specific.SpecificRecord;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * There is one recorder per producer id, shared by every caller that passes that id.
 */
public class NexusEventRecorder {
    /**
     * Guarded only by the synchronized get method, and entries are never removed.
     */
    private static final Map<String, NexusEventRecorder> INSTANCES =
            new HashMap<>();
    private final RecordsCountProvider mRecordsCountProvider;
    private final NexusEventStorageDAL mEventStorage;
    private final UploadScheduler mUploadScheduler;
    private final NexusWeblabs mNexusWeblabs;
    private final String mProducerId;
    private final Random mRandomGenerator;
    @Inject
    AvroUtil mAvroUtil;
    @Inject
    NexusEventUtil mNexusEventUtil;
    @Inject
    NexusMetricHelper mNexusMetricHelper;
    @Inject
    NexusEventStorageDAL.Factory mEventStorageFactory;
    @Inject
    RecordsCountProvider.Factory mRecordsCountProviderFactory;

    private NexusEventRecorder(final Context context, final UploadScheduler uploadScheduler,
                               final EventStorageConfiguration eventStorageConfiguration,
                               final String producerId) {
        // Injection must run first, because the factories used on the next lines are null until it
        // does.
        ComponentSingleton.getInstance(context).inject(this);
        mRecordsCountProvider = mRecordsCountProviderFactory.create(producerId);
        mProducerId = producerId;
        mEventStorage = mEventStorageFactory.create(producerId);
        // The writer is initialized before the instance is cached, so record can write as soon as
        // get returns.
        mEventStorage.initializeWriter(eventStorageConfiguration);
        mUploadScheduler = uploadScheduler;
        mNexusWeblabs = NexusWeblabs.getInstance(context);
        mRandomGenerator = new Random();
    }

    /**
     * Provides NexusEventRecorder for specific producer. The instance provided is the same for subsequent calls for
     * that producer.
     *
     * @param config producer specific configuration
     * @return NexusEventRecorder singleton for that producer specified by its producer id
     * @see RecorderConfig to build one
     */
    public static synchronized NexusEventRecorder get(final RecorderConfig config) {
        // For a cached producer id, the rest of config is ignored and the first config's context,
        // scheduler and storage settings stay in effect.
        final String producerId = config.getProducerId();
        if (INSTANCES.containsKey(producerId)) {
            return INSTANCES.get(producerId);
        } else {
            final NexusEventRecorder recorder = new NexusEventRecorder(config.getContext(),
                    config.getUploadScheduler(),
                    config.getStorageConfig(), config.getProducerId());
            INSTANCES.put(producerId, recorder);
            return recorder;
        }
    }

    /**
     * Failures are logged and counted, never thrown. The finally block records the metric event on
     * every path, including the null-JSON early return.
     */
    public void record(final SpecificRecord record, final MetadataType metadataType) {
        final MetricEvent metricEvent = mNexusMetricHelper.createMetricEvent(
                NexusMetricHelper.MetricOperation.RECORD, mProducerId);
        String eventJson = null;
        try {
            eventJson = mAvroUtil.avroToJson(record);

            // A null conversion drops the record without adding a failure counter.
            if (eventJson == null) {
                return;
            }

            // Converts eventJson to JSONObject for validation purpose. The JSONObject will be converted back
            // to String later.
            recordHelper(new JSONObject(eventJson), metadataType, metricEvent);
        } catch (Exception e) {
            metricEvent.addCounter("Failure", 1);
            metricEvent.addCounter("Failure.Exception", 1);
            metricEvent.addString("ExceptionString", e.getMessage());
            Log.e(Constants.TAG, "Tried to record invalid JSON event: " + eventJson, e);
        } finally {
            mNexusMetricHelper.record(metricEvent);
        }
    }

    /**
     * Helper method, which performs a basic validation on required metadata fields in an eventJson
     * before writing a wrapped eventJson to disk. Nothing is written to disk if the message id or
     * timestamp is missing.
     *
     * @param eventJsonObject Event for recording, converted to JSONObject
     * @param metadataType Metadata type
     * @param metricEvent Metric emitter
     */
    private void recordHelper(final JSONObject eventJsonObject, final MetadataType metadataType,
                              final MetricEvent metricEvent) {
        // Add required fields to eventJsonObject. NexusEventUtil can generate and populate the required fields.
        mNexusEventUtil.populateRequiredFields(eventJsonObject, metricEvent, mProducerId);

        // Validate fields after populating required fields to catch improperly populated values
        mNexusEventUtil.validateRequiredFields(eventJsonObject, metricEvent);

        // MessageId and timestamp are needed to store the event on disk.
        final String messageId;
        final String timestamp;
        try {
            // getString throws when a key is absent, which is why both reads share one catch.
            messageId = eventJsonObject.getString("messageId");
            timestamp = eventJsonObject.getString("timestamp");
        } catch (JSONException e) {
            metricEvent.addCounter("Failure", 1);
            metricEvent.addCounter("Failure.MissingRequiredField", 1);
            Log.e(Constants.TAG, "Missing message id or timestamp after validating its existence", e);
            return;
        }

        // Wrap the validated event by using NexusEventUtil.
        final JSONObject valideEventWrapper = mNexusEventUtil.wrapJson(eventJsonObject, metricEvent);

        final String validEventJson = valideEventWrapper.toString();
        if (validEventJson != null) {
            // The count is incremented before the write is attempted.
            mRecordsCountProvider.incrementRecordedEventsCount();
            mEventStorage.writeEvent(validEventJson, messageId, timestamp, metadataType, mUploadScheduler);
            // In reduced-metrics mode no Success counter is added for written events.
            if (mNexusWeblabs.sendLessMetrics()) {
                // Only a sample of the event sizes is reported
                if (mRandomGenerator.nextFloat() < 0.1) {
                    metricEvent.addCounter("EventSize", validEventJson.length());
                }
            } else {
                metricEvent.addCounter("Success", 1);
                metricEvent.addCounter("EventSize", validEventJson.length());
            }
        }
    }

}
