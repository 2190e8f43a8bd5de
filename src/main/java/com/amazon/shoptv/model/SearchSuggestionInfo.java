/*
 * Value type whose equality and hash code combine the suggestion text, the display alias and the
 * alias, each compared null-safely.
 */
package com.amazon.shoptv.model;

/**
 * Encapsulates information needed to do a search based on a search suggestion selection.
 */
public class SearchSuggestionInfo {

    private String mSearchSuggestion;
    private String mAliasToDisplay;
    private String mAlias;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SearchSuggestionInfo that = (SearchSuggestionInfo) o;

        // Two null fields count as equal; a null on only one side makes the objects unequal.
        if (mSearchSuggestion != null ? !mSearchSuggestion.equals(that.mSearchSuggestion) : that.mSearchSuggestion != null) {
            return false;
        }
        if (mAliasToDisplay != null ? !mAliasToDisplay.equals(that.mAliasToDisplay) : that.mAliasToDisplay != null) {
            return false;
        }
        return mAlias != null ? mAlias.equals(that.mAlias) : that.mAlias == null;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals with multiplier 31, so equal objects get
        // equal hashes; for example, all-null fields give 0.
        int result = mSearchSuggestion != null ? mSearchSuggestion.hashCode() : 0;
        result = 31 * result + (mAliasToDisplay != null ? mAliasToDisplay.hashCode() : 0);
        result = 31 * result + (mAlias != null ? mAlias.hashCode() : 0);
        return result;
    }
}
