/*
 * Holds the paging position and size plus two boolean flags for a browsing history request, all
 * set once through the constructor.
 */
package com.amazon.shoptv.tvshoppingservice.model.browsinghistory;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class BrowsingHistoryRequest {
    private final int pageIndex;
    private final int pageSize;
    private boolean getBasicProductOffers;
    private boolean getPurchaseDetails;
}
