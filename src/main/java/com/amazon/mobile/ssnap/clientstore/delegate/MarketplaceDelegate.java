/*
 * Supplies the current marketplace as a Guava Optional that may be absent.
 */
package com.amazon.mobile.ssnap.clientstore.delegate;

import com.google.common.base.Optional;

public interface MarketplaceDelegate {
  Optional<String> getCurrentMarketplace();
}
