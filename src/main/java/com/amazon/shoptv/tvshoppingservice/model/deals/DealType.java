package com.amazon.shoptv.tvshoppingservice.model.deals;

/**
 * The various deal types in TVSS SDK.
 */
public enum DealType {
    /**
     * Reordering types shifts their ordinals; renaming one breaks valueOf lookups by name.
     */
    BEST_DEAL,
    DEAL_OF_THE_DAY,
    LIGHTNING_DEAL
}
