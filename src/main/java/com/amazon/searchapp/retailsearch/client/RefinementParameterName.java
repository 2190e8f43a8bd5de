/*
 * Maps two refinement constants to short parameter names: KEYWORDS gives "k" and NODE gives "n".
 */
package com.amazon.searchapp.retailsearch.client;

public enum RefinementParameterName {

  KEYWORDS("k"),
  NODE("n");

  private final String name;

  private RefinementParameterName(final String name) {
    this.name = name;
  }

  public final String getName() {
    return name;
  }

}
