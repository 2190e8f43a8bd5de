package com.amazon.shoptv.tvshoppingservice.model.legalinfo;

/**
 * This enum represents the different types of LegalInfo.
 */
public enum LegalInfoType {
    /**
     * Reordering types shifts their ordinals; renaming one breaks valueOf lookups by name.
     */
    PRIVACY_NOTICE,
    CONDITION_OF_USE,
    LICENSING_NOTICE,
    ABOUT_SHOPPING_CART
}
