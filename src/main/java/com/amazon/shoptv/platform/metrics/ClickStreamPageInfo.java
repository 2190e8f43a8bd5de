package com.amazon.shoptv.platform.metrics;

/*
 * Page Metric levels for ClickStream Logging.
 * pageType : Page type, detail, customer reviews, wishlist, etc.
 * subPageType : Sub-type of the page.
 * pageTypeId : Id of the page, e.g. the ASIN.
 * pageAction : E.g. AddToWishlist, AddToCart etc.
 * hitType : The type of hit, e.g. pageHit.
 * refMarker : Reference marker.
 */
public class ClickStreamPageInfo {
    /**
     * The page type is stored as its string value, the form UsageInfo receives.
     */
    private final String mPageType;
    private final String mSubPageType, mPageTypeId, mPageAction;
    private final String mRefMarker;
    private final HitType mHitType;

    /**
     * Constructor, a utility class to hold all of the page level metrics info.
     *
     * @param pageType The page type; must not be null.
     * @param subPageType The sub-type of the page.
     * @param pageTypeId The id of the page, e.g. the ASIN.
     * @param pageAction E.g. 'AddToWishlist', 'AddToCart' etc.
     * @param hitType The type of hit, e.g. pageHit, pageTouch, popUp.
     * @param refMarker The reference marker for tracking
     */
    public ClickStreamPageInfo(PageType pageType, String subPageType, String pageTypeId,
            String pageAction, HitType hitType,
            String refMarker) {
        // Only pageType is checked. Every other argument may be null.
        if (pageType == null) {
            throw new IllegalArgumentException("pageType cannot be null");
        }
        mPageType = pageType.getValue();
        mSubPageType = subPageType;
        mPageTypeId = pageTypeId;
        mPageAction = pageAction;
        mHitType = hitType;
        mRefMarker = refMarker;
    }

    public String getPageType() {
        return mPageType;
    }

    public String getSubPageType() {
        return mSubPageType;
    }

    public String getPageTypeId() {
        return mPageTypeId;
    }

    public String getPageAction() {
        return mPageAction;
    }

    /**
     * A null hit type reads as an empty string, never as null.
     */
    public String getHitType() {
        return mHitType == null ? "" : mHitType.getHitType();
    }

    public String getRefMarker() {
        return mRefMarker;
    }
}
