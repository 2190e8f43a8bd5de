package com.amazon.shoptv.platform;

/**
 * Interface for notifying the applicable components of changes in marketplace preferences.
 */
public interface MarketplaceChangedEvent {

}
