package com.amazon.searchapp.retailsearch.client.airstream;

/**
 * Category filter of an airstream request; getValue is what the request sends.
 */
public enum AirstreamFilter {
  WOMENS("womens"),
  MENS("mens"),
  HOME("home");

  private final String value;

  AirstreamFilter(final String value) {
    this.value = value;
  }

  public final String getValue() {
    return value;
  }
}
