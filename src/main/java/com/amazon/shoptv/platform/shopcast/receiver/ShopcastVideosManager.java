/*
 * Tells a caller, through a callback, whether an episode ASIN is supported. It consults the cached
 * list first. When the cache reports that it needs refreshing, it downloads the full episode list,
 * hands it to the cache manager and checks the ASIN against the response. The callback fires only
 * for supported episodes.
 */
package com.amazon.shoptv.platform.shopcast.receiver;

import android.content.Context;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

class ShopcastVideosManager {

    private static final String TAG = ShopcastVideosManager.class.getCanonicalName();

    static void checkIfSupportedEpisode(final Context context, RequestQueue requestQueue, final String episodeAsin, final ShopcastSupportedEpisodeCallback callback) {
        Boolean isEpisodeAsinInCache = ShopcastCacheManager.isEpisodeAsinInCache(context, episodeAsin);
        // null means the cache needs refreshing. false means the list is cached and the episode is
        // unsupported, so nothing is called.
        if (isEpisodeAsinInCache != null) {
            if (isEpisodeAsinInCache) {
                callback.onSupportedEpisode();
            }
        } else {
            String url = "https://episodes.example/all_episodes.json";
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    if (response != null) {
                        ShopcastCacheManager.saveEpisodeAsinsToCache(context, response);
                        // The ASIN is checked against the response even when the cache skipped
                        // saving a short list.
                        if (response.has(episodeAsin)) {
                            callback.onSupportedEpisode();
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On error the callback is never invoked.
                    Log.d(TAG, "Failed to get all episodes :" + error);
                }
            });
            requestQueue.add(jsonObjectRequest);
        }
    }
}
