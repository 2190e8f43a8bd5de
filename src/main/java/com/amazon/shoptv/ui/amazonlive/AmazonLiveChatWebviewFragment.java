/*
 * Shows a live chat web page in a WebView next to a broadcast, and relays remote-control keys and
 * page events between the page and the host screen. onCreateView reads the arguments and works out
 * the base URL from the checkout-environment setting. It then asks TVSSAmazonLiveService for the
 * broadcast; GetAmazonLiveBroadcastCallback stores the chatroom id and loads
 * "<base>/conversations/<id>". When the page finishes loading, ChatWebviewClient injects the
 * bundled CSS and script. The page then calls back through the "firetv" bridge to reveal the
 * WebView, hide the loader, clear focus or toggle the empty-chat message. The volatile
 * isChatLoaded flag, set from the bridge, decides whether setChatViewVisibility may show the
 * WebView, and destroy undoes the setup and unhooks the pending callback.
 */
package com.amazon.shoptv.ui.amazonlive;

import amazon.os.Build;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amazon.android.webkit.AmazonCookieManager;
import com.amazon.android.webkit.AmazonCookieSyncManager;
import com.amazon.shoptv.R;
import com.amazon.shoptv.application.DaggerFragment;
import com.amazon.shoptv.dagger2.ActivityDaggerComponent;
import com.amazon.shoptv.platform.CheckoutEnvironment;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.MarketplacePreferences;
import com.amazon.shoptv.platform.Setting;
import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.platform.errorhandling.CustomerError;
import com.amazon.shoptv.platform.errorhandling.CustomerErrorType;
import com.amazon.shoptv.platform.metrics.LatencyMetric;
import com.amazon.shoptv.platform.metrics.LatencyMetricStatus;
import com.amazon.shoptv.platform.metrics.LatencyMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.util.CacheCheckedCallback;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.service.ErrorDisplayService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSAmazonLiveService;
import com.amazon.shoptv.ui.amazonlive.models.AmazonLiveBroadcastModel;
import com.amazon.shoptv.util.AppVersionUtils;

import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

import lombok.Setter;

/**
 * onCreateView dereferences mSettings and mTvssAmazonLiveService, so injectFragment must have run
 * before the view is created.
 */
public class AmazonLiveChatWebviewFragment extends DaggerFragment {

    private static String TAG = AmazonLiveChatWebviewFragment.class.getCanonicalName();
    /**
     * Bundle keys. AMAZON_APP_ID is also the name of the cookie that setWebviewAppIdCookie writes.
     */
    private static String BROADCAST_ID = "BROADCAST_ID";
    private static String SIDEPANEL_ID = "SIDEPANEL_ID";
    private static String SHADOW_SIDEPANEL_ID = "SHADOW_SIDEPANEL_ID";
    private static String AMAZON_APP_ID = "amzn-app-id";
    private static String AMAZON_APP_NAME = "ShopTV";
    /**
     * Inserted between the base URL and the chatroom id to form the chat URL.
     */
    private static String CHAT_PATH = "/conversations/";

    /**
     * Static so the static factory can pass it to AppVersionUtils before any instance is injected.
     */
    static ErrorLogger mErrorLogger = new ErrorLogger();

    @Inject
    public ErrorDisplayService mErrorDisplayService;

    @Inject
    TVSSAmazonLiveService mTvssAmazonLiveService;

    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    @Inject
    Settings mSettings;

    /**
     * Set by GetAmazonLiveBroadcastCallback; restartWebview does nothing while this is still null.
     */
    @Setter
    private String mPublicHuddlesId;

    /**
     * One-shot: displayChatView invokes it once and clears it, and destroy drops it.
     */
    @Setter
    private Callback<Void> mChatViewDisplayedCallback;

    /**
     * When true, displayChatView returns without touching any views; destroy resets it to false.
     */
    @Setter
    private Boolean mIsChatRestarted = false;

