/*
 * Immutable page request whose values come only from its Builder: the package-private constructor
 * copies the four fields and the getters read them back. RetailSearchClient.airstream turns them
 * into query parameters.
 */
package com.amazon.searchapp.retailsearch.client.airstream;

/**
 * A page of airstream: optional category filter and cursor, start index and count.
 */
public class AirstreamRequest {

    private final String mFilter;
    private final String mCursor;
    /**
     * Start and count are primitives, so they default to 0 and are always sent; filter and cursor
     * may be null, and are then left out of the query.
     */
    private final int mStart;
    private final int mCount;

    AirstreamRequest(final Builder builder) {
        mFilter = builder.mFilter;
        mCursor = builder.mCursor;
        mStart = builder.mStart;
        mCount = builder.mCount;
    }

    public String getFilter() {
        return mFilter;
    }

    public String getCursor() {
        return mCursor;
    }

    public int getStart() {
        return mStart;
    }

    public int getCount() {
        return mCount;
    }

    public static class Builder {
        private String mFilter;
        private String mCursor;
        private int mStart;
        private int mCount;

        /**
         * Takes a plain string rather than an AirstreamFilter, so the caller passes the value to
         * send, such as AirstreamFilter.HOME.getValue(), which is "home".
         */
        public Builder setFilter(final String filter) {
            mFilter = filter;
            return this;
        }

        public Builder setCursor(final String cursor) {
            mCursor = cursor;
            return this;
        }

        public Builder setStart(final int start) {
            mStart = start;
            return this;
        }

        public Builder setCount(final int count) {
            mCount = count;
            return this;
        }

        /**
         * Nothing is validated, so any start or count, including a negative one, reaches the
         * request.
         */
        public AirstreamRequest build() {
            return new AirstreamRequest(this);
        }
    }
}
