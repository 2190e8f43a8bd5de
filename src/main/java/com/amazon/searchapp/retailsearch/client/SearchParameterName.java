package com.amazon.searchapp.retailsearch.client;

/**
 * Query parameter names of a search request.
 */
public enum SearchParameterName {

  KEYWORDS("k"),
  NODE("n"),
  PAGE_SIZE("page-size");

  private final String name;

  SearchParameterName(final String name) {
    this.name = name;
  }

  /**
   * NODE.getName() returns "n", while name() returns "NODE".
   */
  public final String getName() {
    return name;
  }

}
