package com.amazon.shoptv.platform.metrics;

/**
 * Click Stream hit types.
 * 1. pageHit: A page view.
 * 2. pageTouch: A touch on a page.
 * 3. popUp: Pop up message.
 */
public enum HitType {
    /**
     * The string, not the enum name, is what getHitType passes on to UsageInfo.
     */
    PAGE_HIT("pageHit"),
    PAGE_TOUCH("pageTouch"),
    POP_UP("popUp");

    private String mHitType;

    HitType(String hitType) {
        mHitType = hitType;
    }

    public final String getHitType() {
        return mHitType;
    }
}
