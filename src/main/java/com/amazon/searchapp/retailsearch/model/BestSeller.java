/*
 * Declares no methods, so implementing it adds no obligations to a class.
 */
package com.amazon.searchapp.retailsearch.model;

public interface BestSeller {
}
