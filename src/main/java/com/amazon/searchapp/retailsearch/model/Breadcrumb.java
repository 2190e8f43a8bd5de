/*
 * Declares no methods, so implementing it places no obligations on a class.
 */
package com.amazon.searchapp.retailsearch.model;

public interface Breadcrumb {
}
