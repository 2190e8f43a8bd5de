/*
 * Declares no methods; any class may implement it without adding members.
 */
package com.amazon.searchapp.retailsearch.model;

public interface EditionsMetadata {}
