/*
 * Stores a producer's events on disk as a ring of files, each holding one JSON document of the
 * form {"events":[...]}, and lists the finished files for upload. EventWriter appends events to
 * the ring's current file, rotates to a new file when event-count or size limits are hit, and
 * deletes the oldest files while the ring is over its size limit. Closing a document through
 * rotate() first appends one metadata event per MetadataType built from the message ids collected
 * since the last rotation, then writes "]}". Alongside each ring file it keeps a per-file event
 * count in SharedPreferences (written on an Executor), a timestamps side file, and per-type
 * message-id files. A RecordsCountProvider tracks recorded and acknowledged counts; it is synced
 * once from the stored counts before the first upload listing or write.
 */
package com.amazon.client.metrics.nexus;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.amazon.client.metrics.MetricEvent;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;

import javax.inject.Inject;

import org.apache.avro.specific.SpecificRecord;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is responsible for the on disk storage and retrieval of event
 * files. It does not upload events or know anything about event queues or the
 * like.
 */
class NexusEventStorageImplementation implements IFileStateChangeListener {
    /**
     * Limits applied by EventWriter; each writer keeps the Config it was created with.
     */
    public static class Config {
        /**
         * Upper bound on the ring's mRingSize; ensureWithinMaxSize deletes oldest files until the
         * ring is at or below it.
         */
        public final long maxCompressedRingSize;
        /**
         * A non-empty current file is rotated when its size plus the next event's UTF-8 byte
         * length reaches this value.
         */
        public final long maxFileSize;
        /**
         * Rotation happens when mEventCount + 1 >= this value, so with 100 a file that already
         * holds 99 events is closed before the next event is written.
         */
        public final int maxEventCount;

        public Config(final long maxCompressedRingSize, final long maxFileSize,
                final int maxEventCount) {
            this.maxCompressedRingSize = maxCompressedRingSize;
            this.maxFileSize = maxFileSize;
            this.maxEventCount = maxEventCount;
        }
    }

    private final Context mContext;

    private final String mProducerId;

    private final FileRing mFileRing;

    private final RunContextHolder mRunContextHolder;

    private final AvroUtil mAvroUtil;

    private final MetadataProvider mMetadataProvider;

    private final NexusEventUtil mNexusEventUtil;

    private final NexusMetricHelper mMetricHelper;

    private final Executor mExecutor;

    private final SharedPreferences mSharedPrefs;

    private final Object mEventCountLock = new Object();

    private RecordsCountProvider mRecordsCountProvider;

    /**
     * Flushes pending per-file counts from mEventCountMap into the same preferences file as
     * mSharedPrefs, keyed by the file number as a string.
     */
    private final Runnable mUpdateEventCount = new Runnable()
    {
        @Override
        public void run() {
            SharedPreferences.Editor editor = mContext.getSharedPreferences(
                    "nexus-event-counts-" + mProducerId, Context.MODE_PRIVATE).edit();
            synchronized (mEventCountLock) {
                for (Map.Entry<Long, Integer> e : mEventCountMap.entrySet()) {
                    editor.putInt(String.valueOf(e.getKey()), e.getValue());
                }
                // The map is cleared only after apply() returns, so if apply throws the pending
                // counts stay and are written by the next run; runs with an empty map apply an
                // empty edit.
                try {
                    editor.apply();
                    mEventCountMap.clear();
                } catch (NullPointerException ex) {
                    Log.e(Constants.TAG,
                            "Failed to save the nexus event count map to SharedPreferences.", ex);
                }
            }
        }
    };

    /**
     * Number of events in the ring's current file, metadata events included; 0 means the next
     * event must open a new {"events":[ document.
     */
    private int mEventCount = 0;

    /**
     * Counts not yet written to SharedPreferences, file number to latest count; guarded by
     * mEventCountLock because the executor runnable reads and clears it.
     */
    private final Map<Long, Integer> mEventCountMap = new HashMap<Long, Integer>();

    /**
     * Created on the first openForWriting call and reused after that.
     */
    private EventWriter mEventWriter;

