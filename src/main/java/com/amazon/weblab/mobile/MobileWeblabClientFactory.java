/*
 * Builds the weblab client. It stores the application context, resolves the service URL from
 * preferences or resources, wires the session, customer and HTTP proxy into the client, and can
 * start a first update right away.
 */
package com.amazon.weblab.mobile;

import android.content.Context;

import com.amazon.weblab.mobile.metrics.ApplicationContextHolder;
import com.amazon.weblab.mobile.model.CustomerInfo;
import com.amazon.weblab.mobile.model.SessionInfo;
import com.amazon.weblab.mobile.service.ServiceProxy;
import com.amazon.weblab.mobile.settings.MobileWeblabClientAttributes;
import com.amazon.weblab.mobile.settings.MobileWeblabRuntimeConfiguration;

import java.io.File;
import java.util.Locale;

/**
 * Creates weblab clients.
 */
public final class MobileWeblabClientFactory {
    /**
     * Only static use is intended.
     */
    private MobileWeblabClientFactory() {
    }

    /**
     * The service URL is the app's setting named by the configuration's endpoint: its preference
     * in the app's global store, else its string resource.
     */
    public static IMobileWeblabClient createMobileWeblabClient(MobileWeblabClientAttributes attributes,
                                                               MobileWeblabRuntimeConfiguration configuration,
                                                               String sessionId, String marketplaceId,
                                                               String directedCustomerId, Context context) {
        // Stored before the client exists, so metrics code can reach the context through the
        // holder.
        ApplicationContextHolder.setApplicationContext(context);
        String key = configuration.getEndpoint().getSettingKey();
        // The resource name is the setting key in lowercase, for example key "WEBLAB_URL" looks up
        // string resource weblab_url. A result of 0 means there is no such resource.
        int res = context.getResources().getIdentifier(key.toLowerCase(Locale.US), "string", context.getPackageName());
        // A stored preference wins over the resource. If both are missing the URL is null, and
        // each service call then fails with an IOException that updateAsync turns into false.
        String url = context.getSharedPreferences("Amazon.ShopTV.Preferences", Context.MODE_PRIVATE)
                .getString(key, res == 0 ? null : context.getString(res));
        MobileWeblabClient client = new MobileWeblabClient(attributes, new File(configuration.getDirectory()),
                new SessionInfo(sessionId, marketplaceId), new CustomerInfo(directedCustomerId),
                new ServiceProxy(url, attributes));
        if (configuration.isUpdateAtInitEnabled()) {
            // The Future is dropped; callers learn of the outcome only through the logs or later
            // reads.
            client.updateAsync();
        }
        return client;
    }
}
