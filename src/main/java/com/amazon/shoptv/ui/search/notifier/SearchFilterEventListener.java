/*
 * Declares a listener type with no methods, so implementers need nothing.
 */
package com.amazon.shoptv.ui.search.notifier;

public interface SearchFilterEventListener {
}
