package com.amazon.searchapp.retailsearch.client;

import com.amazon.searchapp.retailsearch.client.web.ServiceCall;
import com.amazon.searchapp.retailsearch.model.SearchResult;

/**
 * A search call; its answer is a {@link SearchResult}.
 */
public class SearchServiceCall extends ServiceCall<SearchResult> {

    SearchServiceCall(final String url, final String userAgent) {
        super(SearchResult.class, url, null, userAgent);
    }
}
