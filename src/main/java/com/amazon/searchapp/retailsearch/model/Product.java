/*
 * Describes one item through getters only: offer id, ASIN, title, byline and brand strings, plus
 * nested Image, Prices, Ratings, Shipping, Availability and Airstream views.
 */
package com.amazon.searchapp.retailsearch.model;

public interface Product {
  String getOfferId();
  Image getImage();
  String getByLine();
  String getTvSeasonAsin();
  String getTitle();
  AirstreamProduct getAirstream();
  String getBrandName();
  Availability getAvailability();
  Shipping getShipping();
  String getAsin();
  Prices getPrices();
  Ratings getRatings();
}
