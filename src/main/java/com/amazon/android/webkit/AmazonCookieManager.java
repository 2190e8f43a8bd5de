package com.amazon.android.webkit;

import android.webkit.CookieManager;

/**
 * The cookie store shared by every web view of the process, backed by the platform's
 * {@link CookieManager}.
 */
public final class AmazonCookieManager {
    private static final AmazonCookieManager INSTANCE = new AmazonCookieManager();

    private AmazonCookieManager() {
    }

    public static AmazonCookieManager getInstance() {
        return INSTANCE;
    }

    public void setAcceptCookie(boolean accept) {
        CookieManager.getInstance().setAcceptCookie(accept);
    }

    /**
     * @param url the URL (or bare domain) the cookie belongs to
     * @param value a Set-Cookie header value
     */
    public void setCookie(String url, String value) {
        CookieManager.getInstance().setCookie(url, value);
    }

    /**
     * @return the Cookie header value for the URL, or null if no cookie matches
     */
    public String getCookie(String url) {
        return CookieManager.getInstance().getCookie(url);
    }

    @SuppressWarnings("deprecation")
    public void removeAllCookie() {
        CookieManager.getInstance().removeAllCookie();
    }
}
