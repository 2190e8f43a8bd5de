package com.amazon.searchapp.retailsearch.client;

import lombok.Builder;

/**
 * A marketplace of a search configuration: its locale, ids, the site, search and completion
 * service URLs, and how input is encoded (an input encoding, or an encoding parameter and value).
 */
@Builder(builderClassName = "Builder", setterPrefix = "set")
public class SearchRealm {
    private final String id;
    private final String locale;
    private final int marketplaceId;
    private final String obfuscatedMarketplaceId;
    private final String siteUrl;
    private final String secureSiteUrl;
    private final String searchServiceUrl;
    private final String secureSearchServiceUrl;
    private final String completionServiceUrl;
    private final String secureCompletionServiceUrl;
    private final String inputEncoding;
    private final String encodingParam;
    private final String encodingValue;
}
