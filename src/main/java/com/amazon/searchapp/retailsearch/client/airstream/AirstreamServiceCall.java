package com.amazon.searchapp.retailsearch.client.airstream;

import com.amazon.searchapp.retailsearch.client.web.ServiceCall;
import com.amazon.searchapp.retailsearch.model.SearchResult;

/**
 * An airstream call; its answer is a {@link SearchResult} that carries airstream data.
 */
public class AirstreamServiceCall extends ServiceCall<SearchResult> {

    public AirstreamServiceCall(final String url, final String userAgent) {
        super(SearchResult.class, url, null, userAgent);
    }
}
