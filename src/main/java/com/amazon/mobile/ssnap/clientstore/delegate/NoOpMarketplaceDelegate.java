/*
 * Reports no current marketplace by always returning Optional.absent().
 */
package com.amazon.mobile.ssnap.clientstore.delegate;

import com.google.common.base.Optional;

public class NoOpMarketplaceDelegate implements MarketplaceDelegate {

  @Override public Optional<String> getCurrentMarketplace() {
    return Optional.absent();
  }

}
