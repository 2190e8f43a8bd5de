// Stand-in for AWS Mobile remote configuration (outside code, not served): keeps an app's configuration, starting
// from a default, and syncs it by GET {url}/{appId}, where url is the app's setting REMOTE_CONFIG_URL (its
// preference in the app's global store, else its string resource). The last synced configuration is stored in the
// app's files and opened on later runs.
package com.amazonaws.mobileconnectors.remoteconfiguration;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class RemoteConfigurationManager {
    private static final Map<String, RemoteConfigurationManager> INSTANCES = new HashMap<>();

    private final Context mContext;
    private final String mAppId;
    private final File mStore;
    private Configuration mConfiguration;

    private RemoteConfigurationManager(Context context, String appId, JSONObject defaultConfiguration) {
        mContext = context;
        mAppId = appId;
        mStore = new File(new File(context.getFilesDir(), "remote-configuration"), appId + ".json");
        String json = null;
        try {
            if (mStore.exists()) {
                json = new String(Files.readAllBytes(mStore.toPath()), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            json = null;
        }
        if (json == null && defaultConfiguration != null) {
            json = defaultConfiguration.toString();
        }
        mConfiguration = json == null ? null : new Configuration(json);
    }

    public static Builder forAppId(Context context, String appId) {
        return new Builder(context.getApplicationContext() != null ? context.getApplicationContext() : context, appId);
    }

    public synchronized Configuration openConfiguration() {
        return mConfiguration;
    }

    public void sync(final ConfigurationSyncCallback callback) {
        new Thread(() -> {
            try {
                int res = mContext.getResources().getIdentifier("remote_config_url", "string", mContext.getPackageName());
                String url = mContext.getSharedPreferences("Amazon.ShopTV.Preferences", Context.MODE_PRIVATE)
                        .getString("REMOTE_CONFIG_URL", res == 0 ? null : mContext.getString(res));
                if (url == null || url.isEmpty()) {
                    throw new IOException("No remote configuration endpoint configured");
                }
                HttpURLConnection connection = (HttpURLConnection) new URL(url + "/" + mAppId).openConnection();
                String body;
                try {
                    int code = connection.getResponseCode();
                    if (code == 429) {
                        callback.onThrottle(1000L * connection.getHeaderFieldInt("Retry-After", 60));
                        return;
                    }
                    if (code != 200) {
                        throw new IOException("Remote configuration service answered " + code);
                    }
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    try (InputStream in = connection.getInputStream()) {
                        byte[] buf = new byte[4096];
                        for (int n; (n = in.read(buf)) > 0;) {
                            bytes.write(buf, 0, n);
                        }
                    }
                    body = new JSONObject(bytes.toString("UTF-8")).toString();
                } finally {
                    connection.disconnect();
                }
                Configuration configuration;
                boolean modified;
                synchronized (this) {
                    modified = mConfiguration == null || !body.equals(mConfiguration.getAsJsonString());
                    if (modified) {
                        mStore.getParentFile().mkdirs();
                        Files.write(mStore.toPath(), body.getBytes(StandardCharsets.UTF_8));
                        mConfiguration = new Configuration(body);
                    }
                    configuration = mConfiguration;
                }
                if (modified) {
                    callback.onConfigurationModified(configuration);
                } else {
                    callback.onConfigurationUnmodified(configuration);
                }
            } catch (Exception e) {
                callback.onFailure(e);
            }
        }, "RemoteConfigurationSync").start();
    }

    public static class Builder {
        private final Context mContext;
        private final String mAppId;
        private JSONObject mDefaultConfiguration;

        Builder(Context context, String appId) {
            mContext = context;
            mAppId = appId;
        }

        public Builder withDefaultConfiguration(JSONObject defaultConfiguration) {
            mDefaultConfiguration = defaultConfiguration;
            return this;
        }

        public RemoteConfigurationManager createOrGet() {
            synchronized (INSTANCES) {
                RemoteConfigurationManager manager = INSTANCES.get(mAppId);
                if (manager == null) {
                    manager = new RemoteConfigurationManager(mContext, mAppId, mDefaultConfiguration);
                    INSTANCES.put(mAppId, manager);
                }
                return manager;
            }
        }
    }
}
