package com.amazon.android.webkit;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.Rect;
import android.net.http.SslCertificate;
import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import java.util.Map;

/**
 * A wrapper class for the webkit handler.
 */
public abstract class AmazonWebViewDelegate {

    /** The amazon web view associated with this delegate. */
    private final AmazonWebView view;

    /** The override for on touch event. */
    private View.OnTouchListener onTouchListenerOverride = null;

    /** The listener that is informed of an over scroll by. */
    private AmazonOverScrollByListener overScrollByListener = null;

    /** The listener that is informed of the on scroll changed events. */
    private AmazonOnScrollChangedListener onScrollChangedListener = null;

    /** The listener that is notified whenever a request to load a URL is triggered. */
    private AmazonWebView.OnUrlLoadRequestedListener onUrlLoadRequestedListener = null;

    /** Listener for when scrolling occurs. */
    private AmazonOnScrollingListener onScrollingListener;

    /** The url that is being loaded by the WebView. */
    private String loadingUrl = null;

    /**
     * Constructor.
     *
     * @param view the amazon web view using this delegate.
     */
    public AmazonWebViewDelegate(AmazonWebView view) {
        // The view is kept for the life of the delegate and is the object handed to the touch
        // override and the URL-load listener. It is not checked for null.
        this.view = view;
    }

    /* AmazonDelegate implementation begin. */

    /**
     * Sets the on touch event override, which is consulted by onWebViewTouchEvent.
     *
     * @param l the on touch listener.
     */
    protected void setOnTouchOverride(View.OnTouchListener l) {
        // Only one override is held; a later call replaces the earlier one. Passing null turns the
        // override off, so onWebViewTouchEvent then returns false.
        onTouchListenerOverride = l;
    }

    /**
     * A listener to have an on over scroll event.
     *
     * @param amazonOverScrollByListener the listener for when on over scroll occurs.
     */
    protected void setOnOverscrollByListener(AmazonOverScrollByListener amazonOverScrollByListener) {
        // Only one over-scroll listener is held; a later call replaces it, and null stops
        // delivery.
        this.overScrollByListener = amazonOverScrollByListener;
    }

    /**
     * A listener to have an on scroll changed events.
     *
     * @param amazonOnScrollChangedListener the on scroll changed listener for when scroll changed occurs.
     */
    protected void setOnScrollChangedListener(AmazonOnScrollChangedListener amazonOnScrollChangedListener) {
        // Only one scroll-changed listener is held; a later call replaces it, and null stops
        // delivery.
        this.onScrollChangedListener = amazonOnScrollChangedListener;
    }

    /**
     * A listener to have a callback when a URL load is requested.
     *
     * @param amazonOnUrlLoadRequestedListener the URL load requested listener.
     */
    protected void setOnUrlLoadRequested(AmazonWebView.OnUrlLoadRequestedListener amazonOnUrlLoadRequestedListener) {
        // Only one URL-load listener is held; a later call replaces it, and null stops delivery.
        this.onUrlLoadRequestedListener = amazonOnUrlLoadRequestedListener;
    }

    /**
     * Listener for an on scrolling event.
     *
     * @param onScrollingListener the listener for the on scrolling event.
     */
    protected void setOnScrollingListener(AmazonOnScrollingListener onScrollingListener) {
        // Only one scrolling listener is held; a later call replaces it, and null stops delivery.
        this.onScrollingListener = onScrollingListener;
    }

    /**
     * Get the URL that the web view is currently loading.
     *
     * @return the URL the web view is attempting to load or the current URL.
     */
    protected String getLoadingUrl() {
        // A recorded pending URL wins over the view's current URL. Nothing in this class clears
        // loadingUrl, so the value stays until setLoadingUrl is called again.
        return loadingUrl != null ? loadingUrl : getUrl();
    }

    /**
     * Set the current loading URL.
     *
     * @param loadingUrl the url that is to be loaded.
     */
    protected void setLoadingUrl(String loadingUrl) {
        // Passing null restores the fallback, so getLoadingUrl reports getUrl() again.
        this.loadingUrl = loadingUrl;
    }

    /**
     * Whenever a touch event happens, there should be a way to handle it in the web view.
     *
     * @param event the MotionEvent to be handled.
     *
     * @return true if this listener can handle the event otherwise false.
     */
    protected boolean onWebViewTouchEvent(MotionEvent event) {
        if (onTouchListenerOverride != null) {
            // The override receives the AmazonWebView, not this delegate. Its return value decides
            // whether the event counts as consumed.
            return onTouchListenerOverride.onTouch(view, event);
        }
        // Without an override the event is reported as not consumed, leaving it to other handling.
        return false;
    }

