/*
 * Maps the engine-neutral delegate calls onto one platform WebView, which the constructor builds
 * and adds as a full-size child of the AmazonWebView. Settings come from one AndroidWebSettings
 * wrapper made at construction. Page-load events reach the AmazonWebViewClient through an
 * anonymous platform WebViewClient, and the archive callback is bridged between the two callback
 * types. Most other methods pass their arguments straight to the platform view and return its
 * result, and the rest throw.
 */
package com.amazon.android.webkit.android;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.Rect;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.amazon.android.webkit.AmazonDownloadDelegate;
import com.amazon.android.webkit.AmazonDownloadListener;
import com.amazon.android.webkit.AmazonFindListener;
import com.amazon.android.webkit.AmazonPictureReadyListener;
import com.amazon.android.webkit.AmazonSelectPopupHandler;
import com.amazon.android.webkit.AmazonSslErrorHandler;
import com.amazon.android.webkit.AmazonValueCallback;
import com.amazon.android.webkit.AmazonWebBackForwardList;
import com.amazon.android.webkit.AmazonWebBackForwardListClient;
import com.amazon.android.webkit.AmazonWebChromeClient;
import com.amazon.android.webkit.AmazonWebSettings;
import com.amazon.android.webkit.AmazonWebView;
import com.amazon.android.webkit.AmazonWebViewClient;
import com.amazon.android.webkit.AmazonWebViewDelegate;

import java.util.Map;

/**
 * Runs an {@link AmazonWebView} on a platform {@link WebView} that fills it. Calls the platform
 * engine has no counterpart for throw UnsupportedOperationException.
 */
@SuppressWarnings("deprecation")
public class AndroidWebViewDelegate extends AmazonWebViewDelegate {
    /**
     * This platform view is owned by this delegate. It is created once in the constructor and
     * stays a child of the AmazonWebView.
     */
    private final WebView mWebView;
    /**
     * This wrapper is made once around mWebView's own settings, so getSettings returns the same
     * object on every call.
     */
    private final AndroidWebSettings mSettings;

    /**
     * Order matters here: the platform view must exist before its settings can be wrapped, and it
     * is added to the AmazonWebView last. The privateBrowsing flag is fixed at this point and is
     * read back later by isPrivateBrowsingEnabled.
     */
    public AndroidWebViewDelegate(AmazonWebView view, int defStyle, boolean privateBrowsing) {
        super(view);
        // A defStyle of 0 means no style was given, so android.R.attr.webViewStyle is used
        // instead, and any non-zero attribute passes through unchanged. The null AttributeSet
        // means no XML attributes reach the inner view.
        mWebView = new WebView(view.getContext(), null,
                defStyle != 0 ? defStyle : android.R.attr.webViewStyle, privateBrowsing);
        mSettings = new AndroidWebSettings(mWebView.getSettings());
        // MATCH_PARENT in both directions makes the inner view fill the AmazonWebView, which is a
        // FrameLayout, so the page covers the whole outer view.
        view.addView(mWebView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Each call installs a new platform client that replaces the one set before. Only the four
     * callbacks below are bridged, and every other platform WebViewClient callback keeps the
     * platform's default behaviour.
     */
    @Override
    protected void setWebViewClient(final AmazonWebViewClient client) {
        // Each platform event is passed on with the AmazonWebView in place of the engine's view.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The boolean goes back to the platform. True means the application has taken the
                // URL and the inner view does not load it.
                return client.shouldOverrideUrlLoading(getWebView(), url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                client.onPageFinished(getWebView(), url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                client.onReceivedError(getWebView(), errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // The platform handler is wrapped so that the client decides through
                // AmazonSslErrorHandler. Whichever of proceed or cancel the client calls reaches
                // the platform handler unchanged.
                client.onReceivedSslError(getWebView(), new AmazonSslErrorHandler() {
                    @Override
                    public void proceed() {
                        handler.proceed();
                    }

                    @Override
                    public void cancel() {
                        handler.cancel();
                    }
                }, error);
            }
        });
    }

    @Override
    protected AmazonWebSettings getSettings() {
        // This always returns the wrapper made in the constructor and never builds a new one.
        return mSettings;
    }

    /**
     * In this async variant the platform ValueCallback is adapted to AmazonValueCallback. The
     * value passed on is whatever the platform delivers: the saved file's name, or null when
     * saving failed.
     */
    @Override
    protected void saveWebArchive(String basename, boolean autoname, final AmazonValueCallback<String> callback) {
        mWebView.saveWebArchive(basename, autoname, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                callback.onReceiveValue(value);
            }
        });
    }

