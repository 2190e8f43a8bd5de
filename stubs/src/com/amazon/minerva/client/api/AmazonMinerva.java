// Stand-in for the Minerva metrics client API (outside code, not served): the client that records metric events.
// Each event is posted as JSON to the app's setting METRICS_SERVICE_URL (its preference in the app's global store,
// else its string resource); with no URL it is dropped.
package com.amazon.minerva.client.api;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AmazonMinerva {
    private static final String TAG = "AmazonMinerva";

    private final Context mContext;
    private final String mRegion;
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    AmazonMinerva(Context context, String region) {
        mContext = context;
        mRegion = region;
    }

    public void record(MetricEvent event) {
        int res = mContext.getResources().getIdentifier("metrics_service_url", "string", mContext.getPackageName());
        final String url = mContext.getSharedPreferences("Amazon.ShopTV.Preferences", Context.MODE_PRIVATE)
                .getString("METRICS_SERVICE_URL", res == 0 ? null : mContext.getString(res));
        if (url == null || url.isEmpty()) {
            return;
        }
        final String body;
        try {
            body = new JSONObject().put("client", "minerva").put("region", mRegion).put("event", event.toJson()).toString();
        } catch (Exception e) {
            Log.w(TAG, "Could not serialise metric event", e);
            return;
        }
        mExecutor.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body.getBytes(StandardCharsets.UTF_8));
                    }
                    connection.getResponseCode();
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                Log.w(TAG, "Could not post metric event", e);
            }
        });
    }
}
