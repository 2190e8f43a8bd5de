/*
 * Maps three data set constants to the lowercase strings that getName returns; for example,
 * RESULTS gives "results".
 */
package com.amazon.searchapp.retailsearch.client;

public enum DataSetName {
  DEFAULT("default"),
  RESULTS("results"),
  REFINEMENTS("refinements")
  ;

  private final String name;

  DataSetName(final String name) {
    this.name = name;
  }

  public final String getName() {
    return name;
  }

}
