/*
 * Holds the search results: a list of basic product entities, a no-results message, and deal
 * status and deal details maps keyed by string.
 */
package com.amazon.shoptv.tvshoppingservice.model.search;

import com.amazon.shoptv.tvshoppingservice.model.deals.DealDetails;
import com.amazon.shoptv.tvshoppingservice.model.deals.DealStatus;
import com.amazon.shoptv.tvshoppingservice.model.product.BasicProductEntity;

import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.NoArgsConstructor;

@NoArgsConstructor
public class LegacySearchResults {
    @Getter
    private String noResultsMessage;
    @Getter
    private List<BasicProductEntity> products;
    /**
     * Kept separately from dealDetails, and nothing in this class ties their key sets together, so
     * a key in one map need not appear in the other.
     */
    @Getter
    private Map<String, DealStatus> dealStatus;
    @Getter
    private Map<String, DealDetails> dealDetails;

}
