/*
 * Request for recent broadcasts across several channels; pageSize is a boxed Integer that may be
 * null, while startFrom is a primitive long.
 */
package com.amazon.shoptv.tvshoppingservice.model.amazonlive;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class RecentBroadcastsForChannelsRequest {
    private List<String> channelIds;
    private Integer pageSize;
    private long startFrom;
}
