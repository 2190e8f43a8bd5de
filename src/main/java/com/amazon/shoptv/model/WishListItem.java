/*
 * Wraps one wish-list entry as a carousel item, classifying it once as a product, a 'Wish For
 * Anything' item or an idea. Only the payload object for that type is non-null.
 * getCarouselImageUrl and getAsin branch on the stored type. Equality and hashing use only the
 * list item ID, so entries with the same ID match whatever their type or parent list.
 */
package com.amazon.shoptv.model;

import android.content.Context;

import com.amazon.mshop.json.model.ListItem;
import com.amazon.shoptv.R;
import com.amazon.shoptv.ui.launcher.components.TVCarouselItem;

/**
 * Wish list item data object.
 */
public final class WishListItem implements TVCarouselItem {

    /**
     * Parent wish list.
     */
    public final WishList mWishList;

    /**
     * Identifier of item.
     */
    public final String mListItemId;

    /** Wish list item type.  */
    public enum ItemType {
        /** Actual product.  */
        PRODUCT,
        /** 'Wish For Anything' item.  */
        WISH_FOR_ANYTHING,
        /** Idea item.  */
        IDEA
    }

    /** Type of the item. */
    public final ItemType mItemType;

    /** Optional product object. */
    public Product mProduct;

    /** Optional 'Wish For Anything' object. */
    public WishForAnything mWfaItem;

    /** Optional idea object. */
    public WishListIdea mIdeaItem;

    /**
     * Constructor to create an instance of WishListItem.
     *
     * @param wishList Parent wish list.
     * @param listItem {@link ListItem} data object.
     */
    public WishListItem(final WishList wishList, final ListItem listItem) {
        this.mWishList = wishList;

        this.mListItemId = listItem.getListItemId();

        // Determine type of item.
        if (listItem.getBasicProduct() != null) {
            // A basic product takes priority, so an entry that also has a title and a URL still
            // counts as a product.
            this.mItemType = ItemType.PRODUCT;
        } else if (listItem.getTitle() != null && listItem.getProductUrl() != null) {
            // Both a title and a product URL are required; a title alone falls through to IDEA, as
            // does an entry with neither.
            this.mItemType = ItemType.WISH_FOR_ANYTHING;
        } else {
            this.mItemType = ItemType.IDEA;
        }

        // Set object associated with item type.
        switch (this.mItemType) {
        // Every branch nulls the two other payloads, so only the object matching mItemType is set.
        case PRODUCT:
            mProduct = new Product(null, listItem.getBasicProduct(),
                    listItem.getBasicOffer(), true);
            this.mWfaItem = null;
            this.mIdeaItem = null;
            break;
        case WISH_FOR_ANYTHING:
            mProduct = null;
            this.mWfaItem = new WishForAnything(listItem.getTitle(), listItem.getImageUrl(),
                    listItem.getSiteDomain());
            this.mIdeaItem = null;
            break;
        case IDEA:
            mProduct = null;
            this.mWfaItem = null;
            this.mIdeaItem = new WishListIdea(listItem.getTitle());
            break;
        default:
            break;
        }
    }

    @Override
    public String getCarouselImageUrl(final Context context) {
        String imageUrlString = null;
        switch (this.mItemType) {
            case PRODUCT:
                // Products get their own carousel URL; 'Wish For Anything' items return their
                // stored URL unformatted; ideas share one string resource.
                imageUrlString = mProduct.getCarouselImageUrl(context);
                break;
            case WISH_FOR_ANYTHING:
                // The image URL field is package-private in WishForAnything, so this read works
                // only because both classes share a package.
                imageUrlString = this.mWfaItem.mImageUrl;
                break;
            case IDEA:
                imageUrlString = context.getResources().getString(R.string.wish_list_idea_imageurl);
                break;
            default:
            break;
        }

        return imageUrlString;
    }

    @Override
    public String getAsin() {
        // Non-product entries have no ASIN and return null.
        return (this.mItemType == ItemType.PRODUCT && mProduct != null) ? mProduct.getAsin() : null;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // The hash depends only on the item ID, matching equals; a null ID gives 31 * 1 + 0 = 31.
        result = prime
                * result
                + ((this.mListItemId == null)
                        ? 0
                        : this.mListItemId.hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        WishListItem other = (WishListItem) obj;
        // Two items with null IDs are treated as equal.
        if (this.mListItemId == null) {
            if (other.mListItemId != null) {
                return false;
            }
        } else if (!this.mListItemId.equals(other.mListItemId)) {
            return false;
        }
        return true;
    }
}
