package com.amazon.android.webkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A web view whose engine is supplied by an {@link AmazonWebViewDelegate}, made by an
 * {@link AmazonWebKitFactory} and set with {@link #setWebViewDelegate}. Calls are passed to the
 * delegate.
 */
public class AmazonWebView extends FrameLayout {

    /**
     * Told whenever the web view is asked to load a URL.
     */
    public interface OnUrlLoadRequestedListener {
        void urlLoadRequested(AmazonWebView view, String url);
    }

    /**
     * What lies under a point of the page.
     */
    public static class HitTestResult {
    }

    private AmazonWebViewDelegate mDelegate;

    public AmazonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWebViewDelegate(AmazonWebViewDelegate delegate) {
        mDelegate = delegate;
    }

    public AmazonWebSettings getSettings() {
        return mDelegate.getSettings();
    }

    public void setWebViewClient(AmazonWebViewClient client) {
        mDelegate.setWebViewClient(client);
    }

    public void addJavascriptInterface(Object object, String name) {
        mDelegate.addJavascriptInterface(object, name);
    }

    public void loadUrl(String url) {
        mDelegate.loadUrl(url);
    }

    public boolean canGoBack() {
        return mDelegate.canGoBack();
    }

    public void goBack() {
        mDelegate.goBack();
    }

    public void destroy() {
        mDelegate.destroy();
    }

    @Override
    public void setBackgroundColor(int color) {
        mDelegate.setBackgroundColor(color);
    }
}
