/*
 * Wraps a shopping-service cart item for the view. The constructor reads each value once from the
 * service object, and getters alone expose them. The constructor also derives a CartItemType from
 * the item's flags, and TVSSCartResponsesMapper uses that type to sort items into sections.
 */
package com.amazon.shoptv.model.cart;

/**
 * Wrapper class for tvss CartItem for use in view
 */
public class CartItem {
    private String mAsin;
    private String mBadgeImageUrl;
    private String mByLine;
    private String mImageUrl;
    private String mItemId;
    private String mOfferId;
    private String mPrice;
    private int mQuantity;
    private String mTitle;
    private boolean mIsSavedItem;
    private boolean mIsQuantityEditable;
    private CartItemType mCartItemType;

    public CartItem(com.amazon.shoptv.tvshoppingservice.model.cart.CartItem cartItem) {
        mAsin = cartItem.getAsin();
        // A missing badge gives a null badge image URL instead of a NullPointerException.
        mBadgeImageUrl = cartItem.getBadge() != null ? cartItem.getBadge().getImageUrl() : null;
        mByLine = cartItem.getByLine();
        mImageUrl = cartItem.getImageUrl();
        mItemId = cartItem.getItemId();
        mOfferId = cartItem.getOfferId();
        mPrice = cartItem.getPrice();
        mQuantity = cartItem.getQuantity();
        mTitle = cartItem.getTitle();
        mIsSavedItem = cartItem.isSavedItem();
        mIsQuantityEditable = cartItem.isQuantityEditable();
        // Derived from the same service item as the copied flags, so the type always agrees with
        // mIsSavedItem.
        mCartItemType = findCartItemTypeTVSS(cartItem);
    }

    public String getAsin() {
        return mAsin;
    }

    public String getByLine() {
        return mByLine;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getItemId() {
        return mItemId;
    }
    public CartItemType getCartItemType() {
        return mCartItemType;
    }

    public String getOfferId() {
        return mOfferId;
    }

    public String getPrice() {
        return mPrice;
    }

    public int getQuantity() {
        return mQuantity;
    }

    public String getTitle() {
        return mTitle;
    }

    public boolean getIsSavedItem() {
        return mIsSavedItem;
    }

    public boolean getIsQuantityEditable() {
        return mIsQuantityEditable;
    }

    /**
     * The saved flag takes precedence: an item that is both saved and not available on TV is
     * SAVED_FOR_LATER, and only an item with neither flag is SHOPPING_CART. Every branch assigns a
     * type, so the result is never null.
     */
    private CartItemType findCartItemTypeTVSS(com.amazon.shoptv.tvshoppingservice.model.cart.CartItem cartItem) {
        CartItemType type = null;

        if (cartItem.isSavedItem()) {
            type = CartItemType.SAVED_FOR_LATER;
        } else if (cartItem.isNotAvailableOnTV()) {
            type = CartItemType.NOT_PURCHASABLE_ON_TV;
        } else {
            type = CartItemType.SHOPPING_CART;
        }
        return type;
    }

    public String getBadgeImageUrl() {
        return mBadgeImageUrl;
    }
}
