/*
 * Gson target mapping each content-row key to its broadcasts, read from contentRowMap JSON.
 */
package com.amazon.shoptv.amazonlive.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class ContentRowsResponse {
    @SerializedName("contentRowMap")
    private Map<String, List<Broadcast>> mContentRows;

    /**
     * Returns null when the JSON had no contentRowMap.
     */
    public Map<String, List<Broadcast>> getContentRows() {
        return mContentRows;
    }
}
