/*
 * Maps each search category constant to a fixed identifier string, which callers read back through
 * getCategoryId.
 */
package com.amazon.tv.util;

/**
 * Search category identifiers.
 */
public final class AmazonSearchUtil {

    public enum SearchCategoryId {
        SHOP ("shopping"),
        MUSIC ("music"),
        /**
         * MOVIES and TV share one identifier, as do APPS and GAMES, so an identifier alone cannot
         * tell which constant produced it.
         */
        MOVIES ("movies_tv"),
        TV ("movies_tv"),
        APPS ("apps_games"),
        GAMES ("apps_games"),
        MUSIC_VIDEO ("music_videos");

        private final String mCategoryId;

        private SearchCategoryId(String categoryId) {
            mCategoryId = categoryId;
        }

        public final String getCategoryId() {
            return mCategoryId;
        }
    }
}