    // Plain forwards to the platform engine.
    @Override protected void addJavascriptInterface(Object object, String name) { mWebView.addJavascriptInterface(object, name); }
    @Override protected boolean canGoBack() { return mWebView.canGoBack(); }
    /**
     * Negative steps count back through history and positive steps count forward. For example, -2
     * asks whether the entry two steps back exists.
     */
    @Override protected boolean canGoBackOrForward(int steps) { return mWebView.canGoBackOrForward(steps); }
    @Override protected boolean canGoForward() { return mWebView.canGoForward(); }
    /**
     * A direction below zero checks leftward scrolling and one above zero checks rightward
     * scrolling.
     */
    @Override protected boolean canScrollHorizontally(int direction) { return mWebView.canScrollHorizontally(direction); }
    /**
     * A negative direction checks upward scrolling and a positive one checks downward scrolling.
     */
    @Override protected boolean canScrollVertically(int direction) { return mWebView.canScrollVertically(direction); }
    @Override protected boolean canZoomIn() { return mWebView.canZoomIn(); }
    @Override protected boolean canZoomOut() { return mWebView.canZoomOut(); }
    /**
     * Records the current page as a Picture synchronously, whereas the variants that report to an
     * AmazonPictureReadyListener throw.
     */
    @Override protected Picture capturePicture() { return mWebView.capturePicture(); }
    /**
     * The platform cache is per application, so clearing it affects every web view in the app and
     * not only this one. Passing true also deletes the disk files.
     */
    @Override protected void clearCache(boolean includeDiskFiles) { mWebView.clearCache(includeDiskFiles); }
    @Override protected void clearFormData() { mWebView.clearFormData(); }
    @Override protected void clearHistory() { mWebView.clearHistory(); }
    @Override protected void clearMatches() { mWebView.clearMatches(); }
    @Override protected void clearSslPreferences() { mWebView.clearSslPreferences(); }
    @Override protected void clearView() { mWebView.clearView(); }
    @Override protected void computeScroll() { mWebView.computeScroll(); }
    @Override protected void debugDump() { mWebView.debugDump(); }
    /**
     * After this call the inner platform view must not be used again, so no other method of this
     * delegate should follow it.
     */
    @Override protected void destroy() { mWebView.destroy(); }
    /**
     * The answer comes later in responseMsg, whose arg1 is set to 1 when the page has images and
     * to 0 otherwise.
     */
    @Override protected void documentHasImages(Message responseMsg) { mWebView.documentHasImages(responseMsg); }
    /**
     * Returns the number of matches the platform found.
     */
    @Override protected int findAll(String find) { return mWebView.findAll(find); }
    /**
     * setFindListener throws here, so the match counts of this search cannot reach an
     * AmazonFindListener.
     */
    @Override protected void findAllAsync(String find) { mWebView.findAllAsync(find); }
    @Override protected void findNext(boolean forward) { mWebView.findNext(forward); }
    @Override protected void flingScroll(int vx, int vy) { mWebView.flingScroll(vx, vy); }
    @Override protected void freeMemory() { mWebView.freeMemory(); }
    @Override protected SslCertificate getCertificate() { return mWebView.getCertificate(); }
    @Override protected int getContentHeight() { return mWebView.getContentHeight(); }
    @Override protected Bitmap getFavicon() { return mWebView.getFavicon(); }
    /**
     * Returns the stored pair as a two-element array, username first and password second, or null
     * when nothing is stored for this host and realm.
     */
    @Override protected String[] getHttpAuthUsernamePassword(String host, String realm) { return mWebView.getHttpAuthUsernamePassword(host, realm); }
    @Override protected String getOriginalUrl() { return mWebView.getOriginalUrl(); }
    /**
     * This is the load progress as a percentage from 0 to 100.
     */
    @Override protected int getProgress() { return mWebView.getProgress(); }
    @Override protected float getScale() { return mWebView.getScale(); }
    @Override protected int getScrollBarStyle() { return mWebView.getScrollBarStyle(); }
    @Override protected int getSolidColor() { return mWebView.getSolidColor(); }
    @Override protected String getTitle() { return mWebView.getTitle(); }
    @Override protected String getTouchIconUrl() { return mWebView.getTouchIconUrl(); }
    @Override protected String getUrl() { return mWebView.getUrl(); }
    @Override protected void goBack() { mWebView.goBack(); }
    /**
     * Uses the same sign rule as canGoBackOrForward: negative steps go back and positive steps go
     * forward.
     */
    @Override protected void goBackOrForward(int steps) { mWebView.goBackOrForward(steps); }
    @Override protected void goForward() { mWebView.goForward(); }
    @Override protected void invokeZoomPicker() { mWebView.invokeZoomPicker(); }
    @Override protected boolean isHorizontalScrollBarEnabled() { return mWebView.isHorizontalScrollBarEnabled(); }
    /**
     * Reports the privateBrowsing flag that the platform view was built with in the constructor.
     */
    @Override protected boolean isPrivateBrowsingEnabled() { return mWebView.isPrivateBrowsingEnabled(); }
    @Override protected boolean isVerticalScrollBarEnabled() { return mWebView.isVerticalScrollBarEnabled(); }
    @Override protected void loadData(String data, String mimeType, String encoding) { mWebView.loadData(data, mimeType, encoding); }
    /**
     * baseUrl resolves the data's relative links, and historyUrl becomes the history entry for the
     * loaded data.
     */
    @Override protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) { mWebView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl); }
    @Override protected void loadUrl(String url) { mWebView.loadUrl(url); }
    /**
     * The extra headers go with this one request only.
     */
    @Override protected void loadUrl(String url, Map<String, String> additionalHttpHeaders) { mWebView.loadUrl(url, additionalHttpHeaders); }
    @Override protected InputConnection onCreateInputConnection(EditorInfo outAttrs) { return mWebView.onCreateInputConnection(outAttrs); }
    @Override protected void onInitializeAccessibilityEvent(AccessibilityEvent event) { mWebView.onInitializeAccessibilityEvent(event); }
    @Override protected void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) { mWebView.onInitializeAccessibilityNodeInfo(info); }
    /**
     * Pauses only this view's work, and the platform does not pause JavaScript here; the
     * process-wide timers are handled by pauseTimers and resumeTimers.
     */
    @Override protected void onPause() { mWebView.onPause(); }
    @Override protected void onResume() { mWebView.onResume(); }
    @Override protected boolean onTouchEvent(MotionEvent rawEvent) { return mWebView.onTouchEvent(rawEvent); }
    @Override protected void onWindowFocusChanged(boolean hasFocus) { mWebView.onWindowFocusChanged(hasFocus); }
    @Override protected boolean overlayHorizontalScrollbar() { return mWebView.overlayHorizontalScrollbar(); }
    @Override protected boolean overlayVerticalScrollbar() { return mWebView.overlayVerticalScrollbar(); }
    @Override protected boolean pageDown(boolean bottom) { return mWebView.pageDown(bottom); }
    @Override protected boolean pageUp(boolean bottom) { return mWebView.pageUp(bottom); }
    /**
     * Platform timers are global, so this pauses layout, parsing and JavaScript timers for every
     * web view in the process, not just this one.
     */
    @Override protected void pauseTimers() { mWebView.pauseTimers(); }
    @Override protected boolean performAccessibilityAction(int action, Bundle arguments) { return mWebView.performAccessibilityAction(action, arguments); }
    @Override protected boolean performLongClick() { return mWebView.performLongClick(); }
    /**
     * postData is sent as the body of a POST request to url.
     */
    @Override protected void postUrl(String url, byte[] postData) { mWebView.postUrl(url, postData); }
    @Override protected void reload() { mWebView.reload(); }
    /**
     * The removal reaches page JavaScript only after the page is next loaded or reloaded. The same
     * holds for objects added through addJavascriptInterface.
     */
    @Override protected void removeJavascriptInterface(String name) { mWebView.removeJavascriptInterface(name); }
    @Override protected boolean requestFocus(int direction, Rect previouslyFocusedRect) { return mWebView.requestFocus(direction, previouslyFocusedRect); }
    /**
     * Answers asynchronously: the focused link's details are placed in hrefMsg's data before the
     * message is sent.
     */
    @Override protected void requestFocusNodeHref(Message hrefMsg) { mWebView.requestFocusNodeHref(hrefMsg); }
    @Override protected void requestImageRef(Message msg) { mWebView.requestImageRef(msg); }
    /**
     * Undoes pauseTimers for every web view in the process.
     */
    @Override protected void resumeTimers() { mWebView.resumeTimers(); }
    @Override protected void savePassword(String host, String username, String password) { mWebView.savePassword(host, username, password); }
    /**
     * Writes the back/forward state into outState. restoreState throws here, so a bundle saved
     * this way cannot be read back through this delegate.
     */
    @Override protected void saveState(Bundle outState) { mWebView.saveState(outState); }
    /**
     * This synchronous variant takes a fixed file name, unlike the async variant, which can
     * generate one.
     */
    @Override protected void saveWebArchive(String filename) { mWebView.saveWebArchive(filename); }
    /**
     * Colours the inner view, which covers the whole AmazonWebView.
     * AmazonWebView.setBackgroundColor sends its colour here and never sets the frame's own
     * background.
     */
    @Override protected void setBackgroundColor(int color) { mWebView.setBackgroundColor(color); }
    @Override protected void setCertificate(SslCertificate certificate) { mWebView.setCertificate(certificate); }
    @Override protected void setContentDescription(CharSequence contentDescription) { mWebView.setContentDescription(contentDescription); }
    @Override protected void setHorizontalScrollBarEnabled(boolean enabled) { mWebView.setHorizontalScrollBarEnabled(enabled); }
    @Override protected void setHorizontalScrollbarOverlay(boolean overlay) { mWebView.setHorizontalScrollbarOverlay(overlay); }
    @Override protected void setHttpAuthUsernamePassword(String host, String realm, String username, String password) { mWebView.setHttpAuthUsernamePassword(host, realm, username, password); }
    /**
     * Sets the scale in percent for the first layout; for example, 150 means 1.5x, and 0 leaves
     * the platform default.
     */
    @Override protected void setInitialScale(int scaleInPercent) { mWebView.setInitialScale(scaleInPercent); }
    /**
     * The platform setLayerType returns nothing, so this reports true on every call, whatever
     * layer type was set.
     */
    @Override protected boolean setLayerType(int layerType, Paint paint) { mWebView.setLayerType(layerType, paint); return true; }
    @Override protected void setMapTrackballToArrowKeys(boolean setMap) { mWebView.setMapTrackballToArrowKeys(setMap); }
    /**
     * Tells the page whether the network is up, which page scripts read as navigator.onLine.
     */
    @Override protected void setNetworkAvailable(boolean networkUp) { mWebView.setNetworkAvailable(networkUp); }
    /**
     * The listener is attached to the inner view, so it sees the key events that reach the inner
     * view rather than the outer frame.
     */
    @Override protected void setOnKeyListener(View.OnKeyListener listener) { mWebView.setOnKeyListener(listener); }
    /**
     * Touches are caught by the inner view, which fills the frame, so this listener sits there
     * rather than on the AmazonWebView.
     */
    @Override protected void setOnTouchListener(View.OnTouchListener listener) { mWebView.setOnTouchListener(listener); }
    @Override protected void setOverScrollMode(int overScrollMode) { mWebView.setOverScrollMode(overScrollMode); }
    @Override protected void setScrollBarStyle(int scrollBarStyle) { mWebView.setScrollBarStyle(scrollBarStyle); }
    @Override protected void setVerticalScrollBarEnabled(boolean enabled) { mWebView.setVerticalScrollBarEnabled(enabled); }
    @Override protected void setVerticalScrollbarOverlay(boolean overlay) { mWebView.setVerticalScrollbarOverlay(overlay); }
    @Override protected boolean shouldDelayChildPressedState() { return mWebView.shouldDelayChildPressedState(); }
    /**
     * Returns whether the platform showed its find dialog, whereas the find-dialog state calls
     * below throw.
     */
    @Override protected boolean showFindDialog(String text, boolean showIme) { return mWebView.showFindDialog(text, showIme); }
    @Override protected void stopLoading() { mWebView.stopLoading(); }
    @Override protected boolean zoomIn() { return mWebView.zoomIn(); }
    @Override public boolean zoomOut() { return mWebView.zoomOut(); }

    // No platform counterpart.
    @Override protected void capturePicture(int width, int height, int scale, AmazonPictureReadyListener listener) { throw new UnsupportedOperationException(); }
    /**
     * This variant takes a region and a scale, but like the size-only listener variant it throws.
     * Only the synchronous capturePicture works here.
     */
    @Override public void capturePicture(int x, int y, int width, int height, int scale, AmazonPictureReadyListener listener) { throw new UnsupportedOperationException(); }
    /**
     * No history list can be copied, so back/forward state is reachable only through canGoBack and
     * the related queries.
     */
    @Override protected AmazonWebBackForwardList copyBackForwardList() { throw new UnsupportedOperationException(); }
    /**
     * Of the debug dumps, only debugDump reaches the platform, and the display, DOM, render and
     * counter dumps all throw.
     */
    @Override protected void dumpDisplayTree() { throw new UnsupportedOperationException(); }
    @Override protected void dumpDomTree(boolean toFile) { throw new UnsupportedOperationException(); }
    @Override protected void dumpRenderTree(boolean toFile) { throw new UnsupportedOperationException(); }
    @Override protected void dumpV8Counters() { throw new UnsupportedOperationException(); }
    @Override protected void exitFullscreen() { throw new UnsupportedOperationException(); }
    /**
     * A caller asking what lies under a point gets an exception, not an empty HitTestResult.
     */
    @Override protected AmazonWebView.HitTestResult getHitTestResult() { throw new UnsupportedOperationException(); }
    @Override protected int getVerticalScrollOffset() { throw new UnsupportedOperationException(); }
    @Override protected void loadWebArchive(String webArchivePath) { throw new UnsupportedOperationException(); }
    @Override protected void notifyFindDialogDismissed() { throw new UnsupportedOperationException(); }
    /**
     * Throws before reading inState, so nothing from the bundle is applied.
     */
    @Override protected AmazonWebBackForwardList restoreState(Bundle inState) { throw new UnsupportedOperationException(); }
    /**
     * Neither a download delegate nor a download listener can be attached through this delegate.
     */
    @Override protected void setDownloadDelegate(AmazonDownloadDelegate delegate) { throw new UnsupportedOperationException(); }
    @Override protected void setDownloadListener(AmazonDownloadListener listener) { throw new UnsupportedOperationException(); }
    @Override protected void setFindIsUp(boolean value) { throw new UnsupportedOperationException(); }
    @Override protected void setFindListener(AmazonFindListener listener) { throw new UnsupportedOperationException(); }
    @Override protected void setNetworkType(String type, String subtype) { throw new UnsupportedOperationException(); }
    @Override protected void setSelectPopupHandler(AmazonSelectPopupHandler handler) { throw new UnsupportedOperationException(); }
    @Override protected void setWebBackForwardListClient(AmazonWebBackForwardListClient client) { throw new UnsupportedOperationException(); }
    /**
     * Chrome events such as title and progress cannot be received this way, but getTitle and
     * getProgress can be polled instead.
     */
    @Override protected void setWebChromeClient(AmazonWebChromeClient client) { throw new UnsupportedOperationException(); }
}
