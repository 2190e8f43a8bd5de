/*
 * Getter-only response that maps string keys to string event states.
 */
package com.amazon.shoptv.tvshoppingservice.model.amazonlive;

import com.amazon.shoptv.tvshoppingservice.TVSSResponse;

import java.util.Map;

import lombok.Getter;

@Getter
public class BroadcastEventStatesResponse implements TVSSResponse {
    private Map<String, String> broadcastEventStateMap;
}
