/*
 * Getter-only response that wraps a single Broadcast model and has no setter.
 */
package com.amazon.shoptv.tvshoppingservice.model.amazonlive;

import com.amazon.shoptv.tvshoppingservice.TVSSResponse;

import lombok.Getter;

@Getter
public class BroadcastResponse implements TVSSResponse {
    private Broadcast broadcast;
}
