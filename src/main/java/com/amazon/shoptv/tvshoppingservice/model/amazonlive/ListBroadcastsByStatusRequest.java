/*
 * Paged broadcast listing request; the Lombok constructor takes status, pageSize, startFrom and
 * nextToken in that order and rejects a null status.
 */
package com.amazon.shoptv.tvshoppingservice.model.amazonlive;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NonNull;

@Getter
@AllArgsConstructor
public class ListBroadcastsByStatusRequest {
    @NonNull
    private BroadcastStatus status;
    private int pageSize;
    private long startFrom;
    private String nextToken;
}