    /**
     * Creates an instance using the specified instance and storage
     * configuration.
     *
     * @param context
     *            Application context
     * @param producerId
     *            Producer id used for naming
     */
    private NexusEventStorageImplementation(final Context context, final AvroUtil avroUtil,
            final MetadataProvider metadataProvider, final NexusEventUtil nexusEventUtil,
            final NexusMetricHelper metricHelper, final Executor executor, final String producerId,
            final FileRing fileRing, final RunContextHolder runContextHolder,
            RecordsCountProvider.Factory recordsCountProviderFactory)
    {
        mContext = context;
        mProducerId = producerId;

        mAvroUtil = avroUtil;
        mMetadataProvider = metadataProvider;
        mNexusEventUtil = nexusEventUtil;
        mMetricHelper = metricHelper;
        mExecutor = executor;
        mFileRing = fileRing;
        mRunContextHolder = runContextHolder;

        mSharedPrefs = mContext.getSharedPreferences(
                "nexus-event-counts-" + mProducerId, Context.MODE_PRIVATE);


        // Resumes the count of the file left open by an earlier run, so the next event is appended
        // after a comma instead of starting a second document in the same file; with no current
        // file the count starts at 0.
        final Long currentFileNum = FileRing.getFileNum(mFileRing.getCurrentFile());
        if (currentFileNum == null) {
            mEventCount = 0;
        } else {
            mEventCount = mSharedPrefs.getInt(String.valueOf(currentFileNum), 0);
        }
        // Lets the ring report deletion of its current file through onCurrentFileDeleted, which
        // resets the count and timestamp state.
        mFileRing.setFileStateChangeListener(this);

        mRecordsCountProvider = recordsCountProviderFactory.create(producerId);
    }

    /**
     * Later calls return the same writer and ignore the config they pass.
     */
    public EventWriter openForWriting(final Config config) throws IOException {
        if (mEventWriter == null) {
            mEventWriter = new EventWriter(config);
        }
        return mEventWriter;
    }

    /**
     * Called when the ring's current file has gone: the count restarts at 0, the ring picks a new
     * current file, and the writer drops and deletes the timestamps file of the old number.
     */
    private void updateCurrentFilesState() throws IOException {
        mEventCount = 0;
        mFileRing.updateCurrentFile();

        if (mEventWriter != null) {
            mEventWriter.updateCurrentTimestampFile();
        }
    }

    /**
     * Removes the timestamps side file of a ring file that no longer yields a number through
     * getFileNum.
     */
    private void updateGzipFilesState(final File gzipFile) {
        Long fileNum = FileRing.getFileNumForDeletedFile(gzipFile);
        if (fileNum != null) {
            deleteTimeStampFile(fileNum);
        }
    }

    @Override
    public void onCurrentFileDeleted() throws IOException {
        updateCurrentFilesState();
    }

    /**
     * Before listing, any events in the current file are closed into a finished document by
     * rotating, so they become part of an uploadable file instead of waiting for a size or count
     * limit.
     */
    public List<EventFile> getEventFilesForUpload() throws IOException {
        // Upgrades stored data to support Record Counter (only upgrades if internal flag needs
        // to be upgraded)
        syncOnRecordsCountUpgradeIfNecessary();

        // If the current file vanished, mEventCount is reset here so the check below does not
        // rotate a file that no longer exists.
        boolean currentFileExists = mFileRing.doesCurrentFileExist();
        if (!currentFileExists) {
            updateCurrentFilesState();
        }

        // True means the last file in the ring is the current, unterminated one and is left out of
        // the upload list. It is set to false just before rotate() and back to true if rotation
        // throws, so the unterminated file is not listed.
        boolean endWithBrokenDocument = true;
        if (mEventCount > 0) {
            endWithBrokenDocument = false;
            final MetricEvent subMetricEvent = mMetricHelper.createMetricEvent(
                    NexusMetricHelper.MetricOperation.ROTATE, mProducerId);
            subMetricEvent.addCounter("Rotate.Upload", 1);
            try {
                rotate(subMetricEvent);
                endWithBrokenDocument = true;
                subMetricEvent.addCounter("Success", 1);
            } catch (IOException e) {
                endWithBrokenDocument = true;
                subMetricEvent.addCounter("Failure", 1);
                subMetricEvent.addCounter("Failure.Exception", 1);
                Log.w(Constants.TAG,
                        "Failed to rotate file ring, some of the most recent events may not be uploaded; producerId=" + mProducerId, e);
            } finally {
                mMetricHelper.record(subMetricEvent);
            }
        }

        // Every path above leaves endWithBrokenDocument true, so whenever the ring is non-empty
        // its last file, the current one, is dropped below.
        List<File> fixedEventFiles = mFileRing.getFiles();
        // If there are no event files return an empty list
        if (fixedEventFiles.isEmpty()) {
            return Collections.emptyList();
        }

        // Leave out the last file of the ring, which is the current one
        if (endWithBrokenDocument) {
            fixedEventFiles = fixedEventFiles.subList(0,
                    fixedEventFiles.size() - 1);
        }

        // Each returned EventFile carries the file, its event count and its timestamps, as built
        // by getEventFileFromFile.
        final List<EventFile> eventFiles = new ArrayList<EventFile>(
                fixedEventFiles.size());
        Log.i(Constants.TAG, String.format(Locale.US, "Found %d event files to upload",
                fixedEventFiles.size()));

        final SharedPreferences sharedPrefs = mContext.getSharedPreferences(
                "nexus-event-counts-" + mProducerId,
                Context.MODE_PRIVATE);
        // One snapshot of all stored counts serves the whole loop; counts still queued in
        // mEventCountMap are not in it, and getEventFileFromFile then falls back to the timestamp
        // line count.
        final Map<String, ?> allFileNumMap = sharedPrefs.getAll();
        for (Iterator<File> it = fixedEventFiles.iterator(); it.hasNext();) {
            final File file = it.next();
            final Long fileNum = FileRing.getFileNum(file);
            if (fileNum != null) {
                eventFiles.add(getEventFileFromFile(fileNum, file, allFileNumMap));
            } else {
                // Files whose number cannot be read through getFileNum are dropped from the list,
                // and their timestamps file is removed through updateGzipFilesState.
                it.remove();
                updateGzipFilesState(file);
            }
        }

        return eventFiles;
    }

