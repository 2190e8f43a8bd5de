/*
 * A MASHWebView set up for ShopTV. Both constructors inject the three @Inject fields, keep the
 * Context and run init. init installs a ShopTVContext as the app context and hands the view to
 * WebPlatform. It then turns on JavaScript, the app user agent and an app cache in the cache
 * directory, and writes two cookies for the configured auth domain through WebPlatform. getFactory
 * lazily creates and keeps one default AmazonWebKitFactory.
 */
package com.amazon.shoptv.platform.web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;

import com.amazon.android.dagger.DaggerAndroidUtil;
import com.amazon.android.webkit.AmazonWebKitFactories;
import com.amazon.android.webkit.AmazonWebKitFactory;
import com.amazon.android.webkit.AmazonWebSettings;
import com.amazon.mobile.mash.MASHWebView;
import com.amazon.mobile.mash.appcontext.AppContext;
import com.amazon.mobile.mash.appcontext.AppContextCookie;
import com.amazon.shoptv.mash.context.ShopTVCapabilityManager;
import com.amazon.shoptv.mash.context.ShopTVContext;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.Setting;
import com.amazon.shoptv.platform.Settings;

import javax.inject.Inject;

/**
 * This ShopTV implementation of {@link MASHWebView}
 *
 */
public class ShopTVMASHWebView extends MASHWebView {

	@Inject
	PlatformInfo mPlatform;

	@Inject
	WebPlatform mWebPlatform;

	@Inject
	Settings mSettings;

	private Context mContext;
	/**
	 * 32 * 1024 * 1024 = 33,554,432 bytes, the limit given to setAppCacheMaxSize.
	 */
	private static final int CACHE_SIZE = 32*1024*1024;

	public ShopTVMASHWebView(AppContext appContext, Context context) {
		super(appContext, context);
		// Injection and mContext must both be set before init, which dereferences the three
		// injected fields and uses the context for the capability manager, the cache directory and
		// the context cookie.
		DaggerAndroidUtil.inject(this);
		mContext = context;

		init();
	}

	public ShopTVMASHWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		DaggerAndroidUtil.inject(this);
		mContext = context;

		init();
	}

	private void init() {
		// The app context is replaced before initializeWebviewCookies, which reads it back through
		// getAppContext to build the amzn-app-ctxt cookie.
		setAppContext(new ShopTVContext(new ShopTVCapabilityManager(mContext), mPlatform));
		mWebPlatform.initalize(this);
		initialSetting();
		initializeWebviewCookies();
	}

	private void initialSetting() {
		AmazonWebSettings webSettings = getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setUserAgentString(mPlatform.getUserAgent());

        // Using AmazonWebView; -1 is the default cache mode
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCachePath(mContext.getCacheDir().getAbsolutePath());
        webSettings.setAppCacheMaxSize(CACHE_SIZE);
	}

	private void initializeWebviewCookies() {
		// For example, application name App, version name 1.2 and version code 5 give
		// amzn-app-id=App/1.2/5.
		String appId = mPlatform.getApplicationName() + "/" + mPlatform.getVersionName() + "/" + mPlatform.getVersionCode();

		String domain = mSettings.getString(Setting.AUTH_COOKIE_DOMAIN);

		AppContextCookie appContextFactoryCookie = new AppContextCookie(
				getAppContext());

		// Both cookies carry the Domain attribute from Setting.AUTH_COOKIE_DOMAIN, and setCookies
		// receives that same domain.
		String[] cookies = new String[] {
				"amzn-app-id=" + appId + "; Domain=" + domain,
				"amzn-app-ctxt="
					+ appContextFactoryCookie
							.getCookieValue(mContext)
					+ "; Domain=" + domain};

		mWebPlatform.setCookies(cookies, domain);
	}

    private static AmazonWebKitFactory sAmazonWebKitFactory;

    /**
     * Returns the shared default AmazonWebKitFactory, creating it on first use.
     *
     * @return Get AmazonWebKitFactory
     */
    public static AmazonWebKitFactory getFactory() {

        if(null == sAmazonWebKitFactory){
            sAmazonWebKitFactory = AmazonWebKitFactories.getDefaultFactory();
        }

        return sAmazonWebKitFactory;
    }

    /**
     * Loads the given url.
     *
     * @param url
     * Loading Url
     */
    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
    }
}
