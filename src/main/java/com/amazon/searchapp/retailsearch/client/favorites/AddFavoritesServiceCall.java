package com.amazon.searchapp.retailsearch.client.favorites;

import com.amazon.searchapp.retailsearch.client.web.ServiceCall;
import com.amazon.searchapp.retailsearch.model.AddFavoritesResult;

/**
 * A call that adds items to the favourites; posts a JSON body.
 */
public class AddFavoritesServiceCall extends ServiceCall<AddFavoritesResult> {

    public AddFavoritesServiceCall(final String url, final String body, final String userAgent) {
        super(AddFavoritesResult.class, url, body, userAgent);
    }
}
