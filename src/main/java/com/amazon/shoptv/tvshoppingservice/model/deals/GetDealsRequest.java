package com.amazon.shoptv.tvshoppingservice.model.deals;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

import org.apache.commons.lang3.tuple.Pair;

/**
 * This class is the "input" to the DealsService. Represents the details specified
 * by the client while making the getDeals request. It also contains the appropriate
 * filter parameters to apply while doing the selection.
 */
@AllArgsConstructor
public class GetDealsRequest {
    @Getter
    private final int pageIndex;
    @Getter
    private final int pageSize;

    /**
     * The all-args constructor assigns the third argument over this default list, so passing null
     * leaves it null.
     */
    @Getter
    private List<Pair<String, String>> filterParameters = new ArrayList<>();
}
