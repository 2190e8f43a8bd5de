/*
 * Request that wraps one broadcast ID; the Lombok constructor throws NullPointerException when the
 * ID is null.
 */
package com.amazon.shoptv.tvshoppingservice.model.amazonlive;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NonNull;

@Getter
@AllArgsConstructor
public class BroadcastEventsRequest {
    @NonNull
    private String broadcastId;
}
