/*
 * Uploads a producer's pending event files one by one over HTTP and deletes every file that was
 * either accepted or permanently rejected. sendEvents reads the file list from the storage ring
 * state and checks connectivity before each file. It then calls tryUploadFile, which turns the
 * exceptions from uploadEventFile into an UploadState, while uploadEventFile opens the connection
 * through openUrl and streams the body through writeFile. After the loop, sendEvents records the
 * batch metrics, resets the producer's recorded-event count and may cancel the upload alarm.
 * sendEvents is synchronized, so one instance runs only one batch at a time, even for different
 * producers.
 */
package com.amazon.client.metrics.nexus;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.amazon.client.metrics.MetricEvent;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

public class EventsUploader {

    /**
     * SUCCESSFUL and FAILED_NO_RETRY both cause the file to be deleted, while FAILED_CAN_RETRY
     * keeps it for a later run.
     */
    private enum UploadState {
        SUCCESSFUL,
        FAILED_CAN_RETRY,
        FAILED_NO_RETRY
    }

    /**
     * The constant's name() is added as a counter for each file that uploads successfully.
     */
    enum UploadType {
        SCHEDULED_UPLOAD,
        FORCED_UPLOAD,
        STARTUP_UPLOAD
    }

    private final Context mApplicationContext;
    private NexusEventStorageDAL.Factory mEventStorageFactory;
    private final RunContext mRunContext;
    private final EndpointConfiguration mEndpointConfiguration;
    private final UploadConfiguration mUploadConfiguration;
    private final RecordsCountProvider.Factory mRecordsCountProviderFactory;
    private final NexusMetricHelper mMetricHelper;

    EventsUploader(final Context context
            , NexusEventStorageDAL.Factory eventStorageFactory
            , RunContext runContext
            , UploadConfiguration uploadConfiguration
            , EndpointConfiguration endpointConfiguration
            , RecordsCountProvider.Factory recordsCountProviderFactory
            , NexusMetricHelper metricHelper) {

        mEventStorageFactory = eventStorageFactory;
        mRunContext = runContext;
        mUploadConfiguration = uploadConfiguration;
        mEndpointConfiguration = endpointConfiguration;
        mRecordsCountProviderFactory = recordsCountProviderFactory;
        mApplicationContext = context;
        mMetricHelper = metricHelper;
    }