    /**
     * Get the current Upload onDiskState which is:
     * 1. List of EventFiles to Upload
     * 2. Record Counter that is associated with the EventFiles
     */
    public UploadFileRingState getUploadFileRingState() throws IOException {
        // The list is built first because it may run the upgrade sync and a rotation, which add
        // metadata events to the counter read next.
        List<EventFile> eventFiles = getEventFilesForUpload();
        // Acknowledged-message counter from the records provider, returned together with the files
        // it was counted against.
        long recordCounter = mRecordsCountProvider.getNumberOfAckMessages();
        return new UploadFileRingState(recordCounter, eventFiles);
    }

    /**
     * The side file name pads the file number to 19 digits, so file 42 maps to
     * message-timestamps.0000000000000000042; a missing file only logs a warning.
     */
    public void deleteTimeStampFile(final Long fileNum) {
        final File timestampsFile = new File(getFilesDir(),
                String.format(Locale.US, "message-timestamps.%019d", fileNum));
        if (!timestampsFile.exists()) {
            Log.w(Constants.TAG,
                    "No timestamp file existed for event file number: "
                    + fileNum);
            return;
        }

        if (!timestampsFile.delete()) {
            Log.e(Constants.TAG,
                    "Failed to delete timestamp file: "
                    + timestampsFile.getAbsolutePath());
        }
    }

    /**
     * Deletes the timestamps file before the ring file; a file whose number cannot be read is left
     * untouched and only a warning is logged.
     */
    public void deleteFile(final File file) {
        final Long fileNum = FileRing.getFileNum(file);
        if (fileNum != null) {
            deleteTimeStampFile(fileNum);
            mFileRing.deleteFile(file);
        } else {
            Log.w(Constants.TAG,
                    "Tried to delete file that doesn't exists anymore or has malformed name.");
        }
    }

    /**
     * Events already in the current file are closed into their own document first, so their
     * metadata events are built from the run context in effect when they were written; the holder
     * is updated only afterwards.
     */
    public void updateContext(final MutableContext context) {
        if (mEventCount > 0) {
            final MetricEvent subMetricEvent = mMetricHelper.createMetricEvent(
                    NexusMetricHelper.MetricOperation.CONTEXT_UPDATE, mProducerId);
            try {
                rotate(subMetricEvent);
                subMetricEvent.addCounter("Success", 1);
            } catch (IOException e) {
                subMetricEvent.addCounter("Failure", 1);
                subMetricEvent.addCounter("Failure.WriteMetadata", 1);
                Log.e(Constants.TAG, "IOException writing metadata json", e);
            } finally {
                mMetricHelper.record(subMetricEvent);
            }
        }
        mRunContextHolder.updateContext(context);
    }

