/*
 * Empty type with no methods; implementing it requires nothing of a class.
 */
package com.amazon.searchapp.retailsearch.model;

public interface DisplaySettings {
}
