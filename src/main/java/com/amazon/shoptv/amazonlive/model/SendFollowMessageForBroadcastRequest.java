/*
 * Request body to send a follow message for one broadcast, created through its Lombok builder.
 */
package com.amazon.shoptv.amazonlive.model;

import com.google.gson.annotations.SerializedName;

import lombok.Builder;
import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

@Builder
public class SendFollowMessageForBroadcastRequest {
    /**
     * Lombok makes build() throw NullPointerException when broadcastId is null.
     */
    @SerializedName("broadcastId")
    @NonNull
    private final String broadcastId;

    /**
     * Can be set after building.
     */
    @Setter
    @Getter
    public String csrfToken;
}
