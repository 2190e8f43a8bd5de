/*
 * A java.net CookieManager backed by the WebKit cookie store, so HTTP connections and the web view
 * share one set of cookies. put copies Set-Cookie and Set-Cookie2 response headers into
 * AmazonCookieManager. get builds one Cookie request header from that store. setCookie adds
 * cookies from the app, and every cookie written there or by put is also passed to
 * WebPlatform.checkCookie. Each access holds mSyncLock and syncs AmazonCookieSyncManager.
 */
package com.amazon.shoptv.platform.web;

import com.amazon.android.webkit.AmazonCookieManager;
import com.amazon.android.webkit.AmazonCookieSyncManager;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.URI;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * CookieBridge - Synchronizes cookies between Amazon WebKit and java.net cookie handling
 * </p>
 */
public class CookieBridge extends CookieManager {

    private final AmazonCookieManager mCookieManager;
    private final AmazonCookieSyncManager mCookieSyncManger;
    private final Object mSyncLock;
    private final WebPlatform mWebPlatform;

    CookieBridge(WebPlatform webPlatform) {
        // The superclass store and policy are not used by this class's cookie paths, since put and
        // get are overridden.
        super(null, CookiePolicy.ACCEPT_ALL);
        mWebPlatform = webPlatform;
        mSyncLock = new Object();
        mCookieManager = AmazonCookieManager.getInstance();
        mCookieManager.setAcceptCookie(true);
        mCookieSyncManger = AmazonCookieSyncManager.getInstance();
        mCookieSyncManger.startSync();
    }

    /**
     * Returns true in every case; the synchronized block only waits for a cookie operation in
     * progress to end.
     */
    boolean isReady() {
        synchronized (mSyncLock) {
            // We can consider adding other checks besides just simply existing
        }
        return true;
    }

    /**
     * Each string is stored for domain and checked, and one sync follows the whole batch. An empty
     * array still syncs.
     */
    public void setCookie(String[] cookies, String domain) {
        synchronized (mSyncLock) {
            for (String cookie : cookies) {
                mCookieManager.setCookie(domain, cookie);
                mWebPlatform.checkCookie(cookie);
            }
            mCookieSyncManger.sync();
        }
    }

    public void clearAllCookies() {
        synchronized (mSyncLock) {
            mCookieManager.removeAllCookie();
            mCookieSyncManger.sync();
        }
    }

    /**
     * Stores the Set-Cookie headers of a response in the AmazonCookieManager.
     */
    @Override
    public void put(URI uri, Map<String, List<String>> responseHeaders) throws IOException {
        synchronized (mSyncLock) {
            // Null-check
            if (uri == null || responseHeaders == null) {
                return;
            }

            // Save cookies to cookie store
            String url = uri.toString();
            for (Map.Entry<String, List<String>> entry : responseHeaders.entrySet()) {
                // HttpURLConnection header maps list the status line under a null key, so it is
                // skipped before the name comparisons.
                if (entry.getKey() == null) {
                    continue;
                }
                // Names match case-insensitively, and each value is stored as one cookie under the
                // full request URI.
                if (entry.getKey().equalsIgnoreCase("Set-Cookie")
                        || entry.getKey().equalsIgnoreCase("Set-Cookie2")) {
                    for (String value : entry.getValue()) {
                        mCookieManager.setCookie(url, value);
                        mWebPlatform.checkCookie(value);
                    }
                }
            }
            synchronizeCookies();
        }
    }

    @Override
    public Map<String, List<String>> get(URI uri, Map<String, List<String>> requestHeaders) throws IOException {
        Map<String, List<String>> cookies;

        synchronized (mSyncLock) {
            // Make sure our cookies are in sync.
            synchronizeCookies();

            // Null-check
            if (uri == null || requestHeaders == null) {
                throw new IllegalArgumentException("Argument is null");
            }

            // Save our cookies
            String url = uri.toString();
            cookies = new HashMap<String, List<String>>();
            String appKey = "Cookie";
            // getCookie returns every cookie for the URL as one string, so the map holds at most
            // one Cookie entry with one value. The map is empty when no cookie matches.
            String cookie = mCookieManager.getCookie(url);
            if (cookie != null) {
                cookies.put(appKey, Arrays.asList(cookie));
            }
        }

        return cookies;
    }

    /**
     * WebView cookie bridge does not have its own cookie store, so it does not
     * allow direct access to it.
     */
    @Override
    public CookieStore getCookieStore() {
        throw new UnsupportedOperationException("You cannot work directly with this Cookie Manager");
    }

    private synchronized void synchronizeCookies() {
        mCookieSyncManger.sync();
    }
}
