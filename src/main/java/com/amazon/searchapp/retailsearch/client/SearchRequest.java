package com.amazon.searchapp.retailsearch.client;

import java.util.Map;

/**
 * A search: by keywords, by query parameters (such as a node), or by a data URL that the service
 * gave out earlier (for example the link of the next page). Page size is optional.
 */
public class SearchRequest {

    private final String mKeywords;
    private final String mDataUrl;
    private final Integer mPageSize;
    private final Map<String, String> mParameters;

    SearchRequest(final Builder builder) {
        mKeywords = builder.mKeywords;
        mDataUrl = builder.mDataUrl;
        mPageSize = builder.mPageSize;
        mParameters = builder.mParameters;
    }

    String getKeywords() {
        return mKeywords;
    }

    String getDataUrl() {
        return mDataUrl;
    }

    Integer getPageSize() {
        return mPageSize;
    }

    Map<String, String> getParameters() {
        return mParameters;
    }

    public static class Builder {
        private String mKeywords;
        private String mDataUrl;
        private Integer mPageSize;
        private Map<String, String> mParameters;

        public Builder() {
        }

        public Builder(final String keywords) {
            mKeywords = keywords;
        }

        public Builder setDataUrl(final String dataUrl) {
            mDataUrl = dataUrl;
            return this;
        }

        public Builder setPageSize(final int pageSize) {
            mPageSize = pageSize;
            return this;
        }

        public Builder setParameters(final Map<String, String> parameters) {
            mParameters = parameters;
            return this;
        }

        public SearchRequest build() {
            return new SearchRequest(this);
        }
    }
}
