/*
 * Builder-made request; Gson writes authToken, entityId and entityType as authenticity_token,
 * entity_id and category, and ref under its own name.
 */
package com.amazon.shoptv.followservice.model;

import com.google.gson.annotations.SerializedName;

import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
public class DeleteFollowRequest {
    @SerializedName("authenticity_token")
    private final String authToken;
    @SerializedName("entity_id")
    private final String entityId;
    @SerializedName("category")
    private final String entityType;
    private final String ref;
}