    private View mFragmentContainer;
    private View mWebviewContainer;
    private View mSidePanelView;
    private View mShadowSidePanelView;
    private WebView mWebView;
    private LinearLayout mLoadingView;
    private String mBroadcastId;
    private String mAmazonBaseUrl;
    private String mAmazonAppId;
    /**
     * Null until onCreateView sets it to false, so hasFocus must not be called before then because
     * unboxing null throws.
     */
    private Boolean mHasFocus;
    /**
     * Volatile because the bridge methods write it on the WebView's JavaScript thread, while
     * setChatViewVisibility reads it on the UI thread.
     */
    private volatile Boolean isChatLoaded = false;
    /**
     * Replaced on every restart. destroy clears its fragment reference so a late broadcast
     * response cannot load chat.
     */
    private GetAmazonLiveBroadcastCallback mGetAmazonLiveBroadcastCallback;
    private View mEmptyChatView; //Message to display when chat is empty
    private TextView mChatCtaTextView;


    private static AmazonLiveChatWebviewFragment newInstance() {
        return new AmazonLiveChatWebviewFragment();
    }

    /**
     * Use this factory method to create a new instance of AmazonLiveChatWebviewFragment
     *
     */
    public static AmazonLiveChatWebviewFragment newInstance(Context context, String broadcastId, int sidePanelId, int shadowSidePanelId) {
        final AmazonLiveChatWebviewFragment fragment = newInstance();
        Bundle args = new Bundle();
        args.putString(BROADCAST_ID, broadcastId);
        args.putInt(SIDEPANEL_ID, sidePanelId);
        args.putInt(SHADOW_SIDEPANEL_ID, shadowSidePanelId);
        String appVersion = AppVersionUtils.getCurrentAppVersionName(context, mErrorLogger);
        // Produces "<AMAZON_APP_NAME>/<app version name>/<OS release>", which is later sent to the
        // site as the amzn-app-id cookie value.
        String amznAppId = String.format("%s/%s/%s", AMAZON_APP_NAME ,appVersion, Build.VERSION.RELEASE);
        args.putString(AMAZON_APP_ID, amznAppId);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Returns at once if onCreateView never ran. Otherwise it hides every view this fragment
     * controls, then stops and destroys the WebView, resets both flags and unhooks the broadcast
     * callback.
     */
    public void destroy() {
        if (mWebView == null) {
            return;
        }

        mWebView.setVisibility(View.GONE);

        if (mSidePanelView != null) {
            mSidePanelView.setVisibility(View.GONE);
        }

        if (mShadowSidePanelView != null) {
            mShadowSidePanelView.setVisibility(View.GONE);
        }

        mChatViewDisplayedCallback = null;

        // Not null-checked because onCreateView assigns it together with mWebView, which was
        // checked above.
        mWebviewContainer.setVisibility(View.GONE);
        if (mFragmentContainer != null) {
            mFragmentContainer.setVisibility(View.GONE);
        }

        mWebView.stopLoading();
        mWebView.destroy();
        isChatLoaded = false;
        mIsChatRestarted = false;

        // Without this, a getBroadcast result arriving after teardown would call loadHuddlesChat
        // on this fragment; isAdded() in that method is then the only guard left.
        mGetAmazonLiveBroadcastCallback.setAmazonLiveChatWebviewFragment(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        final CheckoutEnvironment checkoutEnvironment = (CheckoutEnvironment) mSettings.getEnum(Setting.CHECKOUT_ENVIRONMENT);
        // This base URL is used both as the cookie's URL and as the prefix of the chat URL.
        mAmazonBaseUrl = MarketplacePreferences.US.getAmazonWebsiteUrl(checkoutEnvironment);
        Bundle bundle = getArguments();
        if(bundle != null) {
            if (bundle.getString(BROADCAST_ID) != null) {
                mBroadcastId = bundle.getString(BROADCAST_ID);
            }

            if (bundle.getString(AMAZON_APP_ID) != null) {
                mAmazonAppId = bundle.getString(AMAZON_APP_ID);
            }
            // The panel views live in the host activity, not in this layout. They are null if an
            // id is absent there, which is why later code null-checks them.
            mSidePanelView =  getActivity().findViewById(bundle.getInt(SIDEPANEL_ID));
            mShadowSidePanelView = getActivity().findViewById(bundle.getInt(SHADOW_SIDEPANEL_ID));
            mFragmentContainer = getActivity().findViewById(R.id.chat_fragment_container);
            mChatCtaTextView = (TextView) getActivity().findViewById(R.id.chat_cta);
        }

        mWebviewContainer = inflater.inflate(R.layout.fragment_amazonlive_chat_webview, container, false);
        mWebView = mWebviewContainer.findViewById(R.id.amazon_live_chat_web_view);
        mLoadingView = mWebviewContainer.findViewById(R.id.amazon_live_chat_loader);
        mEmptyChatView = mWebviewContainer.findViewById(R.id.empty_chat_text);
        mGetAmazonLiveBroadcastCallback = new GetAmazonLiveBroadcastCallback(this);
        // Asynchronous: the chat loads only when the callback's onSuccess runs. mBroadcastId stays
        // null if the arguments lacked it.
        mTvssAmazonLiveService.getBroadcast(mBroadcastId, mGetAmazonLiveBroadcastCallback);
        mHasFocus = false;
        // initWebView also calls displayChatView, so the containers become visible before any chat
        // page has loaded.
        initWebView();

        // Keeps the loader drawn above the WebView until the page calls hideLoadingIndicator.
        mLoadingView.bringToFront();
        return mWebviewContainer;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {

        mWebView.setWebViewClient(new ChatWebviewClient(this));
        mWebView.setBackgroundColor(getResources().getColor(R.color.black));
        mWebView.setFocusable(false);
        // Initial zoom in percent, as computed by getScale.
        mWebView.setInitialScale(getScale());
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // Exposes this fragment's @JavascriptInterface methods to the page as window.firetv. Only
        // those annotated methods are callable from the page.
        mWebView.addJavascriptInterface(this, "firetv");
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(false);
        webSettings.setSupportZoom(true);
        webSettings.setNeedInitialFocus(false);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // The cookie is set here, before the first chat request; that request goes out later, from
        // the broadcast callback.
        setWebviewAppIdCookie();

        displayChatView();
    }


    /**
     * Returns true for every key code, including unhandled ones. Up and down are passed to the
     * page's scrollUp and scrollDown functions.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP: {
                webviewScrollUp();
                break;
            }
            case KeyEvent.KEYCODE_DPAD_DOWN: {
                webviewScrollDown();
                break;
            }
        }
        return true;
    }

    /**
     * WebViewClient that supports some custom handling
     */
    protected class ChatWebviewClient extends WebViewClient {

        /**
         * Started in onPageStarted and completed in onPageFinished or onReceivedError for the same
         * page load.
         */
        private LatencyMetric mLatencyMetric;
        private AmazonLiveChatWebviewFragment mChatWebviewFragment;

        public ChatWebviewClient(AmazonLiveChatWebviewFragment chatWebviewFragment) {
            mChatWebviewFragment = chatWebviewFragment;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            mLatencyMetric = mMobileAnalyticsMetricsLogger.logLatencyMetricStart(LatencyMetricType.AMAZON_LIVE_CHAT_WEBVIEW_LOAD);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(mLatencyMetric, LatencyMetricStatus.FROM_SERVICE_SUCCESS);
            super.onPageFinished(view, url);
            // Posted so the injection runs on the UI thread after this callback returns. It is
            // skipped if the view no longer has a context.
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    if (view.getContext() != null) {
                        // The style is injected before the script.
                        injectCss();
                        injectJavascript();
                    }
                }
            });

        }

        private void injectJavascript() {
            //Add JS element
            String encodedScript = getResourceAsBase64(R.raw.huddles_chat_script);
            mWebView.loadUrl("javascript:(function() {" +
                    "var parent = document.getElementsByTagName('head').item(0);" +
                    "var script = document.createElement('script');" +
                    "script.type = 'text/javascript';" +
                    "script.innerHTML = window.atob('" + encodedScript + "');" +
                    "parent.appendChild(script)})()");
        }

        private void injectCss() {
            //Add CSS element
            String encodedStyle = getResourceAsBase64(R.raw.huddles_chat_style);
            mWebView.loadUrl("javascript:(function() {" +
                    "var parent = document.getElementsByTagName('head').item(0);" +
                    "var style = document.createElement('style');" +
                    "style.type = 'text/css';" +
                    "style.innerHTML = window.atob('" + encodedStyle + "');" +
                    "parent.appendChild(style)})()");
        }

        /**
         * Returns an empty string if reading fails (after logging), so an empty element is
         * injected. IllegalStateException is passed on to the caller.
         */
        private String getResourceAsBase64(int resourceId) {
            try {
                InputStream inputStream = getResources().openRawResource(resourceId);

                // Read the raw resource and return it Base64-encoded.
                int contentSize = inputStream.available();
                byte[] buffer = new byte[contentSize];
                inputStream.read(buffer);
                inputStream.close();

                // NO_WRAP keeps the output on one line; a line break would end the JS string
                // literal inside the javascript: URL.
                return Base64.encodeToString(buffer, Base64.NO_WRAP);
            } catch (IOException ioException) {
                Log.e(TAG, ioException.getMessage());
            } catch (IllegalStateException stateException) {
                throw stateException;
            }
            return "";
        }

        @Override
        public void onReceivedError(final WebView webView, int errorCode, String description, String failingUrl) {

            // No metric is logged and no dialog is shown once the fragment is detached from its
            // activity.
            if (getActivity() == null) {
                return;
            }

            mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(mLatencyMetric, LatencyMetricStatus.FROM_SERVICE_FAILURE);

            // Shows the CS52 customer error dialog for any page load error.
            mErrorDisplayService.showErrorMessageDialog(new CustomerError(getActivity(), CustomerErrorType.CS52));
            super.onReceivedError(webView,  errorCode,  description,  failingUrl);
        }

    }

