/*
 * Holds one recommendation's display text, image URLs, rank and launch intent, with the content
 * bitmap and rank settable later. Identity rests on the launch intent alone: equals and hashCode
 * use the intent's filter comparison, which ignores extras and flags. Items with different titles
 * or ranks but matching intents are therefore equal and act as one cache key.
 */
package com.amazon.shoptv.platform.ftvos.notification.recommendation;

import android.content.Intent;
import android.graphics.Bitmap;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
public class ContentRecommendationItem {

    @Getter
    private final String mAsin = null;
    @Getter
    private final String mTitle;
    @Getter
    private final String mSubTitle;
    @Getter
    private final String mTileImageUrl;
    @Getter
    private final String mHeroImageUrl;
    @Getter
    private final String mRecommendationId;
    @Getter
    private final Intent mIntentToLaunch;
    @Getter
    @Setter
    private Bitmap mContentImageBitmap;
    @Getter
    @Setter
    private int mRank;

    public ContentRecommendationItem(final String title,
                                     final String subTitle,
                                     final String tileImageUrl,
                                     final String heroImageUrl,
                                     final String recommendationId,
                                     final int rank,
                                     final Intent intentToLaunch) {
        mTitle = title;
        mSubTitle = subTitle;
        mTileImageUrl = tileImageUrl;
        mHeroImageUrl = heroImageUrl;
        mRecommendationId = recommendationId;
        mRank = rank;
        mIntentToLaunch = intentToLaunch;
    }

    /**
     * Copies every constructor value and wraps the intent in a new Intent, so changes to the
     * copy's intent do not reach the original; the content bitmap is not copied and stays null on
     * the copy.
     */
    public static ContentRecommendationItem shallowCopy(final ContentRecommendationItem item) {
        return new ContentRecommendationItem(
                item.getTitle(),
                item.getSubTitle(),
                item.getTileImageUrl(),
                item.getHeroImageUrl(),
                item.getRecommendationId(),
                item.getRank(),
                new Intent(item.getIntentToLaunch())
        );
    }

    @Override
    public boolean equals(final Object obj) {
        // Also returns false for null.
        if (!(obj instanceof ContentRecommendationItem)) {
            return false;
        }
        final ContentRecommendationItem contentRecommendationItem = (ContentRecommendationItem) obj;
        return mIntentToLaunch.filterEquals(contentRecommendationItem.mIntentToLaunch);
    }

    @Override
    public int hashCode() {
        return mIntentToLaunch.filterHashCode();
    }
}
