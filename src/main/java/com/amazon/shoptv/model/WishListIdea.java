package com.amazon.shoptv.model;

/**
 * Wish list Item 'Idea' data object.
 */
public final class WishListIdea {
    /** Title of idea. */
    public final String mTitle;

    /**
     * Constructor to create an instance of WishListIdea.
     *
     * @param title Title of idea.
     */
    public WishListIdea(final String title) {
        // An idea carries only a title. WishListItem supplies its image from a string resource.
        this.mTitle = title;
    }
}