    /**
     * Stops at the first file that meets no network or fails the Wi-Fi-only rule, and files not
     * yet tried stay queued. A null uploadScheduler skips the alarm cancellation at the end.
     */
    synchronized void sendEvents(final String producerId
            , final boolean wifiOnly
            , final UploadType uploaderType
            , UploadScheduler uploadScheduler) {

        // The metric is created before the null check, so even an ignored call records a
        // BATCH_UPLOAD event.
        MetricEvent uploadMetrics = mMetricHelper.createMetricEvent(NexusMetricHelper.MetricOperation.BATCH_UPLOAD, producerId);
        if (producerId == null) {
            Log.w(Constants.TAG, "Received upload with null producerId, ignoring");
            mMetricHelper.record(uploadMetrics);
            return;
        }

        NexusEventStorageDAL eventStorageDAL = mEventStorageFactory.create(producerId);
        RecordsCountProvider recordsCountProvider = mRecordsCountProviderFactory.create(producerId);

        List<EventFile> eventFiles;
        long recordedEvents;  // The number of events to be sent at the start of this event upload call
        // If the ring state cannot be read, the run goes on with no files and zero recorded
        // events, so nothing is deleted but the counters are still recorded and reset.
        try {
            UploadFileRingState uploadFileRingState = eventStorageDAL.getUploadFileRingState();
            eventFiles = uploadFileRingState.getFilesForUpload();
            recordedEvents = uploadFileRingState.getRecordedEventsCount();
        } catch (Exception e) {
            // corrupt ring buffer file, continue with no files to upload
            eventFiles = new ArrayList<EventFile>();
            recordedEvents = 0;
        }

        Log.i(Constants.TAG, String.format(Locale.US, "Uploading %d event files for producerId %s",
                eventFiles.size(), producerId));

        List<EventFile> uploadedFiles = new ArrayList<EventFile>(eventFiles.size());

        // events in files that were removed from the queue (uploaded or not retryable)
        long removedEvents = 0;
        // uploadedEvents counts only accepted files, while removedEvents also counts files
        // rejected with no retry.
        long uploadedEvents = 0;

        ConnectivityManager connMgr = (ConnectivityManager) mApplicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Connectivity is checked again before every file, so a network lost partway through ends
        // the batch.
        for (EventFile eventFile : eventFiles) {
            final NetworkInfo info;
            if (connMgr == null) {
                Log.d(Constants.TAG, "connectivityManager is null, stopping upload. current position = " +
                        eventFiles.indexOf(eventFile) + " from " + eventFiles.size() + " files");
                uploadMetrics.addCounter("NoInternetConnection", 1);
                break;
            } else {
                info = connMgr.getActiveNetworkInfo();
                if (info == null || !info.isConnectedOrConnecting()) {
                    Log.d(Constants.TAG, "no internet connection, stopping upload. current position = " +
                            eventFiles.indexOf(eventFile) + " from " + eventFiles.size() + " files");
                    uploadMetrics.addCounter("NoInternetConnection", 1);
                    break;
                }
            }
            // The network type chosen here also decides which of the Wi-Fi or other-network
            // counters is bumped below.
            int networkType = info.getType();
            if (wifiOnly && networkType != ConnectivityManager.TYPE_WIFI) {
                Log.d(Constants.TAG, "wifiOnly feature enabled, no wifi connection, stopping upload. current position = " +
                        eventFiles.indexOf(eventFile) + " from " + eventFiles.size() + " files");
                break;
            }
            int fileEventCount = eventFile.getEventCount();

            UploadState uploadState = tryUploadFile(eventFile.getFile(), fileEventCount, uploadMetrics);
            // A client-rejected file is dropped just like an uploaded one, and both have their
            // event ages recorded.
            if (uploadState == UploadState.FAILED_NO_RETRY || uploadState == UploadState.SUCCESSFUL) {
                List<String> eventTimestamps = eventFile.getEventTimestamps();
                recordEventAges(uploadMetrics, eventTimestamps);
                removedEvents += fileEventCount;
                uploadedFiles.add(eventFile);
            }
            if (uploadState == UploadState.SUCCESSFUL) {
                uploadedEvents += fileEventCount;
                if (networkType == ConnectivityManager.TYPE_WIFI) {
                    uploadMetrics.addCounter("FilesUploadedOnWifiSuccess", 1);
                } else {
                    uploadMetrics.addCounter("FilesUploadedOnOtherNetworkSuccess", 1);
                }
                uploadMetrics.addCounter(uploaderType.name(), 1);
            } else {
                if (networkType == ConnectivityManager.TYPE_WIFI) {
                    uploadMetrics.addCounter("FilesUploadedOnWifiFailure", 1);
                } else {
                    uploadMetrics.addCounter("FilesUploadedOnOtherNetworkFailure", 1);
                }
            }
        }

        // count all events that may have triggered the service to run
        long totalEventCount = 0;
        // The total covers every fetched file, including any that were skipped after a break.
        for (EventFile eventFile : eventFiles) {
            totalEventCount += eventFile.getEventCount();
        }

        Log.i(Constants.TAG, String.format(Locale.US, "Deleting %d/%d files after upload", uploadedFiles.size(), eventFiles.size()));
        eventStorageDAL.deleteFiles(uploadedFiles);

        // For example, take files with 10, 20 and 30 events where the first two upload and the
        // third fails with a retryable error. Then total is 60, removed is 30 and remaining is 30.
        // If recordedEvents was 70, data loss is 70 - 30 - 30 = 10.
        long recordedEventsAtEndOfSyncEvent = totalEventCount - removedEvents;
        uploadMetrics.addCounter("RecordedEventsAtUploadTime", recordedEvents);
        uploadMetrics.addCounter("RemainingEventsAfterUploadTime", recordedEventsAtEndOfSyncEvent);
        uploadMetrics.addCounter("DataLossAfterUploadTime", recordedEvents - uploadedEvents - recordedEventsAtEndOfSyncEvent);
        mMetricHelper.record(uploadMetrics);
        // This runs after deleteFiles, so the reset count matches the files that are left.
        recordsCountProvider.resetRecordedEventsCount(recordedEventsAtEndOfSyncEvent, recordedEvents);
        // cancel the repeating upload alarm if it is no longer needed
        if (uploadScheduler != null) {
            eventStorageDAL.cancelUploaderIfNecessary(uploadScheduler);
        }
    }

    /**
     * Every age is measured against one timestamp taken before the loop, and unparseable
     * timestamps are logged and skipped.
     */
    private void recordEventAges(final MetricEvent uploadMetrics, final List<String> eventTimestamps) {
        long currentTime = System.currentTimeMillis();
        for (String timestamp : eventTimestamps) {
            try {
                Date date = NexusEventUtil.NEXUS_TIMESTAMP_FORMAT.get().parse(timestamp);
                uploadMetrics.addTimer("EventAgeMillis", currentTime - date.getTime());
            } catch (ParseException e) {
                Log.w(Constants.TAG, "Exception parsing event timestamp: " + timestamp, e);
            }
        }
    }

