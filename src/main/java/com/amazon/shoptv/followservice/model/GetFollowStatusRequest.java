/*
 * Builder-made group of four package-visible strings with getters and no Gson key mapping.
 */
package com.amazon.shoptv.followservice.model;

import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
public class GetFollowStatusRequest {
    final String entityId;
    final String entityType;
    final String ref;
    final String timestamp;

}
