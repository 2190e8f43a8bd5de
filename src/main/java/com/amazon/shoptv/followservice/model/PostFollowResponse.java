/*
 * Same shape as the delete response: Gson maps entity_id and category to entityId and entityType.
 */
package com.amazon.shoptv.followservice.model;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.ToString;

@ToString
@Getter
public class PostFollowResponse {
    @SerializedName("entity_id")
    private String entityId;
    @SerializedName("category")
    private String entityType;
}
