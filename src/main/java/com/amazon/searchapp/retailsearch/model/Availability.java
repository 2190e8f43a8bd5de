/*
 * Exposes general and secondary availability as two separate strings.
 */
package com.amazon.searchapp.retailsearch.model;

public interface Availability {
  String getGeneralAvailability();
  String getSecondaryAvailability();
}
