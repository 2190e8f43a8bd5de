/*
 * Runs as a started Android service that keeps a paired companion in step with video playback over
 * an AWS IoT MQTT connection. Each start intent carries an action, event state, ASIN and
 * timestamp, which update a PlaybackInfo that is also saved to SharedPreferences, so a sticky
 * restart with a null intent can restore it. On START_PLAYBACK the service makes a session id,
 * fetches product timestamps with Volley, and runs a one-second Timer. The Timer advances playback
 * time and, when it passes the next product timestamp, either sends UPDATE_FEED or posts a push
 * notification. Outgoing messages wait in a queue while the client is not Connected, and the
 * status callback drains that queue once it is. Incoming messages get answers to timestamp and
 * feed requests.
 */
package com.amazon.shoptv.platform.shopcast.receiver;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.TrafficStats;
import android.os.Debug;
import android.os.IBinder;
import android.util.Log;
import android.util.Pair;

import com.amazon.shoptv.dagger2.DaggerComponentUtil;
import com.amazon.shoptv.platform.CustomerInfo;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.authentication.Authentication;
import com.amazon.shoptv.platform.errorhandling.InternalError;
import com.amazon.shoptv.platform.errorhandling.InternalErrorType;
import com.amazon.shoptv.platform.errorhandling.ShopTVError;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetric;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricType;
import com.amazon.shoptv.platform.metrics.DataMetric;
import com.amazon.shoptv.platform.metrics.DataMetricType;
import com.amazon.shoptv.platform.metrics.LatencyMetric;
import com.amazon.shoptv.platform.metrics.LatencyMetricStatus;
import com.amazon.shoptv.platform.metrics.LatencyMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusErrorMetricType;
import com.amazon.shoptv.platform.metrics.NexusMetric;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.platform.metrics.TimeSpanMetric;
import com.amazon.shoptv.platform.metrics.TimeSpanMetricType;
import com.amazon.shoptv.platform.shopcast.notification.NotificationHandler;
import com.amazon.shoptv.platform.util.SuccessErrorCallback;
import com.amazon.shoptv.platform.volley.VolleyRequestManager;
import com.amazon.shoptv.service.PushNotificationService;
import com.amazon.shoptv.service.WebLabService;
import com.amazonaws.com.google.gson.Gson;
import com.amazonaws.com.google.gson.GsonBuilder;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttNewMessageCallback;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MQTTMessagingService extends Service {

    /**
     * Records every connection status change and, while the status is Connected, resends queued
     * messages in the order they were queued.
     */
    private class MqttClientStatusCallback implements AWSIotMqttClientStatusCallback {

        @Override
        public void onStatusChanged(final AWSIotMqttClientStatus status, final Throwable throwable) {
            Log.d(TAG, "MQTT Connection Status Changed:" + status);
            // Stored before the drain loop because sendMessage(String, String) reads this field to
            // decide whether to send or queue again.
            mConnectionStatus = status;
            mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(new ActionImpressionMetric(
                    ActionImpressionMetricType.SHOPCAST_IOT_CONNECTION_STATUS_CHANGE, status, mPlaybackInfo.getAsin(),
                    mSessionId, mMAPSessionId));
            // The status is checked again on each pass, so draining stops as soon as the status is
            // no longer Connected.
            while (!mMessageQueue.isEmpty() &&
                    mConnectionStatus == AWSIotMqttClientStatus.Connected) {
                final Pair<String, String> msg = mMessageQueue.poll();
                sendMessage(msg.first, msg.second);
            }

        }
    }

    /**
     * Parses each payload as a JSON object whose eventType string names a RequestType constant.
     */
    private class MessageReceiveCallback implements AWSIotMqttNewMessageCallback {

        @Override
        public void onMessageArrived(final String topic, final byte[] payloadBytes) {
            // new String(byte[]) decodes with the platform default charset.
            final String message = new String(payloadBytes);
            Log.i(TAG, message);
            try {
                JSONObject payload = new JSONObject(message);
                // A missing field makes getString throw a JSONException, and an unknown name makes
                // valueOf throw an IllegalArgumentException. Both go to the catch below, so a
                // malformed message is logged and gets no reply.
                RequestType eventType = RequestType.valueOf(payload.getString("eventType"));

                // The first message that parses marks the peer as connected. The flag is saved so
                // a restart keeps it; it turns off notifications and turns on Timer-driven feed
                // updates.
                if (!isPhoneConnected) {
                    isPhoneConnected = true;
                    mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(new ActionImpressionMetric(
                            ActionImpressionMetricType.SHOPCAST_SESSION_ACTIVE, mPlaybackInfo.getAsin(), mSessionId,
                            mMAPSessionId));
                    saveToSharedPref();
                }

                mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(new ActionImpressionMetric(
                        ActionImpressionMetricType.SHOPCAST_MESSAGE_RECEIVED, eventType, mPlaybackInfo.getAsin(),
                        mSessionId, mMAPSessionId));

                // Only these two request types get a reply; any other RequestType value is only
                // recorded as received.
                switch (eventType) {
                    case CURRENT_TIMESTAMP_REQUEST:
                        sendMessage(MessageEventType.CURRENT_TIMESTAMP);
                        break;
                    case UPDATE_FEED_REQUEST:
                        sendMessage(MessageEventType.UPDATE_FEED);
                        break;
                }
            } catch (Exception ex) {
                Log.e(TAG, "Unknown message format", ex);
                ShopTVError internalError = new InternalError(InternalErrorType.IE79, ex);
                internalError.addAttribute("developerMessage", "Request type not known");
                mErrorLogger.logError(internalError);
            }

        }

    }

    private static final String TAG = MQTTMessagingService.class.getCanonicalName();

    /**
     * Replaced by startTimer and set to null by stopServiceAndThreads; once it is null, startTimer
     * does nothing.
     */
    private Timer mTimerTask = new Timer();

    private SharedPreferences mSharedPreferences;

    /**
     * Product times in milliseconds, replaced as a whole list by the fetch callback rather than
     * changed in place.
     */
    private volatile ArrayList<Integer> mTimestampList = new ArrayList<>();

    private PlaybackInfo mPlaybackInfo = new PlaybackInfo();

    /**
     * Set by the first incoming message and restored from preferences on a restart.
     */
    private boolean isPhoneConnected = false;
    /**
     * Keeps the Timer from comparing playback time with mNextProductTimestamp while it still holds
     * its default 0, which any playback time at or above zero would pass.
     */
    private boolean timestampsFetched = false;
    /**
     * ASIN that last got a notification, so each video gets at most one while this value is kept.
     */
    private String mLastNotifiedVideoAsin = null;

    /**
     * Next product time in milliseconds; Integer.MAX_VALUE means no product time is left.
     */
    private int mNextProductTimestamp;
    /**
     * Wall-clock milliseconds of the last playback-time update, used to work out elapsed play.
     */
    private long mTimer;
    /**
     * Wall-clock start of the session, saved under sessionTimerKey so the duration metric covers
     * restarts.
     */
    private long mSessionTimer;
    private String mSessionId;
    private String mMAPSessionId;
    /**
     * Each entry pairs a built JSON message with the playback state at build time, so the drain
     * can stop the service after a STOPPED message.
     */
    private Queue<Pair<String, String>> mMessageQueue;
    /**
     * Null until the first status callback, so anything sent before then is queued.
     */
    private AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus mConnectionStatus;

    @Inject CustomerInfo mCustomerInfo;
    @Inject Authentication mAuthentication;
    @Inject VolleyRequestManager mVolleyRequestManager;
    @Inject PushNotificationService mPushNotificationService;
    @Inject WebLabService mWebLabService;
    @Inject MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;
    @Inject ErrorLogger mErrorLogger;
    @Inject NexusMetricsLogger mNexusMetricsLogger;

    private AWSIotMqttClientStatusCallback mAwsIotMqttClientStatusCallback = new
            MqttClientStatusCallback();

    private AWSIotMqttNewMessageCallback mMessageReceiveCallback = new
            MessageReceiveCallback();

    private AWSMQTTClient mAWSMQTTClient;

    /**
     * A single payload reused for every send; updatePayloadMessage overwrites its fields just
     * before buildMessage serializes it.
     */
    private MessagePayload mPayloadMessage = new MessagePayload();

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any @Inject field below is used.
        DaggerComponentUtil.getApplicationComponent().inject(this);

        mSharedPreferences = getApplication()
                .getSharedPreferences("PAYLOAD", Context.MODE_PRIVATE);

        String accountSuffix = null;
        String accountName = mCustomerInfo.getAmazonAccountId();

        if (accountName != null) {
            // The third dot-separated part of the account id becomes the client suffix, for
            // example "a.b.c.d" gives "c".
            accountSuffix = accountName.split("\\.")[2];
        } else {
            Log.e(TAG, "User account not found, stopping the service");
            stopServiceAndThreads();
        }

        // The cookies arrive asynchronously, so until onSuccess runs, metrics carry a null MAP
        // session id.
        mAuthentication.getMapCookies(new SuccessErrorCallback<String[]>() {
            @Override
            public void onSuccess(String[] mapCookies) {
                // The cookie at index 0 is taken as the MAP session id.
                String mapSessionId = mAuthentication.getCookie(0, mapCookies);
                Log.i(TAG, "MAPSessionID obtained successfully");
                mMAPSessionId = mapSessionId;
            }

            @Override
            public void onError(Exception e) {
                Log.e(TAG, "MAPSessionID error = " + e);
                mErrorLogger.logError(new InternalError(InternalErrorType.IE66, e));
            }

            @Override
            public void onCancel() {
                Log.d(TAG, "MAPSessionID call cancelled");
            }
        });

        mAWSMQTTClient = new AWSMQTTClient(getApplicationContext(), accountSuffix);
        // Both the Timer thread and the main thread reach sendMessage, which is why the queue is a
        // concurrent one.
        mMessageQueue = new ConcurrentLinkedQueue<>();

        try {
            // A failed connect is only logged; outgoing messages then stay queued unless a
            // Connected status arrives.
            mAWSMQTTClient.connect(mAwsIotMqttClientStatusCallback,
                    mMessageReceiveCallback);
            Log.d(TAG, "MQTT client created in service ");
        } catch (Exception ex) {
            Log.e(TAG, "Error while connection to AWS IoT", ex);
            mErrorLogger.logError(new InternalError(InternalErrorType.IE81, ex));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only starting is supported; binding throws.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent means the system restarted this sticky service, so saved state is loaded
        // instead of reading extras.
        if (intent != null) {
            String action = intent.getStringExtra("ACTION");
            String event = intent.getStringExtra("EVENT");
            String asin = intent.getStringExtra("ASIN");
            // -1 when the intent has no TIMESTAMP extra.
            int videoTime = intent.getIntExtra("TIMESTAMP", -1);

            // Runs before the branch so the payload built by sendMessage already carries the new
            // ASIN, state and time.
            updatePlaybackInfo(action, event, asin, videoTime);
            if (action.equals("com.amazon.avod.event.START_PLAYBACK")) {
                mSessionTimer = System.currentTimeMillis();
                mSharedPreferences
                        .edit()
                        .putLong("sessionTimerKey", mSessionTimer)
                        .apply();
                // The session id comes first so the metrics carry it. The fetch is asynchronous,
                // so START_VIDEO goes out before the timestamps arrive, and UPDATE_FEED follows
                // from the fetch callback.
                generateServiceSessionID();
                fetchProductTimestamps();
                sendMessage(MessageEventType.START_VIDEO);
                startTimer();
            } else if (action.equals("com.amazon.avod.event.STOP_PLAYBACK")) {
                // If connected and the EVENT state is "STOPPED", sending this stops the service.
                // If not connected, the stop happens when the queue drains.
                sendMessage(MessageEventType.STOP_VIDEO);
            }
        } else {
            loadFromSharedPref();
            fetchProductTimestamps();
            startTimer();
        }

        // STOPPED returns START_NOT_STICKY so the system does not recreate the service. Any other
        // state is sticky, which leads to the null-intent restore path above.
        if ("STOPPED".equals(mPlaybackInfo.getPlaybackState()))
            return START_NOT_STICKY;
        else
            return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask.purge();
        }
        if (mAWSMQTTClient != null) {
            mAWSMQTTClient.disconnect();
        }
        // The metrics read fields, not preferences. Clearing afterwards means a later restore
        // finds no session and makes a new one.
        logDurationMetric();
        logPerformanceMetrics();
        clearSharedPref();
    }

    /**
     * Logs performance metrics such as memory usage, no of bytes sent and received.
     */
    private void logPerformanceMetrics() {
        DataMetric dataMetric = new DataMetric(DataMetricType.SHOPCAST_PERFORMANCE_METRICS, "");

        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        int pids[] = {android.os.Process.myPid()};
        Debug.MemoryInfo[] memoryInfoArray = activityManager.getProcessMemoryInfo(pids);
        // Asking about one pid returns one entry, read at index 0.
        if(memoryInfoArray != null) {
            // Debug.MemoryInfo total PSS is in kilobytes.
            int memory = memoryInfoArray[0].getTotalPss();
            dataMetric.addAttributeAllowNull("memoryUsed", Integer.toString(memory));
            Log.d(TAG, "MemoryUsed : " + memory + ", PID: " + android.os.Process.myUid());
        }

        // TrafficStats counts bytes for the whole app UID since boot, not just this service.
        long bytesRecv = TrafficStats.getUidRxBytes(android.os.Process.myUid());
        long bytesSent = TrafficStats.getUidTxBytes(android.os.Process.myUid());
        dataMetric.addAttributeAllowNull("bytesSent", Long.toString(bytesSent));
        dataMetric.addAttributeAllowNull("bytesReceived", Long.toString(bytesRecv));
        mMobileAnalyticsMetricsLogger.recordDataMetric(dataMetric);
        Log.d(TAG, "Sent:Received :: " + bytesSent + ":" + bytesRecv + ",  UID: " + android.os.Process.myUid());
    }

    /**
     * Setting the timer to null stops any later startTimer call from scheduling again. stopSelf
     * leads to onDestroy, which checks for null.
     */
    private void stopServiceAndThreads() {
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask.purge();
            mTimerTask = null;
        }

        stopSelf();
    }

    private void logDurationMetric() {
        // Wall-clock span since the session start, which is either set on START_PLAYBACK or
        // restored from sessionTimerKey.
        long duration = System.currentTimeMillis() - mSessionTimer;
        TimeSpanMetric timeSpanMetric =
                new TimeSpanMetric(TimeSpanMetricType.SHOPCAST_MQTT_MESSAGING_SERVICE_DURATION,
                        duration);
        mMobileAnalyticsMetricsLogger.recordDurationMetric(timeSpanMetric);

    }

    private void fetchProductTimestamps() {
        final LatencyMetric latencyMetric = mMobileAnalyticsMetricsLogger.logLatencyMetricStart(
                LatencyMetricType.FETCH_PRODUCT_TIMESTAMPS, mPlaybackInfo.getAsin());
        // The request is keyed by the current ASIN.
        String request = "https://api.shopcast.example/Gamma/getbatchinfoforvideo?videoId=" +
                mPlaybackInfo.getAsin();

        JsonArrayRequest responseRequest = new JsonArrayRequest(request, new Response
                .Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric,
                        LatencyMetricStatus.FROM_SERVICE_SUCCESS);
                Log.d(TAG, "Latency fetchProductTimestamps: " +
                        latencyMetric.getLatencyInMillis());
                ArrayList<Integer> timestamps = new ArrayList<>();
                for (int i = 0; i < response.length(); i++) {
                    try {
                        // The service returns seconds; they become milliseconds to match playback
                        // time, so 12 becomes 12000. An entry that is not an int is logged and
                        // skipped, and the others are kept.
                        timestamps.add(response.getInt(i) * 1000);
                    } catch (JSONException e) {
                        Log.e(TAG, "Response type Mismatch", e);
                        mErrorLogger.logError(new InternalError(InternalErrorType.IE80, e));
                    }
                }
                // The list is swapped in whole, the next target is recomputed from the current
                // playback time, and only then is the Timer allowed to compare.
                mTimestampList = timestamps;
                updateNextTimestamp();
                timestampsFetched = true;
                sendMessage(MessageEventType.UPDATE_FEED);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric,
                        LatencyMetricStatus.FROM_SERVICE_FAILURE);
                Log.d(TAG, "Latency fetchProductTimestamps: " +
                        latencyMetric.getLatencyInMillis());
                Log.e(TAG, "Error Requesting Product Timestamps", error.getCause());
                mErrorLogger.logError(new InternalError(InternalErrorType.IE82, error));

                NexusMetric serviceErrorMetric = new NexusMetric(NexusErrorMetricType.SERVICE_CALL_FAILED);
                serviceErrorMetric.addAttributeIfNotNull("serviceMethodName", "getbatchinfoforvideo?videoId=");

                // networkResponse is null when no HTTP response came back, such as a timeout or no
                // connection.
                if (error.networkResponse != null) {
                    serviceErrorMetric.addAttributeIfNotNull("responseCode",
                            String.valueOf(error.networkResponse.statusCode));
                }

                if (error.getCause() != null) {
                    // class of error thrown
                    serviceErrorMetric.addAttributeIfNotNull("exception",
                            error.getCause().getClass().toString());
                }

                serviceErrorMetric.addAttributeIfNotNull("responseMessageDetail",
                        error.getMessage());

                mNexusMetricsLogger.recordNexusMetric(serviceErrorMetric);

            }
        });

        mVolleyRequestManager.addRequest(responseRequest);
    }

    /**
     * Picks the first timestamp later than the playback time. If none is later, or the list is
     * empty, it uses Integer.MAX_VALUE. With [5000, 12000, 30000], playback 15000 gives 30000 and
     * playback 40000 gives Integer.MAX_VALUE.
     */
    private void updateNextTimestamp() {
        int nextTimestamp = Integer.MAX_VALUE;
        for (int timestamp : mTimestampList) {
            if (timestamp > mPlaybackInfo.getPlaybackTime()) {
                nextTimestamp = timestamp;
                break;
            }
        }
        mNextProductTimestamp = nextTimestamp;
    }

    private void generateServiceSessionID() {
        mSessionId = UUID.randomUUID().toString();
        Log.i(TAG, "New ShopcastSessionID = " + mSessionId + " generated.");

        mSharedPreferences
                .edit()
                .putString("sessionIdKey", mSessionId)
                .apply();
    }

    /**
     * schedule(task, 0, 1000) runs the task at once and then about every second, with fixed delay,
     * on the Timer's own thread.
     */
    private void startTimer() {
        int delay = 0;
        int interval = 1000;

        if (mTimerTask == null) {
            return;
        }
        // Cancels the old Timer so repeated START_PLAYBACK intents do not stack several ticking
        // tasks.
        mTimerTask.cancel();
        mTimerTask = new Timer();
        mTimerTask.schedule(new TimerTask() {
            @Override
            public void run() {
                updateVideoTime();

                // Example: the next target is 30000 and playback reaches 30200, so the next target
                // is recomputed and the peer gets UPDATE_FEED or a notification is tried.
                if (timestampsFetched &&
                        mPlaybackInfo.getPlaybackTime() >= mNextProductTimestamp) {
                    updateNextTimestamp();
                    if (isPhoneConnected) {
                        sendMessage(MessageEventType.UPDATE_FEED);
                        Log.d(TAG, "Timer at: " + mPlaybackInfo.getPlaybackTime());
                    }
                    // Returns at once when a peer is connected, so at most one of feed update and
                    // notification happens.
                    trySendNotification();
                }
            }
        }, delay, interval);
    }

    /**
     * Removes the keys written by saveToSharedPref, generateServiceSessionID and onStartCommand;
     * the preferences file itself stays.
     */
    private void clearSharedPref() {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.remove("PHONE-CONNECTION");
        editor.remove("TIMER");
        editor.remove("VIDEOTIME");
        editor.remove("ASIN");
        editor.remove("EVENT");
        editor.remove("sessionIdKey");
        editor.remove("sessionTimerKey");
        editor.remove("LAST-NOTIFIED-VIDEO-ASIN");
        editor.apply();
    }

    /**
     * Session id and session start are written by their own methods, not here.
     */
    private void saveToSharedPref() {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("PHONE-CONNECTION", isPhoneConnected);
        editor.putLong("TIMER", mTimer);
        editor.putLong("VIDEOTIME", mPlaybackInfo.getPlaybackTime());
        editor.putString("ASIN", mPlaybackInfo.getAsin());
        editor.putString("EVENT", mPlaybackInfo.getPlaybackState());
        editor.putString("LAST-NOTIFIED-VIDEO-ASIN", mLastNotifiedVideoAsin);
        editor.apply();
    }

    private void loadFromSharedPref() {
        // Defaults: -1 for times, empty strings for state and ASIN, and "INVALID-ID" as the sign
        // that no session was saved.
        mTimer = mSharedPreferences.getLong("TIMER", -1);
        mPlaybackInfo.setPlaybackTime(
                mSharedPreferences.getLong("VIDEOTIME", -1));
        mPlaybackInfo.setPlaybackState(mSharedPreferences.getString("EVENT", ""));
        mPlaybackInfo.setAsin(mSharedPreferences.getString("ASIN", ""));
        isPhoneConnected = mSharedPreferences.getBoolean("PHONE-CONNECTION", false);
        mSessionId = mSharedPreferences.getString("sessionIdKey", "INVALID-ID");

        // Without a saved session a new id is made; otherwise the saved session start is read
        // back, falling back to now.
        if (mSessionId.equals("INVALID-ID")) {
            generateServiceSessionID();
        } else {
            mSessionTimer = mSharedPreferences
                    .getLong("sessionTimerKey", System.currentTimeMillis());
        }
        mLastNotifiedVideoAsin = mSharedPreferences.getString("LAST-NOTIFIED-VIDEO-ASIN",
                null);
    }

    /**
     * Records the sent metric even when the message is only queued.
     */
    private void sendMessage(MessageEventType messageEventType) {
        updatePayloadMessage(messageEventType);
        mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(new ActionImpressionMetric(
                ActionImpressionMetricType.SHOPCAST_MESSAGE_SENT, messageEventType, mPlaybackInfo.getAsin(),
                mSessionId, mMAPSessionId));
        String msg = buildMessage();
        if (mConnectionStatus == AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected) {
            mAWSMQTTClient.sendMessage(msg);
            // The service stops after a message built in STOPPED state is actually sent.
            if (mPlaybackInfo.getPlaybackState().equals("STOPPED")) {
                Log.d(TAG, "Service stopped");
                stopServiceAndThreads();
            }
        } else {
            Log.d(TAG, "Message put in queue");
            // Stores the state as it is now, so the later drain decides about stopping from the
            // state the message was built with.
            mMessageQueue.offer(new Pair<>(msg, mPlaybackInfo.getPlaybackState()));
        }
    }

    /**
     * Used by the queue drain; it follows the same send-or-queue rule, using the stored state
     * instead of the current one.
     */
    private void sendMessage(String jsonMessage, String playbackState) {
        if (mConnectionStatus == AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected) {
            mAWSMQTTClient.sendMessage(jsonMessage);
            if (playbackState.equals("STOPPED")) {
                Log.d(TAG, "Service stopped");
                stopServiceAndThreads();
            }
        } else {
            Log.d(TAG, "Message put in queue");
            mMessageQueue.offer(new Pair<>(jsonMessage, playbackState));
        }
    }

    private String buildMessage() {
        JSONObject messageJSON = null;
        try {
            Gson gsonUtil = new GsonBuilder().create();
            // Gson turns the payload into a JSON string, which is parsed into a JSONObject and
            // turned back into a string.
            messageJSON = new JSONObject(gsonUtil.toJson(mPayloadMessage));

        } catch (JSONException ex) {
            Log.e(TAG, "Error Building message", ex);
        }
        return messageJSON.toString();
    }

    private void updatePlaybackInfo(String action, String event,
                                      String asin, long videoTime) {
        mPlaybackInfo.setAsin(asin);
        mPlaybackInfo.setPlaybackState(event);
        // START sets an absolute time and PAUSE adds the time elapsed since mTimer; other actions
        // change only the ASIN and state. Example: at 60000 with mTimer 4000 ms ago, PAUSE gives
        // 64000.
        switch (action) {
            case "com.amazon.avod.event.START_PLAYBACK":
                mPlaybackInfo.setPlaybackTime(videoTime);
                break;
            case "com.amazon.avod.event.PAUSE_PLAYBACK":
                mPlaybackInfo.increasePlaybackTime(System
                        .currentTimeMillis() - mTimer);
                break;
        }
        // Reset for every action so the next Timer tick counts from here, then the snapshot is
        // saved.
        mTimer = System.currentTimeMillis();
        saveToSharedPref();
    }

    private void updatePayloadMessage(MessageEventType messageEventType) {
        mPayloadMessage
                .setPlaybackTime(mPlaybackInfo.getPlaybackTime());
        mPayloadMessage.setVideoAsin(mPlaybackInfo.getAsin());
        mPayloadMessage.setEventType(messageEventType);
        // systime is the wall-clock send time, separate from playback time.
        mPayloadMessage.setSystime(System.currentTimeMillis());

    }

    private void updateVideoTime() {
        // Only PLAYING advances the time; while paused, mTimer is left alone until
        // updatePlaybackInfo resets it. Example: a tick 1000 ms after the last update adds 1000.
        if (mPlaybackInfo.getPlaybackState().equals("PLAYING")) {
            mPlaybackInfo.increasePlaybackTime(System.currentTimeMillis() - mTimer);
            mTimer = System.currentTimeMillis();
        }
    }

    /**
     * Returns true only when a notification was sent: no peer connected, an ASIN and timestamps
     * present, playback past the first listed product time, and this ASIN not already notified.
     */
    private boolean trySendNotification() {
        if (isPhoneConnected) {
            return false;
        }

        String currentAsin = mPlaybackInfo.getAsin();
        if (currentAsin == null || mTimestampList == null || mTimestampList.size() < 1) {
            return false;
        }

        // Compares against the first entry in list order.
        if (mPlaybackInfo.getPlaybackTime() < mTimestampList.get(0)) {
            // It's too early to notify about this feature, user hasn't seen anything yet.
            return false;
        }

        // The remembered ASIN is saved, so a restart does not notify again for the same video
        // until onDestroy clears it.
        if (mLastNotifiedVideoAsin != null && mLastNotifiedVideoAsin.equals(currentAsin)) {
            return false;
        }

        // Update last notified asin to current asin in memory and persistence storage.
        mLastNotifiedVideoAsin = currentAsin;
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("LAST-NOTIFIED-VIDEO-ASIN", mLastNotifiedVideoAsin);
        editor.apply();

        // Actually send notification
        NotificationHandler notificationHandler = new NotificationHandler(mPushNotificationService,
                mWebLabService, mMobileAnalyticsMetricsLogger, mErrorLogger);
        notificationHandler.sendShopcastNotification(currentAsin);

        return true;
    }
}
