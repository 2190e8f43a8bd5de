package com.amazon.shoptv.util;

import android.util.Log;

import com.amazon.shoptv.amazonlive.model.Broadcast;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.tvshoppingservice.model.recommendations.AmazonLiveRecommendation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Utility class to determine filtering rules for Sheldon devices.
 */
public class SheldonDevicesUtils {
    private static final String TAG = SheldonDevicesUtils.class.getCanonicalName();

    /**
     * Filters vertical broadcasts from a Map of Broadcasts for Sheldon devices.
     * Broadcasts without an orientation are kept.
     * @param contentRowMap the contentRowMap
     * @return the original content rows if the device is not a Sheldon device,
     * or new rows with filtered broadcasts if the device is a Sheldon device.
     */
    public static Map<String, List<Broadcast>> filterContentRows(
            final Map<String, List<Broadcast>> contentRowMap) {
        // Returns the same map instance when nothing is filtered; callers should not rely on
        // getting a copy.
        if (contentRowMap == null || contentRowMap.isEmpty() || !PlatformInfo.isSheldonDevices()) {
            return contentRowMap;
        }
        Log.i(TAG, "Filtering vertical broadcasts for Sheldon devices.");
        // A HashMap does not keep the input's row order.
        final Map<String, List<Broadcast>> filteredRows = new HashMap<>();
        for (Map.Entry<String, List<Broadcast>> contentRow : contentRowMap.entrySet()) {
            final String row = contentRow.getKey();

            // A null row becomes an empty list in the result rather than being dropped.
            final List<Broadcast> broadcasts = contentRow.getValue() == null
                    ? Collections.emptyList()
                    : contentRow.getValue();
            final List<Broadcast> filteredBroadcasts = new ArrayList<>();
            for (Broadcast broadcast : broadcasts) {
                if (broadcast.getVideoOrientation() == null) {
                    Log.w(TAG, String.format("In Row %s, Broadcast %s orientation is null. It is NOT filtered out " +
                            "for Sheldon devices.", row, broadcast.getBroadcastId()));
                    filteredBroadcasts.add(broadcast);
                    continue;
                }
                // The match is exact and case-sensitive, so any other orientation value is kept.
                if (!"VERTICAL".equals(broadcast.getVideoOrientation())) {
                    filteredBroadcasts.add(broadcast);
                    continue;
                }
                Log.i(TAG, String.format("In Row %s, Broadcast %s orientation is %s. It is filtered out " +
                        "for Sheldon devices.", row, broadcast.getBroadcastId(), broadcast.getVideoOrientation()));
            }
            // Rows whose broadcasts are all vertical stay present with an empty list.
            filteredRows.put(row, filteredBroadcasts);
        }
        return filteredRows;
    }

    /**
     * Filters vertical recommendations from a list of Recommendations for Sheldon devices.
     * Recommendations without an orientation are kept.
     *
     * @param recommendations the recommendations
     * @return the original recommendations if the device is not a Sheldon device,
     * or a new list of filtered recommendations if the device is a Sheldon device.
     */
    public static List<AmazonLiveRecommendation> filterRecommendations(
            final List<AmazonLiveRecommendation> recommendations) {
        // Returns the same list instance when nothing is filtered; otherwise a new list in the
        // original order.
        if (recommendations == null || recommendations.isEmpty() || !PlatformInfo.isSheldonDevices()) {
            return recommendations;
        }
        Log.i(TAG, "Filtering vertical recommendations for Sheldon devices.");

        final List<AmazonLiveRecommendation> filteredRecommendations = new ArrayList<>();

        for (AmazonLiveRecommendation recommendation : recommendations) {
            if (recommendation.getVideoOrientation() == null) {
                Log.w(TAG, String.format("Recommendation %s orientation is null." +
                        "It is NOT filtered out " +
                        "for Sheldon devices.", recommendation.getRecommendationId()));
                filteredRecommendations.add(recommendation);
                continue;
            }
            // The match is exact and case-sensitive; only "VERTICAL" is removed.
            if (!"VERTICAL".equals(recommendation.getVideoOrientation())) {
                filteredRecommendations.add(recommendation);
                continue;
            }
            Log.i(TAG, String.format("Recommendation %s orientation is %s." +
                    "It is filtered out " +
                    "for Sheldon devices.", recommendation.getRecommendationId(), recommendation.getVideoOrientation()));
        }

        return filteredRecommendations;
    }
}
