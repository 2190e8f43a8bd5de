package com.amazon.searchapp.retailsearch.client;

import java.util.Map;

import lombok.Builder;

/**
 * The search configurations, keyed by configuration id.
 */
@Builder(builderClassName = "Builder", setterPrefix = "set")
public class SearchConfigurationSet {
    private final Map<String, SearchConfiguration> configurations;
}
