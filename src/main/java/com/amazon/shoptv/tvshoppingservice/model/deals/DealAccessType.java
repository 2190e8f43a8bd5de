package com.amazon.shoptv.tvshoppingservice.model.deals;

/**
 * The various access types for a deal in TVSS SDK.
 */
public enum DealAccessType {
    /**
     * Reordering constants shifts their ordinals; renaming one breaks valueOf lookups by name.
     */
    PRIME_ONLY_LD,
    PRIME_ONLY_DOTD,
    PRIME_ONLY_BD,
    PRIME_EARLY_ACCESS,
    APP_ONLY_LD,
    APP_EARLY_ACCESS
}
