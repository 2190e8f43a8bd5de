/*
 * A Builder fixes the client id, user agent and base URL, which stay final for the life of the
 * client. Each public method collects query parameters in an insertion-ordered map and hands it to
 * withQuery. withQuery adds client-id and encodes the non-null pairs onto the URL. Favourite calls
 * also get a JSON body from favoritesBody. Each method returns a call object holding the URL, the
 * body (null for search and airstream) and the user agent.
 */
package com.amazon.searchapp.retailsearch.client;

import android.net.Uri;

import com.amazon.searchapp.retailsearch.client.airstream.AirstreamRequest;
import com.amazon.searchapp.retailsearch.client.airstream.AirstreamServiceCall;
import com.amazon.searchapp.retailsearch.client.favorites.AddFavoritesRequest;
import com.amazon.searchapp.retailsearch.client.favorites.AddFavoritesServiceCall;
import com.amazon.searchapp.retailsearch.client.favorites.RemoveFavoritesRequest;
import com.amazon.searchapp.retailsearch.client.favorites.RemoveFavoritesServiceCall;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Client of the retail search service at the search service URL:
 * <ul>
 * <li>search: GET {url}/search?k=&lt;keywords&gt;&amp;&lt;parameters&gt;&amp;page-size=&lt;n&gt;, or GET of a data
 * URL (absolute, or a path under {url}) plus page-size;</li>
 * <li>airstream: GET {url}/airstream?filter=&amp;cursor=&amp;start=&amp;count=;</li>
 * <li>favourites: POST {url}/favorites/add or /favorites/remove with
 * {"configuration":..,"requestToken":..,"items":[asin,..]}.</li>
 * </ul>
 * Every call also sends client-id=&lt;client id&gt; and the user agent, and answers JSON that is read
 * into the model interfaces (search and airstream: SearchResult; favourites: Add/RemoveFavoritesResult).
 * The calls are built here and run by their execute method.
 */
public class RetailSearchClient {

    /**
     * All three are copied from the Builder at construction and never change afterwards.
     */
    private final String mClientId;
    private final String mUserAgent;
    private final String mSearchServiceUrl;

    /**
     * Package-private, so instances come from Builder.build; values are copied without null
     * checks, so an unset base URL produces URLs that begin with "null".
     */
    RetailSearchClient(final Builder builder) {
        mClientId = builder.mClientId;
        mUserAgent = builder.mUserAgent;
        mSearchServiceUrl = builder.mSearchServiceUrl;
    }

    public SearchServiceCall search(final SearchRequest request) {
        // LinkedHashMap keeps insertion order, so keywords come first, then parameters, then
        // page-size, with client-id added last.
        final Map<String, String> query = new LinkedHashMap<String, String>();
        String url = request.getDataUrl();
        // With no data URL the search is built from keywords and parameters; with a data URL those
        // two are ignored.
        if (url == null) {
            url = mSearchServiceUrl + "/search";
            if (request.getKeywords() != null) {
                query.put(SearchParameterName.KEYWORDS.getName(), request.getKeywords());
            }
            if (request.getParameters() != null) {
                // putAll runs after the keywords, so a parameter named "k" replaces the keywords
                // value but keeps its first position.
                query.putAll(request.getParameters());
            }
        } else if (!url.contains("://")) {
            url = mSearchServiceUrl + url;
        }
        // Page size applies in both modes, and a null page size leaves the parameter out.
        if (request.getPageSize() != null) {
            query.put(SearchParameterName.PAGE_SIZE.getName(), String.valueOf(request.getPageSize()));
        }
        return new SearchServiceCall(withQuery(url, query), mUserAgent);
    }

    public AirstreamServiceCall airstream(final AirstreamRequest request) {
        final Map<String, String> query = new LinkedHashMap<String, String>();
        if (request.getFilter() != null) {
            query.put("filter", request.getFilter());
        }
        if (request.getCursor() != null) {
            query.put("cursor", request.getCursor());
        }
        // Start and count are always sent, as 0 if never set; filter and cursor are sent only when
        // they are non-null.
        query.put("start", String.valueOf(request.getStart()));
        query.put("count", String.valueOf(request.getCount()));
        return new AirstreamServiceCall(withQuery(mSearchServiceUrl + "/airstream", query), mUserAgent);
    }

    public AddFavoritesServiceCall addFavorites(final AddFavoritesRequest request) {
        // The fresh empty map carries no parameters of its own, so client-id is the only thing in
        // the query.
        final String url = withQuery(mSearchServiceUrl + "/favorites/add", new LinkedHashMap<String, String>());
        return new AddFavoritesServiceCall(url,
                favoritesBody(request.getConfiguration(), request.getRequestToken(), request.getItems()), mUserAgent);
    }

    public RemoveFavoritesServiceCall removeFavorites(final RemoveFavoritesRequest request) {
        final String url = withQuery(mSearchServiceUrl + "/favorites/remove", new LinkedHashMap<String, String>());
        return new RemoveFavoritesServiceCall(url,
                favoritesBody(request.getConfiguration(), request.getRequestToken(), request.getItems()), mUserAgent);
    }

    /**
     * JSONObject serialises the map in insertion order, with the items list written as a JSON
     * array.
     */
    private static String favoritesBody(final String configuration, final String requestToken,
            final List<String> items) {
        final Map<String, Object> body = new LinkedHashMap<String, Object>();
        body.put("configuration", configuration);
        body.put("requestToken", requestToken);
        body.put("items", items);
        return new JSONObject(body).toString();
    }

    /**
     * Puts client-id into the passed map, so it comes last unless the key was already present.
     */
    private String withQuery(final String url, final Map<String, String> query) {
        query.put("client-id", mClientId);
        final StringBuilder result = new StringBuilder(url);
        // If the URL already has a query, pairs are appended with '&' instead of '?'; for example
        // a data URL "/s?page=2" gains "&page-size=...".
        char separator = url.contains("?") ? '&' : '?';
        for (Map.Entry<String, String> parameter : query.entrySet()) {
            if (parameter.getValue() != null) {
                result.append(separator).append(Uri.encode(parameter.getKey())).append('=')
                        .append(Uri.encode(parameter.getValue()));
                separator = '&';
            }
        }
        return result.toString();
    }

    /**
     * Setters return the builder for chaining, and build does no validation, so unset values stay
     * null.
     */
    public static class Builder {
        private String mClientId;
        private String mUserAgent;
        private String mSearchServiceUrl;

        public Builder setClientId(final String clientId) {
            mClientId = clientId;
            return this;
        }

        public Builder setUserAgent(final String userAgent) {
            mUserAgent = userAgent;
            return this;
        }

        /**
         * Base URL of the search service, e.g. the retail website of the marketplace.
         */
        public Builder setSearchServiceUrl(final String searchServiceUrl) {
            mSearchServiceUrl = searchServiceUrl;
            return this;
        }

        public RetailSearchClient build() {
            return new RetailSearchClient(this);
        }
    }
}
