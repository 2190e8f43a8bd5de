/*
 * Broadcast statuses whose Gson names differ from some constant names: COMPLETED is read and
 * written as "COMPLETE", and UPCOMING as "SETUP". Renaming a constant leaves its JSON name
 * unchanged, because Gson uses the annotated string.
 */
package com.amazon.shoptv.tvshoppingservice.model.amazonlive;

import com.google.gson.annotations.SerializedName;

public enum BroadcastStatus {
    @SerializedName("LIVE")
    LIVE,
    @SerializedName("COMPLETE")
    COMPLETED,
    @SerializedName("SETUP")
    UPCOMING,
    @SerializedName("SCHEDULED")
    SCHEDULED,
    @SerializedName("UNSCHEDULED")
    UNSCHEDULED,
    @SerializedName("NOT_LIVE")
    NOT_LIVE,
    @SerializedName("PAST")
    PAST,
    @SerializedName("POST_LIVE")
    POST_LIVE
}
