/*
 * Buffers Nexus event writes for one producer and applies them, one message at a time, on a
 * background HandlerThread. Factory keeps one DAL per producer ID in a static map and registers
 * each new DAL as a RunContextListener. The constructor checks or creates the producer's folder
 * under the app files directory; if that fails, each public DAL method returns at once, and the
 * ring-state query returns an empty ring. initializeWriter, writeEvent and updateContext post
 * messages that EventWriterHandler handles in FIFO order, so a write posted after initialize is
 * processed after the writer is opened. getUploadFileRingState, deleteFiles and
 * cancelUploaderIfNecessary instead call the handler's synchronized methods on the caller's
 * thread, sharing one lock with handleMessage.
 */
package com.amazon.client.metrics.nexus;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.util.Log;

import com.amazon.client.metrics.MetricEvent;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Data access layer for Nexus Event Storage. This implementation defers writes to a {@link HandlerThread}. Only one
 * event is written to the file at a time so if there are multiple classes writing events they will be buffered and
 * written in the order received.
 */
class NexusEventStorageDAL implements RunContextListener {

    /**
     * Message codes that EventWriterHandler.handleMessage switches on; any other code is logged as
     * unknown and ignored.
     */
    private static final int EVENT_WRITER_INITIALIZE = 0;
    private static final int EVENT_WRITER_WRITE_EVENT = 1;
    private static final int EVENT_WRITER_UPDATE_CONTEXT = 3;

    /**
     * Bundle keys for the string fields of a write message; the UploadScheduler travels separately
     * in msg.obj.
     */
    private static final String KEY_MESSAGE_ID = "KEY_MESSAGE_ID";
    private static final String KEY_TIMESTAMP = "KEY_TIMESTAMP";
    private static final String KEY_METADATA_TYPE = "KEY_METADATA_TYPE";
    private static final String KEY_MESSAGE_JSON = "KEY_MESSAGE_JSON";

    /**
     * Factory class returns a NexusEventStorageDAL singleton per producerID.
     */
    public static class Factory {
        /**
         * Guarded by synchronizing on the map itself; entries are added only in create, keyed by
         * producer ID.
         */
        protected static final Map<String, NexusEventStorageDAL> INSTANCES = new HashMap<String, NexusEventStorageDAL>();

        private final EventWriterHandler.Factory mEventWriterHandlerFactory;
        private final RunContext mRunContext;
        private final Context mContext;

        @Inject
        public Factory(final EventWriterHandler.Factory factory, final RunContext runContext, final Context context) {
            mEventWriterHandlerFactory = factory;
            mRunContext = runContext;
            mContext = context;
            // Seeds the shared marketplace in NexusMetricHelper when the factory is built, before
            // any DAL or context update exists.
            NexusMetricHelper.setMarketplace(runContext.getMarketplaceId());
        }

        /**
         * The lookup, construction, listener registration and put all run under one lock, so two
         * threads asking for the same new producer get the same DAL and it is registered as a
         * listener once.
         */
        public NexusEventStorageDAL create(final String producerId) {
            synchronized (INSTANCES) {
                if (INSTANCES.containsKey(producerId)) {
                    return INSTANCES.get(producerId);
                }
                final NexusEventStorageDAL dal =
                        new NexusEventStorageDAL(mEventWriterHandlerFactory, producerId, mRunContext, mContext);
                // Registers the DAL so RunContext changes can reach its updateContext.
                mRunContext.addListener(dal);
                INSTANCES.put(producerId, dal);
                return dal;
            }
        }

    }

    private final Context mContext;
    private final EventWriterHandler.Factory mEventWriterHandlerFactory;
    private final String mProducerId;
    /**
     * Replaced by ensureHandlerThreadRunning whenever it is null or has terminated, since a Thread
     * can be started only once.
     */
    private HandlerThread mHandlerThread;
    private RunContext mRunContext;
    /**
     * A new handler is built for each newly started thread; its writer starts out null, so writes
     * reaching it before another initialize message count as WriterNotInitialized failures.
     */
    private EventWriterHandler mRequestHandler;
    /**
     * Set only in the constructor; when true, the public methods do nothing.
     */
    private boolean mFileSetupFailed;