    /**
     * Opens a separate ring writer, appends the metadata events, closes the JSON array and object,
     * and makes the ring start a new current file.
     */
    private void rotate(final MetricEvent metricEvent) throws IOException {
        final FileRing.Writer ringWriter = mFileRing.openForWriting();

        try {
            // Each metadata event is written with a leading comma because it follows the events
            // already in the document; it counts both as a recorded and as an acknowledged record.
            for (MetadataType metadataType : MetadataType.values()) {
                String metadataJson = getMetadataJson(metadataType);
                if (metadataJson != null) {
                    writeEventHelper(ringWriter, "," + metadataJson);
                    mRecordsCountProvider.incrementRecordedEventsCount();
                    mRecordsCountProvider.incrementAckEventsCount();
                }
            }
        } catch (IOException e) {
            // A failure while writing metadata is recorded and logged but not rethrown, so the
            // document is still terminated below.
            metricEvent.addCounter("Failure", 1);
            metricEvent.addCounter("Failure.WriteMetadata", 1);
            Log.e(Constants.TAG, "IOException writing metadata json", e);
        }

        // Failures here propagate to the caller and leave mEventCount unchanged.
        ringWriter.write("]}".getBytes(Constants.UTF8)).rotateRing().close();

        // The new current file has no events yet; its stored count is written only when its first
        // event arrives.
        mEventCount = 0;
    }

    /**
     * Returns null when no ids were collected for this type, when building or wrapping the JSON
     * fails, or when wrapping yields null; each outcome is counted on a METADATA metric event that
     * the finally block always records.
     */
    private String getMetadataJson(MetadataType metadataType) {
        final MetricEvent subEvent = mMetricHelper.createMetricEvent(
                NexusMetricHelper.MetricOperation.METADATA, mProducerId);
        try {
            // Reading the ids also empties the type's id file, so each id goes into one metadata
            // event at most.
            List<String> metadataMessageIds = getMessageIds(metadataType.name());
            if (metadataMessageIds.isEmpty()) {
                return null;
            }
            subEvent.addCounter("MetadataIds", metadataMessageIds.size());
            // The metadata record lists every collected message id and is built with the current
            // run context.
            SpecificRecord metadataSpecificRecord = mMetadataProvider
                    .getMetadataEvent(new ArrayList<CharSequence>(metadataMessageIds),
                            metadataType, mRunContextHolder);

            // The Avro record is turned into JSON, has its required fields filled in and checked,
            // and is wrapped before being written.
            final String metadataJson = mAvroUtil.avroToJson(
                    metadataSpecificRecord);

            JSONObject json;
            try {
                JSONObject eventsJsonObj = new JSONObject(metadataJson);
                mNexusEventUtil.populateRequiredFields(eventsJsonObj, subEvent, mProducerId);
                mNexusEventUtil.validateRequiredFields(eventsJsonObj, subEvent);

                json = mNexusEventUtil.wrapJson(eventsJsonObj, subEvent);
            } catch (JSONException e) {
                subEvent.addCounter("Failure.Exception", 1);
                subEvent.addCounter("Failure", 1);
                Log.e(Constants.TAG, "Unable to create metadata event JSON", e);
                return null;
            }

            if (json != null) {
                subEvent.addCounter("Success", 1);
                return json.toString();
            }
        } catch (Exception e) {
            // Any other exception, from the provider or the Avro conversion included, is absorbed
            // here, so rotate carries on without this metadata event.
            subEvent.addCounter("Failure.Exception", 1);
            subEvent.addCounter("Failure", 1);
            Log.e(Constants.TAG, "Exception generating metadata event, not writing event", e);
        } finally {
            mMetricHelper.record(subEvent);
        }

        return null;
    }

    /**
     * Reads message-ids-<type name> under the producer directory; a missing file gives an empty
     * list.
     */
    private List<String> getMessageIds(String metadataTypeName) throws IOException {
        final List<String> messageIds = new ArrayList<String>();
        final File messageIdFile = new File(getFilesDir(),
                String.format(Locale.US, "message-ids-%s", metadataTypeName));
        if (!messageIdFile.exists()) {
            Log.d(Constants.TAG,
                    "Missing message id file for metadata type: " + metadataTypeName);
            return messageIds;
        }

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(messageIdFile));

            String line;
            // Blank lines are skipped, so each remaining line is one message id.
            while ((line = reader.readLine()) != null) {
                if (!line.isEmpty()) {
                    messageIds.add(line);
                }
            }

            if (messageIds.isEmpty()) {
                Log.i(Constants.TAG, String
                        .format(Locale.US, "No messageIds found for metadata type %s, not writing metadata event.", metadataTypeName));
            } else {
                Log.i(Constants.TAG, String
                        .format(Locale.US, "Writing metadata event of type %s, for %d messages.", metadataTypeName,
                                messageIds.size()));
            }

            // Deleting and recreating the file leaves it empty, so ids already read are not put
            // into the next metadata event again.
            if(!messageIdFile.delete())
                Log.w(Constants.TAG, "Failed to delete message id file: " + messageIdFile
                        .getAbsolutePath());

            if(!messageIdFile.createNewFile())
                Log.w(Constants.TAG, "Failed to recreate message id file: " + messageIdFile
                        .getAbsolutePath());

