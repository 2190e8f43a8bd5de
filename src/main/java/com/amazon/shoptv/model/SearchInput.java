package com.amazon.shoptv.model;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Encapsulates the set of parameters that can be defined using user input. Additionally, sort page
 * number is defined here.
 */
public class SearchInput {

    private final String mKeyword;
    private final String mAlias;
    private String mSort;
    private List<Pair<String, String>> mFilters;
    private int mPageNumber;

    /**
     * Sort and filters stay null here. Only the node-id constructors set filters.
     */
    public SearchInput(String keyword, String alias, int pageNumber) {
        mKeyword = keyword;
        mAlias = alias;
        mPageNumber = pageNumber;
    }

    /**
     * Creates a node search with a default initial page number
     * @param nodeId node id to search on
     */
    public SearchInput(long nodeId){
        // A node search starts on page 1 by default.
        this(nodeId, 1);
    }

    /**
     * Creates a node search with a specific start page number
     * @param nodeId node id to search on
     * @param pageNumber start page number for search
     */
    public SearchInput(long nodeId, int pageNumber){
        // A node search uses an empty keyword, the alias "aps" and a single "node" filter. For
        // example, nodeId 1234 gives the filter ("node", "1234").
        this("", "aps", pageNumber);
        mFilters = new ArrayList<>(1);
        mFilters.add(new Pair<>("node", String.valueOf(nodeId)));
    }

    public String getKeyword() {
        return mKeyword;
    }

    public String getAlias() {
        return mAlias;
    }

    public String getSort() {
        return mSort;
    }

    public List<Pair<String, String>> getFilters() {
        return mFilters;
    }

    public int getPageNumber() {
        return mPageNumber;
    }

    /**
     * All five fields take part, page number included, so the same query on two different pages is
     * not equal. A null field equals only a null field.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SearchInput that = (SearchInput) o;

        if (mPageNumber != that.mPageNumber) {
            return false;
        }
        if (mKeyword != null ? !mKeyword.equals(that.mKeyword) : that.mKeyword != null) {
            return false;
        }
        if (mAlias != null ? !mAlias.equals(that.mAlias) : that.mAlias != null) {
            return false;
        }
        if (mSort != null ? !mSort.equals(that.mSort) : that.mSort != null) {
            return false;
        }

        return mFilters != null ? mFilters.equals(that.mFilters) : that.mFilters == null;
    }

    /**
     * Uses the same fields as equals, so equal inputs produce equal hashes.
     */
    @Override
    public int hashCode() {
        int result = mKeyword != null ? mKeyword.hashCode() : 0;
        result = 31 * result + (mAlias != null ? mAlias.hashCode() : 0);
        result = 31 * result + (mSort != null ? mSort.hashCode() : 0);
        result = 31 * result + (mFilters != null ? mFilters.hashCode() : 0);
        result = 31 * result + mPageNumber;
        return result;
    }
}
