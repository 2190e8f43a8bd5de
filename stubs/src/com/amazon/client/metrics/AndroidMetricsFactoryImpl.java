// Stand-in for the device metrics client API (outside code, not served): the factory that the device metrics
// service would back. Recorded events are posted as JSON, one request each, to the app's setting
// METRICS_SERVICE_URL (its preference in the app's global store, else its string resource); with no URL they are
// dropped.
package com.amazon.client.metrics;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AndroidMetricsFactoryImpl implements MetricsFactory {
    private static final String TAG = "AndroidMetricsFactory";
    private static AndroidMetricsFactoryImpl sInstance;

    private final Context mContext;
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    private AndroidMetricsFactoryImpl(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized AndroidMetricsFactoryImpl getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AndroidMetricsFactoryImpl(context);
        }
        return sInstance;
    }

    @Override
    public MetricEvent createMetricEvent(String program, String source) {
        return new MetricEvent(program, source);
    }

    @Override
    public ClickStreamMetricsEvent createClickStreamMetricEvent(String program, String source, MetricEventType type) {
        return new ClickStreamMetricsEvent(program, source);
    }

    @Override
    public void record(MetricEvent event) {
        record(event, Priority.NORMAL, Channel.ANONYMOUS);
    }

    @Override
    public void record(MetricEvent event, Priority priority) {
        record(event, priority, Channel.ANONYMOUS);
    }

    @Override
    public void record(final MetricEvent event, final Priority priority, final Channel channel) {
        final String url = endpoint(mContext, "METRICS_SERVICE_URL");
        if (url == null || url.isEmpty()) {
            return;
        }
        final String body;
        try {
            body = new JSONObject().put("client", "dcm").put("priority", priority.name())
                    .put("channel", channel.name()).put("event", event.toJson()).toString();
        } catch (Exception e) {
            Log.w(TAG, "Could not serialise metric event " + event.getSource(), e);
            return;
        }
        mExecutor.execute(() -> {
            try {
                post(url, body);
            } catch (Exception e) {
                Log.w(TAG, "Could not post metric event " + event.getSource(), e);
            }
        });
    }

    /** The app's setting: its preference in the app's global store, else its string resource. */
    static String endpoint(Context context, String key) {
        int res = context.getResources().getIdentifier(key.toLowerCase(java.util.Locale.US), "string",
                context.getPackageName());
        String fallback = res == 0 ? null : context.getString(res);
        return context.getSharedPreferences("Amazon.ShopTV.Preferences", Context.MODE_PRIVATE).getString(key, fallback);
    }

    static void post(String url, String body) throws java.io.IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() >= 300) {
                Log.w(TAG, "Metrics endpoint answered " + connection.getResponseCode());
            }
        } finally {
            connection.disconnect();
        }
    }
}