            return messageIds;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.w(Constants.TAG, "Failed to close mmessageIdFile", e);
                }
            }
        }
    }

    /**
     * Loads the timestamps side file of a ring file, skipping blank lines; unlike the id files it
     * is left in place after reading.
     */
    private List<String> getEventTimestampsForFile(final long fileNum) throws IOException {
        final List<String> timestamps = new ArrayList<String>();
        final File timestampFile = new File(getFilesDir(),
                String.format(Locale.US, "message-timestamps.%019d", fileNum));
        // A missing file gives an empty list, which getEventFileFromFile then uses as the source
        // of a zero fallback count.
        if (!timestampFile.exists()) {
            Log.e(Constants.TAG, "Missing timestamp file for file number: " + fileNum);
            return timestamps;
        }

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(timestampFile));

            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.isEmpty()) {
                    timestamps.add(line);
                }
            }

            if (timestamps.isEmpty()) {
                Log.i(Constants.TAG, String
                        .format(Locale.US, "No timestamps found for file number %d", fileNum));
            }

            return timestamps;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (final IOException e) {
                    Log.w(Constants.TAG, "Failed to close the timestamps file", e);
                }
            }
        }
    }

    /**
     * Shared by event writes and metadata writes, so both kinds of line raise mEventCount and the
     * stored count for the current file.
     */
    private void writeEventHelper(FileRing.Writer ringWriter, String event)
            throws IOException {
        ringWriter.write(event.getBytes(Constants.UTF8));
        mEventCount++;

        // Counts are keyed by the current file's number; if it cannot be read the count is kept
        // only in memory.
        final Long currentFileNum = FileRing.getFileNum(mFileRing.getCurrentFile());
        if (currentFileNum != null) {
            synchronized (mEventCountLock) {
                mEventCountMap.put(currentFileNum, mEventCount);
            }
            // Persistence is handed to the executor so the write path does not wait on
            // SharedPreferences; several queued runs write the latest value once and then find the
            // map empty.
            mExecutor.execute(mUpdateEventCount);
        }
    }

    // return number of events in the file of the given name
    private int getEventCountForFile(final File file) {
        // Used only to report how many events a deleted file held; a missing or non-integer stored
        // value gives 0 with no timestamp fallback.
        final Long fileNum = FileRing.getFileNum(file);
        if (fileNum == null) {
            return 0;
        }
        final Object v = mSharedPrefs.getAll().get(String.valueOf(fileNum));
        if (v instanceof Integer) {
            return (Integer) v;
        }

        // Reached when no integer count was stored for this file number.
        Log.e(Constants.TAG,
                "Unable to get event count for file: " + file.getAbsolutePath());
        return 0;
    }

    private void clearEventCount(final File file) {
        // Called after the ring removed the file, hence the number lookup through
        // getFileNumForDeletedFile.
        final Long fileNum = FileRing.getFileNumForDeletedFile(file);
        if (fileNum != null) {
            // The entry is set to 0 rather than removed, so a later lookup for this number reads 0
            // instead of falling back.
            mSharedPrefs.edit().putInt(String.valueOf(fileNum), 0).apply();
        } else {
            Log.e(Constants.TAG, "Trying to clearEventCount for a file that doesn't exist or has a malformed name");
        }
    }

    /**
     * Get the directory used for storage.
     */
    private File getFilesDir() {
        // Every side file and id file lives in a subdirectory of the app's files directory named
        // after the producer id.
        return new File(mContext.getFilesDir(), mProducerId);
    }

    /**
     * Upgrades stored data to support Record Counter (only upgrades if internal flag needs
     * to be upgraded)
     */
    private void syncOnRecordsCountUpgradeIfNecessary() {
        // Runs the sync only while the provider reports it has not yet been upgraded.
        if (!mRecordsCountProvider.isUpgraded()) {
            // Unlike the upload listing, this covers every ring file including the current one, so
            // events not yet uploaded are all counted.
            final List<File> files = mFileRing.getFiles();
            final List<EventFile> eventFiles = new ArrayList<EventFile>(files.size());

            Log.i(Constants.TAG, String.format(Locale.US, "Found %d event files to upload",
                    files.size()));
            final SharedPreferences sharedPrefs = mContext.getSharedPreferences(
                    "nexus-event-counts-" + mProducerId, Context.MODE_PRIVATE);

            final Map<String, ?> allFileNumMap = sharedPrefs.getAll();

            for (final File file : files) {
                // Files whose number cannot be read this way are left out of the total.
                final Long fileNum = FileRing.getFileNumForDeletedFile(file);
                if (fileNum != null) {
                    eventFiles.add(getEventFileFromFile(fileNum, file, allFileNumMap));
                }
            }

            // Sum of per-file counts; for example files holding 5 and 3 events give 8, handed to
            // the provider as its starting value.
            long numberOfMessages = 0;
            for (EventFile eventFile : eventFiles) {
                numberOfMessages = numberOfMessages + eventFile.getEventCount();
            }
            mRecordsCountProvider.onUpgradeSyncFileRingWithRecordCounter(numberOfMessages);
        }
    }

    /**
     * The count comes from the stored map when it holds an Integer for this file number, otherwise
     * it is the number of timestamp lines, so a file with no stored entry and three timestamp
     * lines reports 3.
     */
    private EventFile getEventFileFromFile(long fileNum, final File file,
            final Map<String, ?> allFileNumMap) {
        int eventCount = 0;
        // the events count is not saved in sharedPrefs until first
        // event written to the file, we need to read it at first.
        final Object v = allFileNumMap.get(String.valueOf(fileNum));
        // A timestamps read failure leaves the list empty, which makes the fallback count 0.
        final List<String> timestamps = new ArrayList<String>();
        try {
            timestamps.addAll(getEventTimestampsForFile(fileNum));
        } catch (IOException e) {
            Log.w(Constants.TAG, "Unable to get event timestamps for file: " + file.getAbsolutePath());
        }
        if (!(v instanceof Integer)) {
            Log.w(Constants.TAG, "Unable to get event count for file: " + file.getAbsolutePath());
            eventCount = timestamps.size();
        } else {
            eventCount = (Integer) v;
        }
        return new EventFile(file, eventCount, timestamps);
    }

    /**
     * Holds the dependencies shared by all producers; each create call builds a new FileRing for
     * the given producer id and a new storage instance around it.
     */
    public static class Factory {
        private final NexusMetricHelper mMetricHelper;
        private final FileRing.Factory mFileRingFactory;
        private final MetadataProvider mMetadataProvider;
        private final Context mContext;
        private final AvroUtil mAvroUtil;
        private final NexusEventUtil mNexusEventUtil;
        private final Executor mExecutor;
        private final RecordsCountProvider.Factory mRecordsCountProviderFactory;

        @Inject
        public Factory(final Context context, final AvroUtil avroUtil,
                final MetadataProvider metadataProvider, final NexusEventUtil nexusEventUtil,
                final NexusMetricHelper metricHelper, final Executor executor,
                final FileRing.Factory fileRingFactory, final RecordsCountProvider.Factory
                        recordsCountProviderFactory) {
            mContext = context;
            mAvroUtil = avroUtil;
            mMetadataProvider = metadataProvider;
            mNexusEventUtil = nexusEventUtil;
            mMetricHelper = metricHelper;
            mExecutor = executor;
            mFileRingFactory = fileRingFactory;
            mRecordsCountProviderFactory = recordsCountProviderFactory;
        }

        public NexusEventStorageImplementation create(final String producerId,
                final RunContextHolder runContextHolder) {
            return new NexusEventStorageImplementation(mContext, mAvroUtil, mMetadataProvider,
                    mNexusEventUtil, mMetricHelper, mExecutor, producerId,
                    mFileRingFactory.create(producerId), runContextHolder,
                    mRecordsCountProviderFactory);
        }
    }

    /**
     * Writer is not thread safe.
     */
    public class EventWriter implements Closeable {
        /**
         * Limits fixed when the writer was created; getEventFilesForUpload and updateContext
         * rotate without consulting them.
         */
        private final Config mConfig;

        private final FileRing.Writer mFileRingWriter;

        /**
         * Set false by close; writeEvent and rotateIfNecessary reject calls once it is false.
         */
        private volatile boolean mIsOpen;

        /**
         * Appends one timestamp line per event to the side file of mCurrentFileNum; reopened when
         * the current file number changes.
         */
        private FileWriter mEventTimestampWriter;
        /**
         * Ring file number the timestamp writer belongs to, 0 when the current file has no
         * readable number.
         */
        private long mCurrentFileNum;
        // True while the timestamp file of a current file that already holds events is reopened.
        private boolean mKeepExistingTimestamps;

        /**
         * Opens a ring writer that stays open until close; if the current file already holds
         * events, its existing timestamps are kept on this first open.
         */
        protected EventWriter(final Config config) throws IOException {
            mConfig = config;

            mIsOpen = true;
            mFileRingWriter = mFileRing.openForWriting();
            mKeepExistingTimestamps = mEventCount > 0;
            ensureTimestampWriterInitialized();
        }

        /**
         * Used to add a new file for timestamps upon FileStateChange.
         */
        public void updateCurrentTimestampFile() {
            // Called through updateCurrentFilesState after the current ring file is gone, so the
            // timestamps of that old file number are closed and deleted.
            try {
                if (mEventTimestampWriter != null) {
                    mEventTimestampWriter.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Leaving the writer null makes ensureTimestampWriterInitialized open the side file of
            // the new current number on the next event.
            mEventTimestampWriter = null;
            deleteTimeStampFile(mCurrentFileNum);
            // Will be updated to the correct timestamp file when first message added.
        }

        public void writeEvent(String eventJson, String eventId, String eventTimestamp,
                MetadataType metadataType, MetricEvent metricEvent) throws IOException {
            // First we make sure we aren't old data needing to be upgraded.
            syncOnRecordsCountUpgradeIfNecessary();

            // Once synced, incremented with new event (since all current messages are synced)
            mRecordsCountProvider.incrementAckEventsCount();

            // The acknowledged count above is raised before this check, so a call on a closed
            // writer still raises it before throwing.
            if (!mIsOpen) {
                throw new IllegalStateException("Writer is closed");
            }

            // A missing current file resets the count first, so the event below opens a new
            // document.
            final boolean currentFileExists = mFileRing.doesCurrentFileExist();
            if (!currentFileExists) {
                updateCurrentFilesState();
            }

            // The size check uses the JSON's UTF-8 byte length, without the prefix or comma added
            // below.
            FileRing.State ringState = mFileRing.getState();
            // Use UTF-8 and report the size in bytes
            final int eventSize = eventJson.getBytes(Constants.UTF8).length;
            rotateIfNecessary(ringState, eventSize);

            // Holding the count lock keeps the prefix choice, the write and the count update
            // together.
            synchronized (mEventCountLock) {
                // Rechecked after a possible rotation so a current file deleted in between is
                // noticed before writing.
                if (!mFileRing.doesCurrentFileExist()) {
                    updateCurrentFilesState();
                }
                // A count of 0 starts a new document, for example the first event {"a":1} is
                // written as {"events":[{"a":1} and a second as ,{"b":2}; rotate later adds the
                // metadata and "]}".
                if (mEventCount == 0) {
                    eventJson = "{\"events\":[" + eventJson;
                } else if (mEventCount > 0) {
                    eventJson = "," + eventJson;
                }
                writeEventHelper(mFileRingWriter, eventJson);

                // Logs the id under its metadata type so the next rotation puts it in that type's
                // metadata event.
                persistMessageId(eventId, metadataType, metricEvent);

                // The timestamp writer can be null due to an IOException; the timestamp is then skipped.
                ensureTimestampWriterInitialized(); // init it again in case of rotation.
                // The timestamp line is flushed at once so it is on disk even if the process ends
                // before close.
                if (mEventTimestampWriter != null) {
                    mEventTimestampWriter.write(eventTimestamp + "\n");
                    mEventTimestampWriter.flush();
                }
            }
            // Runs after every write and may delete the oldest files, including the one just
            // closed by rotation.
            ensureWithinMaxSize(metricEvent);
        }

        @Override
        public void close() throws IOException {
            // Marked closed first so writes are rejected even if closing a stream fails; the
            // timestamp writer is closed even if the ring writer's close throws.
            mIsOpen = false;

            try {
                mFileRingWriter.close();
            } finally {
                if (mEventTimestampWriter != null) {
                    mEventTimestampWriter.close();
                }
            }
        }

        /**
         * Synchronized on the writer rather than on mEventCountLock; it reopens the side file
         * whenever no writer is open or the current file number differs from mCurrentFileNum.
         */
        private synchronized void ensureTimestampWriterInitialized() {
            // Creates a FileWriter if necessary for timestamps.
            // Create one even if null, eventFile can be null (rotation for new writer).
            final Long currentFileNum = FileRing.getFileNum(mFileRing.getCurrentFile());
            final long fileNum = currentFileNum == null ? 0 : currentFileNum;
            if (mEventTimestampWriter == null || mCurrentFileNum != fileNum) {
                if (mEventTimestampWriter != null) {
                    try {
                        mEventTimestampWriter.close();
                    } catch (IOException e) {
                        Log.e(Constants.TAG, "Exception closing FileWriter for event timestamps", e);
                    }
                }
                try {
                    // A leftover side file with the same number is deleted before appending,
                    // unless this is the first open while resuming a file that already has events.
                    final File timestampFile = new File(getFilesDir(),
                            String.format(Locale.US, "message-timestamps.%019d", fileNum));
                    // Delete in case old file kept around.
                    if (timestampFile.exists() && !mKeepExistingTimestamps) {
                        timestampFile.delete();
                    }
                    mEventTimestampWriter = new FileWriter(timestampFile, true);
                    // Recorded only after the file opens, and keeping existing timestamps applies
                    // to this first open only.
                    mCurrentFileNum = fileNum;
                    mKeepExistingTimestamps = false;
                } catch (IOException e) {
                    Log.e(Constants.TAG, "Exception opening FileWriter for event timestamps", e);
                }
            }
        }

        /**
         * Called before each event write; at most one rotation per call.
         */
        private void rotateIfNecessary(final FileRing.State ringState, final long eventSize) {
            if (!mIsOpen) {
                throw new IllegalStateException("Writer is closed");
            }

            final MetricEvent subMetricEvent = mMetricHelper.createMetricEvent(
                    NexusMetricHelper.MetricOperation.ROTATE, mProducerId);
            try {
                if (mEventCount + 1 >= mConfig.maxEventCount) {
                    subMetricEvent.addCounter("Rotate.MaxEventCount", 1);
                    rotate(subMetricEvent);
                } else if (mEventCount > 0
                        && ringState.mFileSize + eventSize >= mConfig.maxFileSize) {
                    // The size rule applies only when the file already has events, so a single
                    // event larger than maxFileSize still goes into an empty file; with
                    // maxFileSize 1000, a 900-byte file and a 150-byte event rotate since 1050 >=
                    // 1000.
                    subMetricEvent.addCounter("Rotate.MaxSize", 1);
                    rotate(subMetricEvent);
                }
            } catch (IOException e) {
                // A failed rotation is counted but not thrown, so writeEvent continues and writes
                // into the file that was not rotated.
                subMetricEvent.addCounter("Failure", 1);
                subMetricEvent.addCounter("Failure.Exception", 1);
            } finally {
                mMetricHelper.record(subMetricEvent);
            }

        }

        /**
         * Appends the id as one line to message-ids-<type name>; failures are counted on the
         * caller's metric event but do not stop the event write.
         */
        private void persistMessageId(final String eventId, final MetadataType metadataType,
                final MetricEvent metricEvent) {
            FileWriter messageIdWriter = null;
            try {
                final File messageIdFile = new File(getFilesDir(),
                        String.format(Locale.US, "message-ids-%s", metadataType.name()));
                messageIdWriter = new FileWriter(messageIdFile, true);
                messageIdWriter.write(eventId + "\n");
                messageIdWriter.flush();
            } catch (IOException e) {
                metricEvent.addCounter("Error.RecordMessageId", 1);
                Log.e(Constants.TAG, "IOException writing event id to File: " + eventId, e);
            } finally {
                try {
                    if (messageIdWriter != null) {
                        messageIdWriter.close();
                    }
                } catch (IOException e) {
                    Log.e(Constants.TAG, "Exception closing FileWriter for message ids", e);
                }
            }
        }

        // When the ring size exceeds the max size delete all the old files until it is within
        // the desired size
        private void ensureWithinMaxSize(final MetricEvent metricEvent) {
            // Each pass deletes one file and rechecks the ring size, until the size is at or below
            // maxCompressedRingSize.
            while (true) {
                final long ringSize = mFileRing.getState().mRingSize;
                if (ringSize <= mConfig.maxCompressedRingSize) {
                    break;
                }

                if (!mFileRing.getFiles().isEmpty()) {
                    // The count reported below is read for the first file in getFiles(), which
                    // this code treats as the one deleteOldest removes.
                    final File oldestFile = mFileRing.getFiles().get(0);
                    Log.w(Constants.TAG,
                            String
                                    .format(
                                            Locale.US,
                                            "Deleting oldest event file in ring because maximum ring size exceeded (%d > %d)",
                                            ringSize, mConfig.maxCompressedRingSize));

                    metricEvent.addCounter("EventFileDeleted", 1);
                    metricEvent
                            .addCounter("EventDeleted",
                                    getEventCountForFile(oldestFile));
                    // After the ring file goes, its timestamps file is deleted and its stored
                    // count is set to 0.
                    mFileRing.deleteOldest();
                    updateGzipFilesState(oldestFile);
                    // clear event count for given oldest file.
                    clearEventCount(oldestFile);
                } else {
                    // An over-size ring with no files leaves nothing to delete, so this exception
                    // is thrown out of writeEvent.
                    throw new RuntimeException("Ring size exceeded but no files exist in the ring");
                }
            }
        }
    }
}
