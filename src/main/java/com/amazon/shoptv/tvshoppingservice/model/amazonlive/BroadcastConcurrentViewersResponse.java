/*
 * Getter-only response that maps string keys to concurrent viewer counts held as Long values.
 */
package com.amazon.shoptv.tvshoppingservice.model.amazonlive;

import com.amazon.shoptv.tvshoppingservice.TVSSResponse;

import java.util.Map;

import lombok.Getter;

@Getter
public class BroadcastConcurrentViewersResponse implements TVSSResponse {
    private Map<String, Long> broadcastConcurrentViewersMap;
}
