/*
 * Builds the application's AmazonWebKit-backed web view. The constructor first waits on
 * WebPlatform until its start() has run. It then installs a web view delegate from the default
 * factory and attaches a client that keeps navigation inside the view. Finally it turns on
 * JavaScript, the platform user agent and a 32 MiB application cache in the context's cache
 * directory.
 */
package com.amazon.shoptv.platform.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.AttributeSet;
import android.webkit.WebSettings;

import com.amazon.android.webkit.AmazonSslErrorHandler;
import com.amazon.android.webkit.AmazonWebKitFactories;
import com.amazon.android.webkit.AmazonWebSettings;
import com.amazon.android.webkit.AmazonWebView;
import com.amazon.android.webkit.AmazonWebViewClient;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.dagger.base.DaggerWebViewBase;

import javax.inject.Inject;

/**
 * The application's standard web view.
 * <p>
 * This web view provides the following functionality:
 * <ul>
 *     <li>Uses AmazonWebKit</li>
 *     <li>Shares web session information with other web views</li>
 *     <li>Uses the platform user agent and an application cache</li>
 * </ul>
 */
public class WebView extends DaggerWebViewBase {
  @Inject Context mContext;
  @Inject PlatformInfo mPlatform;
  @Inject WebPlatform mWebPlatform;

  /**
   * 32 << 20 is 32 × 1,048,576 = 33,554,432 bytes, the limit passed to setAppCacheMaxSize below.
   */
  private static final int CACHE_SIZE = 32 << 20;

  public WebView(Context context) {
    this(context, null);
  }

  @SuppressLint("SetJavaScriptEnabled") public WebView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // WebPlatform.initalize awaits a latch that only start() counts down, so the constructing
    // thread blocks until start() has run; if start() is never called, construction never returns.
    mWebPlatform.initalize(this);

    setWebViewDelegate(AmazonWebKitFactories.getDefaultFactory().createWebViewDelegate(this, 0,  false, new Bundle()));

    setWebViewClient(new AmazonWebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(AmazonWebView view, String url) {
        // Returning false has this view load every requested URL itself instead of handing it off
        // elsewhere.
        return false;
      }

      @Override
      public void onReceivedSslError(AmazonWebView view, AmazonSslErrorHandler handler, SslError error) {
        // do default handling, and additionally proceed in debug builds
        super.onReceivedSslError(view, handler, error);
        if (mPlatform.isDebugBuild()) {
          handler.proceed();
        }
      }
    });

    {
      AmazonWebSettings settings = getSettings();

      settings.setJavaScriptEnabled(true);
      settings.setUserAgentString(mPlatform.getUserAgent());
      settings.setCacheMode(WebSettings.LOAD_DEFAULT);
      settings.setAppCacheEnabled(true);
      // The application cache lives under the context's cache directory, so it shares that
      // location with the app's other cached files.
      settings.setAppCachePath(mContext.getCacheDir().getAbsolutePath());
      settings.setAppCacheMaxSize(CACHE_SIZE);
    }
  }
}
