package com.amazon.shoptv.externalapi.searchcompletion.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Represents the Java object constructed containing the top level list of all the search suggestions.
 * Deserialized with Gson. Used {@link SerializedName} to map field names in the json to different field names
 * in the Java object.
 */
public class SearchSuggestionResponse {
    /**
     * Stays null when the JSON has no "suggestions" key, and getSearchSuggestions then returns
     * null.
     */
    @SerializedName("suggestions")
    private List<SearchSuggestion> mSearchSuggestions;

    public List<SearchSuggestion> getSearchSuggestions() {
        return mSearchSuggestions;
    }
}