    /**
     * Whenever an over scroll is performed on the screen delta or otherwise.
     *
     * @param deltaX change in X scroll value.
     * @param deltaY change in Y scroll value.
     * @param scrollX current X scroll value.
     * @param scrollY current Y scroll value.
     * @param scrollRangeX X range value scrolled.
     * @param scrollRangeY Y range value scrolled.
     * @param maxOverScrollX maximum out of bounds X position.
     * @param maxOverScrollY maximum out of bounds Y position.
     * @param isTouchEvent true if scroll was instigated by a touch event.
     */
    protected void onWebViewOverScrollBy(int deltaX, int deltaY, int scrollX, int scrollY,
                                         int scrollRangeX, int scrollRangeY, int maxOverScrollX,
                                         int maxOverScrollY, boolean isTouchEvent) {
        // The listener only observes the over-scroll. Nothing is returned, so it cannot change or
        // cancel the scroll. Without a listener the event is dropped.
        if (overScrollByListener != null) {
            overScrollByListener.onOverScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX,
                    scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
        }
    }

    /**
     * A default implementation of on scroll changed for the web view.
     *
     * @param newScrollX the new scroll X value.
     * @param newScrollY the new scroll Y value.
     */
    protected void onWebViewScrollChanged(int newScrollX, int newScrollY) {
        // Without a listener the new scroll position is dropped.
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(newScrollX, newScrollY);
        }
    }

    /**
     * A default implementation for when a URL load has been requested.
     *
     * @param url the url being requested.
     */
    protected void onUrlLoadRequested(String url) {
        if (onUrlLoadRequestedListener != null) {
            // Listeners are given the AmazonWebView, not the delegate. The URL is passed on
            // unchanged, including null.
            onUrlLoadRequestedListener.urlLoadRequested(this.view, url);
        }
    }

    /**
     * Invoked whenever a scroll event is detected.
     *
     * @param dx delta x
     * @param dy delta y
     * @param scrollX x coordinate of pixels scrolled
     * @param scrollY y coordinate of pixels scrolled
     */
    protected void onWebViewScrolling(int dx, int dy, int scrollX, int scrollY) {
        // Without a listener the scrolling event is dropped.
        if (onScrollingListener != null) {
            onScrollingListener.onScrolling(dx, dy, scrollX, scrollY);
        }
    }

    /**
     * Get the associated AmazonWebView.
     *
     * @return the got web view.
     */
    protected AmazonWebView getWebView() {
        // This returns the same instance given to the constructor for the delegate's whole life.
        return view;
    }

    /**
     * Get the MIME type for this view.
     *
     * @return the MIME type.
     */
    protected String getMimeType() {
        // This is a fixed generic default for every delegate that does not override it.
        return "application/octet-stream";
    }

    /* Basic AmazonDelegate methods. */

    protected abstract void addJavascriptInterface(Object object, String name);

    /**
     * Each abstract method below must be supplied by a concrete delegate for the underlying
     * engine.
     */
    protected abstract boolean canGoBack();

    protected abstract boolean canGoBackOrForward(int steps);

    protected abstract boolean canGoForward();

    protected abstract boolean canScrollHorizontally(int direction);

    protected abstract boolean canScrollVertically(int direction);

    protected abstract boolean canZoomIn();

    protected abstract boolean canZoomOut();

    protected abstract Picture capturePicture();

    protected abstract void capturePicture(int width, int height, int scale, AmazonPictureReadyListener listener);

    public abstract void capturePicture(int x, int y, int width, int height, int scale, AmazonPictureReadyListener listener);

    protected abstract void clearCache(boolean includeDiskFiles);

    protected abstract void clearFormData();

    protected abstract void clearHistory();

    protected abstract void clearMatches();

    protected abstract void clearSslPreferences();

    protected abstract void clearView();

    protected abstract void computeScroll();

    protected abstract AmazonWebBackForwardList copyBackForwardList();

    protected abstract void debugDump();

    protected abstract void destroy();

    protected abstract void documentHasImages(Message responseMsg);

    protected abstract void dumpDisplayTree();

    protected abstract void dumpDomTree(boolean toFile);

    protected abstract void dumpRenderTree(boolean toFile);

    protected abstract void dumpV8Counters();

    protected abstract void exitFullscreen();

    protected abstract int findAll(String find);

    protected abstract void findAllAsync(String find);

    protected abstract void findNext(boolean forward);

    protected abstract void flingScroll(int vx, int vy);

    protected abstract void freeMemory();

    protected abstract SslCertificate getCertificate();

    protected abstract int getContentHeight();

    protected abstract Bitmap getFavicon();

    protected abstract AmazonWebView.HitTestResult getHitTestResult();

    protected abstract String[] getHttpAuthUsernamePassword(String host, String realm);

    protected abstract String getOriginalUrl();

    protected abstract int getProgress();

    protected abstract float getScale();

    protected abstract int getScrollBarStyle();

    protected abstract AmazonWebSettings getSettings();

    protected abstract int getSolidColor();

    protected abstract String getTitle();

    protected abstract String getTouchIconUrl();

    protected abstract String getUrl();

    protected abstract int getVerticalScrollOffset();

    protected abstract void goBack();

    protected abstract void goBackOrForward(int steps);

    protected abstract void goForward();

    protected abstract void invokeZoomPicker();

    protected abstract boolean isHorizontalScrollBarEnabled();

    protected abstract boolean isPrivateBrowsingEnabled();

    protected abstract boolean isVerticalScrollBarEnabled();

    protected abstract void loadData(String data, String mimeType, String encoding);

    protected abstract void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding,
                                                String historyUrl);

    protected abstract void loadUrl(String url);

    protected abstract void loadUrl(String url, Map<String, String> additionalHttpHeaders);

    protected abstract void loadWebArchive(String webArchivePath);

    protected abstract void notifyFindDialogDismissed();

    protected abstract InputConnection onCreateInputConnection(EditorInfo outAttrs);

    protected abstract void onInitializeAccessibilityEvent(AccessibilityEvent event);

    protected abstract void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info);

    protected abstract void onPause();

    protected abstract void onResume();

    protected abstract boolean onTouchEvent(MotionEvent rawEvent);

    protected abstract void onWindowFocusChanged(boolean hasFocus);

    protected abstract boolean overlayHorizontalScrollbar();

    protected abstract boolean overlayVerticalScrollbar();

    protected abstract boolean pageDown(boolean bottom);

    protected abstract boolean pageUp(boolean bottom);

    protected abstract void pauseTimers();

    protected abstract boolean performAccessibilityAction(int action, Bundle arguments);

    protected abstract boolean performLongClick();

    protected abstract void postUrl(String url, byte[] postData);

    protected abstract void reload();

    protected abstract void removeJavascriptInterface(String name);

    protected abstract boolean requestFocus(int direction, Rect previouslyFocusedRect);

    protected abstract void requestFocusNodeHref(Message hrefMsg);

    protected abstract void requestImageRef(Message msg);

    protected abstract AmazonWebBackForwardList restoreState(Bundle inState);

    protected abstract void resumeTimers();

    protected abstract void savePassword(String host, String username, String password);

    protected abstract void saveState(Bundle outState);

    protected abstract void saveWebArchive(String filename);

    protected abstract void saveWebArchive(String basename, boolean autoname, AmazonValueCallback<String> callback);

    protected abstract void setBackgroundColor(int color);

    protected abstract void setCertificate(SslCertificate certificate);

    protected abstract void setContentDescription(CharSequence contentDescription);

    protected abstract void setDownloadDelegate(AmazonDownloadDelegate delegate);

    protected abstract void setDownloadListener(AmazonDownloadListener listener);

    protected abstract void setFindIsUp(boolean value);

    protected abstract void setFindListener(AmazonFindListener listener);

    protected abstract void setHorizontalScrollBarEnabled(boolean enabled);

    protected abstract void setHorizontalScrollbarOverlay(boolean overlay);

    protected abstract void setHttpAuthUsernamePassword(String host, String realm, String username, String password);

    protected abstract void setInitialScale(int scaleInPercent);

    protected abstract boolean setLayerType(int layerType, Paint paint);

    /**
     * This is a no-op by default, so layout params reach the engine only if a subclass overrides
     * it.
     */
    protected void setLayoutParams(ViewGroup.LayoutParams params) {}

    protected abstract void setMapTrackballToArrowKeys(boolean setMap);

    protected abstract void setNetworkAvailable(boolean networkUp);

    protected abstract void setNetworkType(String type, String subtype);

    protected abstract void setOnKeyListener(View.OnKeyListener listener);

    protected abstract void setOnTouchListener(View.OnTouchListener listener);

    protected abstract void setOverScrollMode(int overScrollMode);

    protected abstract void setScrollBarStyle(int scrollBarStyle);

    protected abstract void setSelectPopupHandler(AmazonSelectPopupHandler handler);

    protected abstract void setVerticalScrollBarEnabled(boolean enabled);

    protected abstract void setVerticalScrollbarOverlay(boolean overlay);

    protected abstract void setWebBackForwardListClient(AmazonWebBackForwardListClient client);

    protected abstract void setWebChromeClient(AmazonWebChromeClient client);

    protected abstract void setWebViewClient(AmazonWebViewClient client);

    protected abstract boolean shouldDelayChildPressedState();

    protected abstract boolean showFindDialog(String text, boolean showIme);

    protected abstract void stopLoading();

    protected abstract boolean zoomIn();

    public abstract boolean zoomOut();

    /**
     * This always throws unless a subclass overrides it, so callers must be ready for
     * UnsupportedOperationException.
     */
    protected void scrollBy(int x, int y) {
        throw new UnsupportedOperationException();
    }

    /**
     * This always throws unless a subclass overrides it.
     */
    protected void setZOrderOverlay(boolean overlay) {
        throw new UnsupportedOperationException();
    }

    /**
     * This always throws unless a subclass overrides it, so no boolean is ever returned from this
     * base version.
     */
    protected boolean print() {
        throw new UnsupportedOperationException();
    }

    /* AmazonDelegate implementation end. */
}