    /**
     * Turns exceptions into retry decisions. Only CLIENT_ERROR is final; configuration, server,
     * I/O and unknown failures are retried on a later run. eventCount is the file's event
     * count and only feeds the EventsUploaded counter.
     */
    private UploadState tryUploadFile(final File payloadFile, int eventCount, final MetricEvent uploadMetrics) {
        String payloadPath = payloadFile.getAbsolutePath();
        Log.i(Constants.TAG, String.format("Attempting upload of event file (%s)", payloadPath));

        try {
            uploadEventFile(payloadFile);
            Log.i(Constants.TAG, String.format("Successful upload of event file (%s)", payloadPath));
            uploadMetrics.addCounter("Success", 1);
            uploadMetrics.addCounter("EventsUploaded", eventCount);
            return UploadState.SUCCESSFUL;
        } catch (EventUploadException e) {
            Log.e(Constants.TAG, String.format("Failed upload of event file (%s)", payloadPath), e);
            uploadMetrics.addCounter("Failure", 1);
            switch(e.getFailureType()) {
                case CLIENT_CONFIGURATION:
                    uploadMetrics.addCounter("ConfigurationError", 1);
                    break;
                case CLIENT_ERROR:
                    uploadMetrics.addCounter("ClientError", 1);
                    // don't retry client errors
                    return UploadState.FAILED_NO_RETRY;
                case SERVER_ERROR:
                    uploadMetrics.addCounter("ServerError", 1);
                    break;
                case IO_EXCEPTION:
                    uploadMetrics.addCounter("IOException", 1);
                    // log exception
                    uploadMetrics.addString("IOExceptionClass", e.getCause().getClass().getSimpleName());
                    // log message
                    uploadMetrics.addString("IOExceptionMessage", e.getCause().getMessage());
                    break;
                // UNKNOWN has no case of its own, so it lands here and is retried.
                default:
                    uploadMetrics.addCounter("UnknownError", 1);
            }
            return UploadState.FAILED_CAN_RETRY;
        }
    }

