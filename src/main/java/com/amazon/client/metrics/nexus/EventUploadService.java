/*
 * Handles upload requests on the service's worker thread for two actions. The single-upload action
 * reads one producer id, a Wi-Fi flag and a forced flag from the intent extras. The multi-upload
 * action rebuilds an AlarmUploadScheduler from a config string and uploads every producer it
 * knows, one after another. Both paths hand the work to the injected EventsUploader, and
 * dependencies are injected lazily before any intent is read.
 */
package com.amazon.client.metrics.nexus;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import java.util.Set;

import javax.inject.Inject;

public class EventUploadService extends IntentService {
    @Inject
    EventsUploader mEventsUploader;

    private boolean mIsInitialized = false;

    public EventUploadService() {
        super("EventUploadService");
    }

    @Override
    public void onCreate() {
        super.onCreate(); // if we override, we have to call this super method
    }

    @Override protected void onHandleIntent(Intent intent) {
        initDependencies();

        if (intent == null) {
            Log.d(Constants.TAG, "Received intent is null");
            return;
        }

        if ("com.amazon.client.metrics.nexus.action.UPLOAD_EVENTS".equals(intent.getAction())) {
            final String producerId = intent.getStringExtra("EXTRA_PRODUCER_ID");
            final int wifiOnlyState = intent.getIntExtra("WIFI_ONLY_UPLOAD_CONFIG", 0);
            // Only the value 1 means Wi-Fi only, so a missing extra (default 0) or any other value
            // allows any network.
            boolean wifiOnly = (wifiOnlyState == 1);
            boolean isForcedUpload = intent.getBooleanExtra("FORCED_UPLOAD", false);
            // A forced upload leaves the producer's scheduled alarm in place, and only scheduled
            // runs cancel it.
            if(!isForcedUpload) {
                // cancel old alarm
                AlarmUploadScheduler.cancelOldAlarm(getApplicationContext(), producerId);
            }

            mEventsUploader.sendEvents(
                    producerId,
                    wifiOnly,
                    isForcedUpload ? EventsUploader.UploadType.FORCED_UPLOAD : EventsUploader.UploadType.SCHEDULED_UPLOAD,
                    null);
        } else if ("com.amazon.client.metrics.nexus.action.MULTI_UPLOAD_EVENTS".equals(intent.getAction())) {
            String config = intent.getStringExtra("EXTRA_CONFIG");
            if(config == null) {
                Log.e(Constants.TAG, "AlarmUploadSchedulerConfig is missing");
                return;
            }
            // The same scheduler instance is passed to each sendEvents call below, so each upload
            // can cancel the repeating alarm once its producer has nothing left to send.
            final AlarmUploadScheduler alarmUploadScheduler = new AlarmUploadScheduler(config);

            Set<String> producerIds = alarmUploadScheduler.getAllProducerIds(getApplicationContext());
            AlarmUploadSchedulerConfig schedulerConfig = alarmUploadScheduler.getSchedulerConfig();

            // Producers are uploaded one at a time with the config's Wi-Fi rule and always as
            // scheduled uploads.
            for (String producerId : producerIds) {
                mEventsUploader.sendEvents(
                        producerId,
                        schedulerConfig.isRequireWifiOnlyUpload(),
                        EventsUploader.UploadType.SCHEDULED_UPLOAD,
                        alarmUploadScheduler);
            }
        } else {
            Log.w(Constants.TAG, "Unrecognized Intent action: " + intent.getAction());
        }
    }

    // injects dependencies once, on the first handled intent
    void initDependencies() {
        // The flag limits injection to one call per service instance, and no lock is needed
        // because an IntentService handles its intents on a single worker thread.
        if(!mIsInitialized) {
            ComponentSingleton.getInstance(this).inject(this);
            mIsInitialized = true;
        }
    }
}
