/*
 * Getter-only response that holds a list of Broadcast models.
 */
package com.amazon.shoptv.tvshoppingservice.model.amazonlive;

import com.amazon.shoptv.tvshoppingservice.TVSSResponse;

import java.util.List;

import lombok.Getter;

@Getter
public class RecentBroadcastsForChannelsResponse implements TVSSResponse {
    private List<Broadcast> broadcasts;
}
