/*
 * Read-only model; Gson fills entityId and entityType from entity_id and category, and toString
 * prints both.
 */
package com.amazon.shoptv.followservice.model;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.ToString;

@ToString
@Getter
public class DeleteFollowResponse {
    @SerializedName("entity_id")
    private String entityId;
    @SerializedName("category")
    private String entityType;
}
