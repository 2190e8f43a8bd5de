/*
 * Queues a one-time startup upload for each distinct scheduler config. queueStartupEventsSender
 * records the config in a shared set, and only the first call for an equal config goes on to queue
 * anything. queueUploadtask reads a delay and posts a Runnable on a Handler. When that Runnable
 * runs, it starts a new thread. The thread asks the context's EventsUploader to send events for
 * every producer id of the scheduler, tagged as a startup upload.
 */
package com.amazon.client.metrics.nexus;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
class FirstWriteEventsSender {
    private static final String TAG = FirstWriteEventsSender.class.getName();
    /**
     * Holds every config that has already been queued, compared by SchedulerConfig equality. It is
     * wrapped as a synchronized set so callers on different threads can check and insert without
     * racing.
     */
    protected Set<SchedulerConfig> sSchedulesAlreadyAdded = Collections.synchronizedSet(new HashSet<SchedulerConfig>());

    private final Context mContext;
    private final NexusWeblabs mNexusWeblabs;

    @Inject
    public FirstWriteEventsSender(final Context context, final NexusWeblabs nexusWeblabs) {
        mContext = context;
        mNexusWeblabs =nexusWeblabs;
    }

    /**
     * Returns the {@link Context} Specific {@link EventsUploader} object.
     */
    protected EventsUploader getEventsUploaderObject() {
        return ComponentSingleton.getInstance(mContext).eventsUploader();
    }

    void queueStartupEventsSender(final SharedMultipleProducerIdScheduler<?> sharedMultipleProducerIdScheduler) {
        final SchedulerConfig config = sharedMultipleProducerIdScheduler.getSchedulerConfig();
        // Set.add returns false when an equal config is already present, so repeat calls do
        // nothing. The config stays recorded even when queueUploadtask then declines because the
        // delay is -1, so that config is never queued later in this instance.
        if (sSchedulesAlreadyAdded.add(config)) {
            queueUploadtask(sharedMultipleProducerIdScheduler);
        }
    }

    private void queueUploadtask(final SharedMultipleProducerIdScheduler<?> sharedMultipleProducerIdScheduler) {

        // The value is passed to postDelayed as milliseconds; a delay of 0 posts the task to run
        // as soon as the looper reaches it.
        final long delayPeriod = mNexusWeblabs.getDelayPeriod();

        //Config to disable this event first writer
        if (delayPeriod == -1) {
            return;
        }

        // The Handler is bound to the looper chosen below, so the delayed Runnable runs on that
        // looper's thread.
        final Handler handler = new Handler(getLooperWhereToPost());
        handler.postDelayed(getUploadTask(sharedMultipleProducerIdScheduler), delayPeriod);
    }

    private Runnable getUploadTask(final SharedMultipleProducerIdScheduler<?> sharedMultipleProducerIdScheduler) {
        return new Runnable() {
            @Override
            public void run() {
                startUpload(sharedMultipleProducerIdScheduler);
            }
        };
    }

    private void startUpload(final SharedMultipleProducerIdScheduler<?> sharedMultipleProducerIdScheduler ) {
        // The upload runs on its own thread so that sendEvents for each producer does not block
        // the looper thread that ran the posted Runnable.
        new Thread(new Runnable() {
            @Override
            public void run() {

                final EventsUploader eventsUploader = getEventsUploaderObject();

                final Set<String> producerIds =

                        sharedMultipleProducerIdScheduler.getAllProducerIds(mContext);
                for (String producerId :producerIds) {
                    //Start uploading the events on startup
                    eventsUploader.sendEvents(producerId,
                            sharedMultipleProducerIdScheduler.getSchedulerConfig().isRequireWifiOnlyUpload(),
                            EventsUploader.UploadType.STARTUP_UPLOAD, sharedMultipleProducerIdScheduler);
                }

            }
        })
                .start();
    }

    private Looper getLooperWhereToPost() {

        Looper looper = Looper.myLooper();

        // Looper.myLooper returns null on a thread that has no prepared looper, such as a plain
        // worker thread. The main looper is used in that case so the delayed post still has a
        // queue to run on.
        if (looper == null) {
            looper = mContext.getMainLooper();
            Log.w(TAG, "Used the main looper to post the scheduler");
        } else {
            Log.w(TAG, "Use");
        }
        return looper;
    }
}