    private NexusEventStorageDAL(final EventWriterHandler.Factory eventWriterHandlerFactory, String producerId,
            RunContext runContext, Context context) {
        mEventWriterHandlerFactory = eventWriterHandlerFactory;
        mContext = context;
        mProducerId = producerId;
        mRunContext = runContext;
        // Folder setup runs first so that a failed setup never starts a thread.
        mFileSetupFailed = !setupNexusFolder();
        if (!mFileSetupFailed) {
            ensureHandlerThreadRunning();
        }
    }

    /**
     * Opening the writer happens asynchronously on the handler thread; this method returns before
     * the open succeeds or fails.
     */
    public void initializeWriter(EventStorageConfiguration configuration) {
        if (mFileSetupFailed) {
            return;
        }
        ensureHandlerThreadRunning();
        // Send initialize message
        Message msg = Message.obtain(mRequestHandler, EVENT_WRITER_INITIALIZE);
        msg.obj = configuration;
        mRequestHandler.sendMessage(msg);
    }

    /**
     * A null metadataType throws NullPointerException here, on the caller's thread, because name()
     * is called before posting.
     */
    public void writeEvent(String serializedEventContent, String messageId, String timestamp, MetadataType metadataType,
            UploadScheduler scheduler) {
        if (mFileSetupFailed) {
            return;
        }
        ensureHandlerThreadRunning();
        // The handler reads the content from the Bundle rather than from obj, which is replaced by
        // the scheduler further down.
        Message msg = Message.obtain(mRequestHandler, EVENT_WRITER_WRITE_EVENT, serializedEventContent);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_MESSAGE_ID, messageId);
        bundle.putString(KEY_TIMESTAMP, timestamp);
        // The enum is stored by name and rebuilt with MetadataType.valueOf in handleMessage.
        bundle.putString(KEY_METADATA_TYPE, metadataType.name());
        bundle.putString(KEY_MESSAGE_JSON, serializedEventContent);
        msg.setData(bundle);
        msg.obj = scheduler;
        mRequestHandler.sendMessage(msg);
    }

    /**
     * Returns true only when filesDir/producerId exists or was just created, is a directory and is
     * writable. Any exception yields false. Example: a plain file with that name already exists,
     * so success becomes true, then isDirectory() is false and the result is false.
     */
    private boolean setupNexusFolder() {
        // Make sure the producer's directory exists and is writable
        boolean success = false;
        try {
            File nexusDirectory = new File(mContext.getFilesDir(), mProducerId);
            if (!nexusDirectory.exists()) {
                success = nexusDirectory.mkdirs();
            } else {
                success = true;
            }
            success = success && nexusDirectory.canWrite() && nexusDirectory.isDirectory();
        } catch (Exception e) {
            success = false;
        }
        return success;
    }

    /**
     * Runs on the caller's thread and waits for any message the handler is currently processing,
     * because both take the handler's lock.
     */
    public UploadFileRingState getUploadFileRingState() throws IOException {
        if (mFileSetupFailed) {
            // When setup failed, the result is an empty ring with the value 0 and no files.
            return new UploadFileRingState(0, Collections.<EventFile>emptyList());
        }
        return mRequestHandler.getUploadFileRingState();
    }

    /**
     * Deletion happens synchronously on the caller's thread rather than through the message queue.
     */
    public void deleteFiles(final List<EventFile> files) {
        if (mFileSetupFailed) {
            return;
        }
        mRequestHandler.deleteFiles(files);
    }

    /**
     * Synchronized so concurrent callers cannot create two threads or replace the handler while
     * another caller is using it to build a message.
     */
    private synchronized void ensureHandlerThreadRunning() {
        if (mHandlerThread == null || mHandlerThread.getState() == Thread.State.TERMINATED) {
            mHandlerThread = new EventHandlerThread();
        }
        // A newly built thread is not alive, so this branch runs on first use and after each
        // replacement; it is the only place a handler is created.
        if (!mHandlerThread.isAlive()) {
            Log.i(Constants.TAG, "Starting PersistentEventStorage HandlerThread");
            try {
                mHandlerThread.start();
            } catch (IllegalThreadStateException e) {
                // start() throws this if the thread object was started before; the exception is
                // logged and the handler is still built on its looper.
                Log.w(Constants.TAG, "Tried to start Handler Thread when it is already running", e);
            }
            // HandlerThread.getLooper() waits until the started thread has prepared its looper, so
            // the new handler is bound to a running loop.
            mRequestHandler =
                    mEventWriterHandlerFactory.create(mHandlerThread.getLooper(), mProducerId,
                            new RunContextHolder(mRunContext));
        }
    }

    /**
     * Invoked as a RunContextListener; the context is posted so it takes effect in order with the
     * writes already queued.
     */
    @Override
    public void updateContext(final MutableContext updatedRunContext) {
        if (mFileSetupFailed) {
            return;
        }
        ensureHandlerThreadRunning();
        Message msg = Message.obtain(mRequestHandler, EVENT_WRITER_UPDATE_CONTEXT, updatedRunContext);
        mRequestHandler.sendMessage(msg);
    }

    /**
     * Runs directly on the caller's thread under the handler's lock.
     */
    public void cancelUploaderIfNecessary(UploadScheduler scheduler) {
        if (mFileSetupFailed) {
            return;
        }
        mRequestHandler.cancelUploaderIfNecessary(scheduler);
    }

    /**
     * Closes the current handler's writer before the loop is told to stop. These overrides run
     * only when quit or quitSafely is called on the thread object; the Looper.quit calls in
     * EventWriterHandler.init bypass them.
     */
    private class EventHandlerThread extends HandlerThread {

        /**
         * Background priority keeps disk writes from competing with foreground threads.
         */
        public EventHandlerThread() {
            // Use a background priority
            super("NexusEventThread", Process.THREAD_PRIORITY_BACKGROUND);
        }

        @Override
        public boolean quit() {
            Log.i(Constants.TAG, "quit: closing event Handler");
            // Reads the enclosing DAL's current handler field.
            if (mRequestHandler != null) {
                mRequestHandler.close();
            }
            return super.quit();
        }

        @Override
        public boolean quitSafely() {
            Log.i(Constants.TAG, "quitSafely: closing event Handler");
            if (mRequestHandler != null) {
                mRequestHandler.close();
            }
            return super.quitSafely();
        }
    }

    /**
     * Handles requests on the handler thread and writes events to storage.
     */
    /* package */static class EventWriterHandler extends Handler implements Closeable {

        /**
         * Factory class for {@link NexusEventStorageDAL.EventWriterHandler}.
         */
        public static class Factory {

            private final NexusEventStorageImplementation.Factory mFactory;
            private final NexusMetricHelper mMetricHelper;
            private final Context mContext;
            private final RecordsCountProvider.Factory mRecordsCountProviderFactory;
            private final FirstWriteEventsSender mFirstWriteEventsSender;

            @Inject
            public Factory(final NexusEventStorageImplementation.Factory factory,
                    final NexusMetricHelper metricHelper, final Context context,
                    final RecordsCountProvider.Factory recordsCountProviderFactory,
                    FirstWriteEventsSender firstWriteEventsSender) {
                mFactory = factory;
                mMetricHelper = metricHelper;
                mContext = context;
                mRecordsCountProviderFactory = recordsCountProviderFactory;
                mFirstWriteEventsSender = firstWriteEventsSender;
            }

            /**
             * Each call builds a fresh storage implementation and records-count provider for the
             * producer.
             */
            public EventWriterHandler create(final Looper looper, final String producerId,
                    final RunContextHolder runContextHolder) {
                return new EventWriterHandler(mFactory, mMetricHelper, looper, producerId, runContextHolder, mContext,
                        mRecordsCountProviderFactory.create(producerId), mFirstWriteEventsSender);
            }
        }

        private final NexusEventStorageImplementation mEventStorage;
        private final NexusMetricHelper mMetricHelper;
        private final Context mContext;
        private NexusEventStorageImplementation.EventWriter mEventStorageWriter;
        private final String mProducerId;
        /**
         * Starts true so the first write configures the scheduler. cancelUploaderIfNecessary sets
         * it back to true, so the next write configures it again.
         */
        private boolean mShouldConfigureUploader = true;
        private final RecordsCountProvider mRecordsCountProvider;
        private final FirstWriteEventsSender mFirstWriteEventsSender;

        private EventWriterHandler(final NexusEventStorageImplementation.Factory eventStorageFactory,
                final NexusMetricHelper metricHelper, final Looper persistentEventStorageHandlerThreadLooper,
                final String producerId, final RunContextHolder runContextHolder, final Context context,
                final RecordsCountProvider recordsCountProvider, FirstWriteEventsSender firstWriteEventsSender) {
            // Binding to the given looper makes handleMessage run on the DAL's background thread.
            super(persistentEventStorageHandlerThreadLooper);
            mEventStorage = eventStorageFactory.create(producerId, runContextHolder);
            mMetricHelper = metricHelper;
            mProducerId = producerId;
            mContext = context;
            mRecordsCountProvider = recordsCountProvider;
            mFirstWriteEventsSender = firstWriteEventsSender;
        }

        /**
         * Synchronized on the handler, so the methods called directly from other threads wait
         * while a message is being processed.
         */
        @Override
        public synchronized void handleMessage(Message msg) {
            switch (msg.what) {
            case EVENT_WRITER_INITIALIZE:
                init((EventStorageConfiguration) msg.obj);
                break;
            case EVENT_WRITER_WRITE_EVENT:
                final Bundle rawContent = msg.getData();
                final UploadScheduler scheduler = (UploadScheduler) msg.obj;
                // valueOf throws IllegalArgumentException if the stored name is not a MetadataType
                // constant.
                writeEvent(rawContent.getString(KEY_MESSAGE_JSON), rawContent.getString(KEY_MESSAGE_ID),
                        rawContent.getString(KEY_TIMESTAMP), MetadataType.valueOf(rawContent
                                .getString(KEY_METADATA_TYPE)), scheduler);
                break;
            case EVENT_WRITER_UPDATE_CONTEXT:
                updateContext((MutableContext) msg.obj);
                break;
            default:
                Log.w(Constants.TAG, "Unknown message code: " + msg.what);
                break;
            }
            // Hands the message on to the base Handler, whose default implementation does nothing.
            super.handleMessage(msg);
        }

        /**
         * Not synchronized; it is called from the thread's quit overrides. A close failure is only
         * logged and counted, and the writer field stays set.
         */
        public void close() {
            if (mEventStorageWriter != null) {
                try {
                    mEventStorageWriter.close();
                } catch (IOException e) {
                    final MetricEvent metricEvent =
                            mMetricHelper.createMetricEvent(NexusMetricHelper.MetricOperation.WRITER_CLOSE, mProducerId);
                    metricEvent.addCounter("Failure", 1);
                    Log.w(Constants.TAG, "Exception closing event storage writer", e);
                    mMetricHelper.record(metricEvent);
                }
            }
        }

        public synchronized UploadFileRingState getUploadFileRingState() throws IOException {
            return mEventStorage.getUploadFileRingState();
        }

        /**
         * Deletes each file in list order; an empty list does nothing.
         */
        public synchronized void deleteFiles(final List<EventFile> files) {
            for (EventFile file : files) {
                deleteFile(file.getFile());
            }
        }

        public synchronized void cancelUploaderIfNecessary(UploadScheduler scheduler) {
            // Cancels only when the provider reports zero ack messages.
            if (mRecordsCountProvider.getNumberOfAckMessages() == 0) {
                scheduler.cancelPreviousSchedule(mContext, mProducerId);
                mShouldConfigureUploader = true;
            }
        }

        /**
         * The writer's limits leave room for the reserved bytes and the metadata events. Example:
         * max file size 1000 and reserved 100 give a file limit of 900. With 50 events per file,
         * the limit is 50 minus the number of MetadataType constants, so 48 if there are two.
         */
        private void init(final EventStorageConfiguration eventStorageConfiguration) {
            try {
                // Create initial configuration, leaving room for the reserved file size and metadata events
                final NexusEventStorageImplementation.Config configuration =
                        new NexusEventStorageImplementation.Config(
                                eventStorageConfiguration.getMaxRingSize(),
                                (eventStorageConfiguration.getMaxFileSize() - eventStorageConfiguration
                                        .getReservedFileSize()),
                                (eventStorageConfiguration.getMaxEventsPerFile() - MetadataType.values().length));
                // Initialize the writer
                mEventStorageWriter = mEventStorage.openForWriting(configuration);
            } catch (IOException e) {
                Log.e(Constants.TAG, "Exception opening event storage for writing, quitting writer", e);
                // We were unable to create or write to the file. At this point we need to assume that data can't be
                // written. Kill the writer
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    getLooper().quitSafely();
                } else {
                    getLooper().quit();
                }
                // The failure is recorded as a WRITER_INIT metric after the loop has been told to
                // stop.
                MetricEvent metricEvent =
                        mMetricHelper.createMetricEvent(NexusMetricHelper.MetricOperation.WRITER_INIT, mProducerId);
                metricEvent.addCounter("Failure", 1);
                mMetricHelper.record(metricEvent);
            }
        }

        /**
         * Each write records exactly one WRITE metric, whether it succeeded, threw, or found no
         * writer.
         */
        private void writeEvent(final String serializedEventContent, String messageId, String timestamp,
                MetadataType metadataType, UploadScheduler scheduler) {
            MetricEvent metricEvent =
                    mMetricHelper.createMetricEvent(NexusMetricHelper.MetricOperation.WRITE, mProducerId);
            if (mEventStorageWriter != null) {
                try {
                    mEventStorageWriter.writeEvent(serializedEventContent, messageId, timestamp, metadataType,
                            metricEvent);
                } catch (IOException e) {
                    metricEvent.addCounter("Failure.Exception", 1);
                    metricEvent.addCounter("Failure", 1);
                    Log.w(Constants.TAG, "Exception writing event", e);
                    // Nothing we can really do, except eat the event and log that it failed.
                }
            } else {
                // No writer was initialized, so we can't write the event.
                metricEvent.addCounter("Failure.WriterNotInitialized", 1);
                metricEvent.addCounter("Failure", 1);
                Log.w(Constants.TAG, "Tried to write event before intializing writer");
            }
            // Configuration happens on the first write after creation or after a cancel, even if
            // that write failed.
            if (mShouldConfigureUploader) {
                scheduler.configure(mContext, mProducerId);
                // Only a SharedMultipleProducerIdScheduler is also queued with the first-write
                // events sender.
                if (scheduler instanceof SharedMultipleProducerIdScheduler) {
                    mFirstWriteEventsSender
                            .queueStartupEventsSender((SharedMultipleProducerIdScheduler) scheduler);
                }
                mShouldConfigureUploader = false;
            }
            mMetricHelper.record(metricEvent);
        }

        private void deleteFile(final File eventFile) {
            mEventStorage.deleteFile(eventFile);
        }

        /**
         * A null context resets the shared marketplace to "DEFAULT" and is still passed to the
         * storage.
         */
        private void updateContext(final MutableContext updatedRunContext) {
            NexusMetricHelper
                    .setMarketplace(updatedRunContext != null ? updatedRunContext.getMarketplaceId() : null);
            mEventStorage.updateContext(updatedRunContext);
        }
    }

}
