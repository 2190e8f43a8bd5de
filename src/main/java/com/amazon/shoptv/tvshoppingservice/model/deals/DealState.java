package com.amazon.shoptv.tvshoppingservice.model.deals;

/**
 * The various deal states in TVSS SDK.
 */
public enum DealState {
    /**
     * Reordering states shifts their ordinals; renaming one breaks valueOf lookups by name.
     */
    AVAILABLE,
    UPCOMING,
    WAITLIST,
    RESERVED,
    WAITLISTFULL,
    EXPIRED,
    SOLDOUT,
    SUPPRESSED
}
