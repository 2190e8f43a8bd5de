package com.amazon.shoptv.platform.web;

import android.content.Context;

import com.amazon.android.webkit.AmazonCookieSyncManager;
import com.amazon.android.webkit.AmazonWebKitFactories;
import com.amazon.android.webkit.AmazonWebView;
import com.amazon.shoptv.platform.util.EventNotifierBase;

import java.net.CookieHandler;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Platform capabilities provided by the AmazonWebKit framework, currently web cookie storage and
 * tracking of the global session identifier.
 * <p>
 * Most of this class' API blocks until {@link #start()} has been invoked.
 */
@Singleton
public class WebPlatform extends EventNotifierBase<SessionChangedEvent> {
    @Inject Context mContext;

    private CookieBridge mCookieBridge;
    private Pattern mSessionCookieMatcher;
    private String mSessionId = null;

    /**
     * The latch lives in an enum constant, so it is shared by the whole process rather than owned
     * by one WebPlatform instance.
     */
    private enum State {
        INSTANCE;
        CountDownLatch mStarted = new CountDownLatch(1);
    }

    /**
     * Initialize the web framework for use.
     */
    public void start() {
        // A count of zero means start() has already finished, so a second call throws instead of
        // initializing again.
        if (State.INSTANCE.mStarted.getCount() == 0) {
            throw new IllegalStateException(".start() must only be invoked once during application start");
        }
        // initialize web factory support
        AmazonWebKitFactories.getDefaultFactory().initialize(mContext);

        AmazonCookieSyncManager.initialize(mContext);

        // Captures the value after "session-id", with optional spaces around '=', up to the next
        // ';'. For example, "session-id = 123-45; path=/" yields "123-45".
        mSessionCookieMatcher = Pattern.compile("session\\-id\\s*=\\s*([^;]+)");
        mCookieBridge = new CookieBridge(this);
        // Installed as the process-wide default CookieHandler, so java.net cookie handling goes
        // through the bridge.
        CookieHandler.setDefault(mCookieBridge);

        // Counted down last, so threads released from await() see the bridge and the pattern
        // already assigned.
        State.INSTANCE.mStarted.countDown();
    }

    /**
     * Get the current global session identifier from the shared set of session cookies, if it has
     * been set. Note that this can be null for unauthenticated sessions even if the session is ready.
     *
     * @return The session identifier, or null if not present
     */
    public String getSessionId() {
        // This does not wait for start(). It returns null until a session cookie has been seen.
        return mSessionId;
    }

    /**
     * Add cookies to the global set of session cookies
     *
     * @param nameAndValues The cookie specification
     * @param origin The cookie origin
     */
    public void setCookies(String[] nameAndValues, String origin) {
        // Blocks the caller until start() has run.
        await();
        mCookieBridge.setCookie(nameAndValues, origin);
    }

    /**
     * Clear the current session's cookies. This may remove the user's authentication.
     */
    public void clearAllCookies() {
        await();
        mCookieBridge.clearAllCookies();
    }

    /**
     * Initialize the given web view for use with the application's session
     *
     * @param webView The web view
     */
    void initalize(WebView webView) {
        await();
        mCookieBridge.isReady();
    }

    /**
     * Initialize the given async web view for use with the application's session
     *
     * @param webView The web view
     */
    void initalize(AmazonWebView webView) {
        await();
        mCookieBridge.isReady();
    }

    /**
     * Check whether the given cookie affects the current global session state, and notify clients
     * if so
     *
     * @param cookieString The cookie set as a String
     */
    void checkCookie(String cookieString) {
        // Requires start() to have run, because the pattern is assigned there.
        Matcher matcher = mSessionCookieMatcher.matcher(cookieString);
        // find() uses the first session-id in the string. A string without one leaves the session
        // unchanged.
        if (matcher.find()) {
            String session = matcher.group(1);
            // Listeners are notified only when the value changes. Seeing the same id again sends
            // nothing.
            if (mSessionId == null || !mSessionId.equals(session)) {
                mSessionId = session;
                sendNotification(true);
            }
        }
    }

    @Override
    public void onEventNotification(SessionChangedEvent listener) {
        listener.onSessionChanged();
    }

    /**
     * Private utility method to be used as a pre-requisite for most of this class' API to ensure
     * that the WebPlatform's state is fully ready for use. This state is signaled by {@link #start()}.
     *
     * @throws RuntimeException if interrupted.
     *
     * @see State
     */
    private void await() {
        try {
            // Once the count is zero this returns immediately, so calls after start() do not
            // block.
            State.INSTANCE.mStarted.await();
        } catch (InterruptedException ex) {
            // The interruption is rethrown unchecked so callers need not declare it.
            throw new RuntimeException(ex);
        }
    }
}
