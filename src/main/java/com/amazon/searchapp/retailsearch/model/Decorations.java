/*
 * Declares no methods, so implementing it requires nothing of a class.
 */
package com.amazon.searchapp.retailsearch.model;

public interface Decorations {
}
