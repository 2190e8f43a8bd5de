package com.amazon.searchapp.retailsearch.client.favorites;

import com.amazon.searchapp.retailsearch.client.web.ServiceCall;
import com.amazon.searchapp.retailsearch.model.RemoveFavoritesResult;

/**
 * A call that removes items from the favourites; posts a JSON body.
 */
public class RemoveFavoritesServiceCall extends ServiceCall<RemoveFavoritesResult> {

    public RemoveFavoritesServiceCall(final String url, final String body, final String userAgent) {
        super(RemoveFavoritesResult.class, url, body, userAgent);
    }
}
