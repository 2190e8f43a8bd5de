/*
 * Empty type that Locations collects in the list passed to setDomains.
 */
package com.amazon.searchapp.retailsearch.model;

public interface Domain {}
