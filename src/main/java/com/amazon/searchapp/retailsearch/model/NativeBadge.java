/*
 * Empty type with no methods; implementing it places no obligations on a class.
 */
package com.amazon.searchapp.retailsearch.model;

public interface NativeBadge {
}
