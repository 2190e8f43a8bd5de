package com.amazon.searchapp.retailsearch.client;

import java.util.Map;

import lombok.Builder;

/**
 * A named search configuration and its realms, keyed by realm id.
 */
@Builder(builderClassName = "Builder", setterPrefix = "set")
public class SearchConfiguration {
    private final String id;
    private final Map<String, SearchRealm> realms;
}
