/*
 * Immutable request built only through its Builder. RetailSearchClient.addFavorites reads the
 * configuration, the token and the items, and writes them in that order into the JSON body it
 * posts.
 */
package com.amazon.searchapp.retailsearch.client.favorites;

import java.util.List;

/**
 * Asks to add items (ASINs) to the favourites of a configuration (such as "airstream"), with the request
 * token that the last airstream answer carried.
 */
public class AddFavoritesRequest {

    private final String mConfiguration;
    private final String mRequestToken;
    /**
     * Holds the builder's list reference without copying it, so changes to that list made before
     * addFavorites builds the body are what get sent.
     */
    private final List<String> mItems;

    /**
     * Package-private, so code outside the package must use Builder.build.
     */
    AddFavoritesRequest(final Builder builder) {
        mConfiguration = builder.mConfiguration;
        mRequestToken = builder.mRequestToken;
        mItems = builder.mItems;
    }

    public String getConfiguration() {
        return mConfiguration;
    }

    public String getRequestToken() {
        return mRequestToken;
    }

    public List<String> getItems() {
        return mItems;
    }

    public static class Builder {
        private String mConfiguration;
        private String mRequestToken;
        private List<String> mItems;

        public Builder setConfiguration(final String configuration) {
            mConfiguration = configuration;
            return this;
        }

        public Builder setRequestToken(final String requestToken) {
            mRequestToken = requestToken;
            return this;
        }

        /**
         * Null or empty lists are accepted as they are, and nothing here checks the ASINs.
         */
        public Builder setItems(final List<String> items) {
            mItems = items;
            return this;
        }

        /**
         * Each call makes a new request from the builder's current values, so one builder can
         * produce several requests.
         */
        public AddFavoritesRequest build() {
            return new AddFavoritesRequest(this);
        }
    }
}