    /**
     * Only flips the mHasFocus flag; no Android view focus is requested.
     */
    public void requestFocus() {
        mHasFocus = true;
    }

    public boolean hasFocus() {
        return mHasFocus;
    }

    public void releaseFocus() {
        mHasFocus = false;
    }

    /**
     * Acts only after a chatroom id has been received. It shows the loader and fetches the
     * broadcast again with a new callback, which reloads the chat on success.
     */
    public void restartWebview() {
        if (mPublicHuddlesId != null) {

            // Captured because `this` inside the Runnable would refer to the Runnable, not the
            // fragment.
            final AmazonLiveChatWebviewFragment fragment = this;

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "Restarting webview");
                    mLoadingView.setVisibility(View.VISIBLE);
                    mGetAmazonLiveBroadcastCallback = new GetAmazonLiveBroadcastCallback(fragment);
                    mTvssAmazonLiveService.getBroadcast(mBroadcastId, mGetAmazonLiveBroadcastCallback);
                }
            });
        }
    }


    private void webviewScrollUp() {
        // A javascript: URL runs the call in the currently loaded page without navigating away.
        mWebView.loadUrl("javascript:scrollUp()");
    }

    private void webviewScrollDown() {
        mWebView.loadUrl("javascript:scrollDown()");
    }

    /**
     * Ratio of the display's width to its reported size, times 100, truncated. For example, a
     * width of 1920 and screenSize.x of 1920 give 1.0, so the scale is 100.
     */
    private int getScale() {
        Display display = ((WindowManager) getActivity().getSystemService(
                Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point screenSize = new Point();
        display.getSize(screenSize);
        int width = display.getWidth();
        Double val = new Double(width)/new Double(screenSize.x);
        val = val * 100d;
        return val.intValue();
    }

    private void setWebviewAppIdCookie() {
        AmazonCookieManager cookieManager = AmazonCookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // For example, this gives "amzn-app-id=<app id from the arguments>", set for the base URL.
        String value = AMAZON_APP_ID + '=' + mAmazonAppId;
        cookieManager.setCookie(mAmazonBaseUrl, value);
        AmazonCookieSyncManager cookieSyncManager = AmazonCookieSyncManager.getInstance();
        // Syncing pushes the cookie to the WebView's cookie store before the chat URL is
        // requested.
        cookieSyncManager.sync();
    }

    /**
     * Does nothing if the id or base URL is missing or the fragment is no longer added, for
     * example when a response arrives after the fragment was removed.
     */
    private void loadHuddlesChat(String huddlesId) {
        String chatUrl = null;
        if (huddlesId == null || mAmazonBaseUrl == null || !isAdded()) {
            return;
        }

        // The WebView stays hidden during loading; the page's setChatViewVisible call reveals it.
        mWebView.setVisibility(View.GONE);
        // For example, an id of "abc" gives "<base URL>/conversations/abc".
        chatUrl = mAmazonBaseUrl.concat(CHAT_PATH.concat(huddlesId));

        final String chatFinalUrl = chatUrl;
        // Posted so loadUrl runs on the UI thread whatever thread the service callback used.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl(chatFinalUrl);
            }
        });
    }

    /**
     * Ignores any value other than VISIBLE, INVISIBLE or GONE. Runs on the UI thread because the
     * bridge calls it from another thread.
     */
    private void setLoadingIndicatorVisibility(final int visibility) {
        if (visibility != View.INVISIBLE && visibility != View.GONE && visibility != View.VISIBLE) {
            return;
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingView != null) {
                    mLoadingView.setVisibility(visibility);
                    // Raises the loader again in case the WebView was drawn over it.
                    mLoadingView.bringToFront();
                }
            }
        });
    }

    /**
     * Shows the shadow panel, the containers and the side panel, then fires the one-shot displayed
     * callback.
     */
    private void displayChatView() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mIsChatRestarted == true) {
                    Log.d(TAG, "Chat has been restarted, therefore not re-displaying it as it is already visible");
                    return;
                }

                if (mShadowSidePanelView != null) {
                    mShadowSidePanelView.setVisibility(View.VISIBLE);
                }

                mWebviewContainer.setVisibility(View.VISIBLE);
                if (mFragmentContainer != null) {
                    mFragmentContainer.setVisibility(View.VISIBLE);
                }

                if (mSidePanelView != null) {
                    mSidePanelView.setVisibility(View.VISIBLE);
                }

                if (mChatViewDisplayedCallback != null) {
                    mChatViewDisplayedCallback.onSuccess(null);
                    mChatViewDisplayedCallback = null;
                }
            }
        });
    }

    /**
     * Reports the loaded flag set by the page, not whether the view is currently visible.
     */
    public boolean isChatDisplayed() {
        return isChatLoaded;
    }

    /**
     * Chat Javascript Interface
     */

    @JavascriptInterface
    public void setChatViewVisible() {
        // Bridge methods run off the UI thread, so the change is posted. The WebView is shown one
        // second (1000 ms) after the page asks, and the chat is marked loaded then.
        mWebView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mWebView.setVisibility(View.VISIBLE);
                isChatLoaded = true;
            }
        }, 1000);
    }


    @JavascriptInterface
    public void chatLoaded() {
        // Only records the loaded state; the WebView becomes visible through setChatViewVisible or
        // a later setChatViewVisibility(VISIBLE).
        isChatLoaded = true;
    }


    @JavascriptInterface
    public void hideLoadingIndicator() {
        // Called by the page once its content is ready, to remove the spinner.
        setLoadingIndicatorVisibility(View.GONE);
    }


    @JavascriptInterface
    public void chatButtomReached() {
        // The page reports that the chat has been scrolled to the bottom, so this fragment no
        // longer claims focus.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                releaseFocus();
            }
        });
    }

    /**
     *
     * @param displayIndicator true or false to display or hide indicator
     *
     */
    @JavascriptInterface
    public void setEmptyChatIndicator(final boolean displayIndicator) {
        // The empty message and the chat call-to-action always take opposite states: true shows
        // the message and hides the call-to-action. Neither changes if the empty view is missing.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mEmptyChatView != null) {
                    int emptyChatVisibility = (displayIndicator) ? View.VISIBLE : View.GONE;
                    mEmptyChatView.setVisibility(emptyChatVisibility);

                    int chatCtaVisibility = (!displayIndicator) ? View.VISIBLE : View.GONE;
                    if (mChatCtaTextView != null) {
                        mChatCtaTextView.setVisibility(chatCtaVisibility);
                    }
                }
            }
        });
    }

    /**
     * Containers and the side panel follow the request, but the WebView is only shown once loaded.
     * For example, VISIBLE before chat has loaded shows the containers while the WebView stays
     * hidden. The shadow panel is not changed here.
     */
    public void setChatViewVisibility(final int visibility) {
        if (visibility != View.INVISIBLE && visibility != View.GONE && visibility != View.VISIBLE) {
            return;
        }

        mWebView.post(new Runnable() {
            @Override
            public void run() {

                if (visibility == View.VISIBLE && isChatLoaded) {
                    mWebView.setVisibility(visibility);
                } else if (visibility != View.VISIBLE){
                    // we don't want to display chat webview until it is fully loaded, except for case of when it needs to be hidden
                    mWebView.setVisibility(visibility);
                }

                mWebviewContainer.setVisibility(visibility);
                if (mFragmentContainer != null) {
                    mFragmentContainer.setVisibility(visibility);
                }

                if (mSidePanelView != null) {
                    mSidePanelView.setVisibility(visibility);
                }
            }
        });
    }

    /**
     * Static, so it holds the fragment only through this field, which destroy clears with the
     * setter.
     */
    protected static class GetAmazonLiveBroadcastCallback implements CacheCheckedCallback<AmazonLiveBroadcastModel> {

        @Setter
        private AmazonLiveChatWebviewFragment mAmazonLiveChatWebviewFragment;

        public GetAmazonLiveBroadcastCallback(AmazonLiveChatWebviewFragment amazonLiveChatWebviewFragment) {
            mAmazonLiveChatWebviewFragment = amazonLiveChatWebviewFragment;
        }

        @Override
        public void onSuccess(AmazonLiveBroadcastModel amazonLiveBroadcastModel, boolean fromCache) {
            // Ignores the response if the model or chatroom id is null or the fragment was
            // detached. Errors and cancellations are ignored too, leaving the loader shown.
            if (!(amazonLiveBroadcastModel == null || amazonLiveBroadcastModel.getPublicChatroomHuddleId() == null || mAmazonLiveChatWebviewFragment == null)) {
                // Stored before loading so that restartWebview can act from this point on.
                mAmazonLiveChatWebviewFragment.setPublicHuddlesId(amazonLiveBroadcastModel.getPublicChatroomHuddleId());
                mAmazonLiveChatWebviewFragment.loadHuddlesChat(amazonLiveBroadcastModel.getPublicChatroomHuddleId());
            }
        }

        /**
         * Cancellations are ignored.
         */
        @Override
        public void onCancel() {

        }

        /**
         * Do nothing on error.
         */
        @Override
        public void onError(Exception e) {

        }
    }

    @Override
    public void injectFragment(ActivityDaggerComponent daggerComponent) {
        daggerComponent.inject(this);
    }

}
