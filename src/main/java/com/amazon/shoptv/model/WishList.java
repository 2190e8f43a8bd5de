/*
 * Holds a wish list's identity and flags, with value equality over all four fields.
 */
package com.amazon.shoptv.model;

import lombok.Getter;

/**
 * Wish list data object.
 */
public final class WishList {

    /** Identifier of wishlist. */
    public String mListId;

    /** Title of wishlist. */
    @Getter
    public String mListTitle;

    /** Whether wishlist is default. */
    public boolean mIsDefault;

    /**
     * Whether list is marked private.
     */
    @Getter
    public boolean mIsPrivate;

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        WishList wishList = (WishList) obj;
        // Dereferences mListId and mListTitle on this object, so both must be non-null when equals
        // is called.
        return mIsDefault == wishList.mIsDefault
                && mIsPrivate == wishList.mIsPrivate
                && mListId.equals(wishList.mListId)
                && mListTitle.equals(wishList.mListTitle);
    }

    @Override
    public int hashCode() {
        // Combines the same four fields as equals with the 31 multiplier, so equal lists hash
        // alike; the booleans add 1 when true.
        int result = mListId.hashCode();
        result = 31 * result + mListTitle.hashCode();
        result = 31 * result + (mIsDefault ? 1 : 0);
        result = 31 * result + (mIsPrivate ? 1 : 0);
        return result;
    }
}