    /**
     * Uploads an individual event file
     *
     * @param eventFile File containing event(s) to upload
     */
    protected void uploadEventFile(final File eventFile) throws EventUploadException {
        URL url = getUploadURL();

        // The same marketplace id selects the URL in getUploadURL and is sent as the x-marketplace
        // header, with a fixed fallback when it is null.
        String marketPlaceId = mRunContext.getMarketplaceId();

        HttpURLConnection urlConnection = null;
        // The value -1 remains if no response code could be read, and it then appears in the
        // failure message.
        int responseCode = -1;
        String responseMessage = null;
        try {
            urlConnection = openUrl(url);

            // don't wait indefinitely
            urlConnection.setConnectTimeout((int) TimeUnit.MILLISECONDS.convert(mUploadConfiguration.getConnectTimeoutSeconds(), TimeUnit.SECONDS));
            // Timeouts are configured in seconds and converted to milliseconds, so 30 becomes
            // 30000, and the result is cast to int.
            urlConnection.setReadTimeout((int) TimeUnit.MILLISECONDS.convert(mUploadConfiguration.getReadTimeoutSeconds(), TimeUnit.SECONDS));

            // set connect timeout
            urlConnection.setConnectTimeout((int) TimeUnit.MILLISECONDS.convert(mUploadConfiguration.getConnectTimeoutSeconds(), TimeUnit.SECONDS));

            // Triggers POST
            urlConnection.setDoOutput(true);

            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.setRequestProperty("x-marketplace",
                    marketPlaceId == null ? "ATVPDKIKX0DER" : marketPlaceId);

            // When gzip is supported, writeFile sends the file bytes unchanged, so the body length
            // equals the file length. Without gzip support a .gz file is inflated and its length
            // is not known ahead of time.
            if(mUploadConfiguration.getGzipSupported()) {
                urlConnection.setRequestProperty("Content-Encoding", "gzip");
                urlConnection.setFixedLengthStreamingMode( (int) eventFile.length());
            }

            Log.i(Constants.TAG, "Uploading event file to endpoint: " + urlConnection.toString());

            // The stream is closed in finally so the body is flushed even if writeFile throws.
            OutputStream out = new BufferedOutputStream(urlConnection.getOutputStream());
            try {
                writeFile(eventFile, out);
            } finally {
                out.close(); // close to force flush
            }

            // this should happen before disconnect
            responseCode = urlConnection.getResponseCode();
            responseMessage = urlConnection.getResponseMessage();
        } catch(EventUploadException e) {
            // The empty-file error from writeFile is rethrown as-is, which keeps its CLIENT_ERROR
            // type instead of wrapping it as IO_EXCEPTION.
            Log.w(Constants.TAG, "Upload failed. The file was empty or corrupt!", e);
            throw e;
        } catch(Throwable e) {
            // Any other failure, runtime errors included, becomes a retryable IO_EXCEPTION. The
            // response code and message are read on a best-effort basis only to enrich the
            // message.
            if (urlConnection != null) {
                try {
                    responseCode = urlConnection.getResponseCode();
                    responseMessage = urlConnection.getResponseMessage();
                } catch (Throwable t) {
                    Log.w(Constants.TAG, "Could not get response code/message, ex = " + t.getClass().getSimpleName(),
                            t);
                }
            }
            throw new EventUploadException(String.format("Failed to upload file, ex = %s; %d: %s",
                    e.getClass().getSimpleName(), responseCode, responseMessage),
                    EventUploadException.UploadFailureType.IO_EXCEPTION, e);
        } finally {
            // release any connection
            if (urlConnection != null) {
                // Runs on every path, including successful ones.
                urlConnection.disconnect();
            }
        }

        // For example, 503 becomes SERVER_ERROR and is retried, 404 becomes CLIENT_ERROR and the
        // file is dropped, and -1 or 1xx becomes UNKNOWN and is retried. Any code from 200 to 399
        // throws nothing and counts as success.
        if (responseCode >= 500) {
            throw new EventUploadException(String.format("Failed to upload file, %d: %s", responseCode, responseMessage), EventUploadException.UploadFailureType.SERVER_ERROR);
        } else if (responseCode >= 400) {
            // User specific error encountered, do not retry
            throw new EventUploadException(String.format("Failed to upload file, %d: %s", responseCode, responseMessage), EventUploadException.UploadFailureType.CLIENT_ERROR);
        } else if (responseCode < 200) {
            // Something unknown happened, retry will occur later
            throw new EventUploadException(String.format("Failed to upload file, %d: %s", responseCode, responseMessage), EventUploadException.UploadFailureType.UNKNOWN);
        }
    }

    /**
     * A protected hook, so a subclass can supply its own connection.
     */
    protected HttpURLConnection openUrl(URL url) throws IOException {

        return (HttpURLConnection) url.openConnection();
    }

    /**
     * Writes file contents to connection
     * @param eventFile File to upload
     * @param out output stream to write to
     * @throws com.amazon.client.metrics.nexus.EventUploadException
     * @throws java.io.IOException
     */
    protected void writeFile(final File eventFile, OutputStream out) throws IOException, EventUploadException {
        BufferedInputStream in = null;
        boolean hasData = false;
        try {
            // Copies in 8192-byte chunks.
            byte[] buf = new byte[8192];
            int bytesRead;

            // check for gzip support
            if(!mUploadConfiguration.getGzipSupported() && eventFile.getName().endsWith(".gz")) {
                // write to stream decompressed
                Log.i(Constants.TAG, "GZIP encoded files not supported, deflating before uploading!");
                // The file is inflated here only when the endpoint lacks gzip support and the file
                // name ends in .gz.
                FileInputStream fileIn = new FileInputStream(eventFile);
                try {
                    in = new BufferedInputStream(new GZIPInputStream(fileIn));
                } catch (IOException e) {
                    // If the GZIPInputStream constructor throws, in is still null and the finally
                    // block would not close the raw stream, so it is closed here.
                    fileIn.close();
                    throw e;
                }
            } else {
                in = new BufferedInputStream(new FileInputStream(eventFile));
            }

            // read returns -1 at end of stream, and the loop also stops on a 0 result.
            while ((bytesRead = in.read(buf)) > 0) {
                hasData = true;
                out.write(buf, 0, bytesRead);
            }

            // Zero bytes read throws a CLIENT_ERROR, which makes sendEvents delete the file
            // instead of keeping it.
            if(!hasData) {
                throw new EventUploadException("Failed to upload file. File was empty or corrupt", EventUploadException.UploadFailureType.CLIENT_ERROR);
            }
        } finally {
            // Only the input stream is closed here, and out belongs to the caller, which closes
            // it.
            if(in != null) in.close();
        }
    }

    private URL getUploadURL() {
        return mEndpointConfiguration.getUrlForMarketplaceId(mRunContext.getMarketplaceId());
    }
}
