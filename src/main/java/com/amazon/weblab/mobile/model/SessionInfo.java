/*
 * Holds the session and marketplace IDs that ServiceProxy copies into the body of every request,
 * next to the customer's directed ID.
 */
package com.amazon.weblab.mobile.model;

/**
 * The session and marketplace treatments are assigned for.
 */
public class SessionInfo {
    private final String mSessionId;
    private final String mMarketplaceId;

    public SessionInfo(String sessionId, String marketplaceId) {
        mSessionId = sessionId;
        mMarketplaceId = marketplaceId;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public String getMarketplaceId() {
        return mMarketplaceId;
    }
}
