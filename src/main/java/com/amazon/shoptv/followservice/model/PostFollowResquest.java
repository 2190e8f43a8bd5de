/*
 * Builder-made request using the same JSON keys as the delete request, but it declares no getters
 * for its fields.
 */
package com.amazon.shoptv.followservice.model;

import com.google.gson.annotations.SerializedName;

import lombok.Builder;

@Builder
public class PostFollowResquest {
    @SerializedName("authenticity_token")
    private final String authToken;
    @SerializedName("entity_id")
    private final String entityId;
    @SerializedName("category")
    private final String entityType;
    private final String ref;

}
