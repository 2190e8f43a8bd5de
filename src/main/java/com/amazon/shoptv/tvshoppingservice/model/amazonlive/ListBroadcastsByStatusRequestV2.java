/*
 * Status-only listing request; the Lombok constructor throws NullPointerException on a null
 * status.
 */
package com.amazon.shoptv.tvshoppingservice.model.amazonlive;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NonNull;

@Getter
@AllArgsConstructor
public class ListBroadcastsByStatusRequestV2 {
    @NonNull
    private BroadcastStatus status;
}
