/*
 * Shows a web page of promotion terms in a dialog. onCreateView reads the page URL from the
 * arguments, asks the callback to pause video, inflates the layout, and configures the web view:
 * given a URL, it loads it with JavaScript on, and without one it only installs a client and shows
 * the loading indicator. When a page finishes, the indicator is swapped for the web view. A load
 * error dismisses the dialog and shows a CS39 error. Dismissing destroys the web view and notifies
 * the callback.
 */
package com.amazon.shoptv.ui.amazonlive;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.amazon.shoptv.R;
import com.amazon.shoptv.dagger2.ActivityDaggerComponent;
import com.amazon.shoptv.platform.errorhandling.CustomerError;
import com.amazon.shoptv.platform.errorhandling.CustomerErrorType;
import com.amazon.shoptv.service.ErrorDisplayService;
import com.amazon.shoptv.ui.dialog.DialogUtils;
import com.amazon.shoptv.ui.dialog.WidgetDialogBase;

import javax.inject.Inject;

public class AmazonLivePromotionTermsWebviewFragment extends WidgetDialogBase {
    WebView mWebView;
    /**
     * Only read in this class; when null, both the pause and the destroy notifications are
     * skipped.
     */
    OnDestroyWebViewCallback mVideoResumeCallback;
    /**
     * Argument key under which the page URL is passed.
     */
    private static String PROMOTION_TERMS_URL = "CUSTOM_TILE_URL";

    private String mPromotionTermsUrl;

    private ProgressBar mLoadingIndicator;

    @Inject
    public ErrorDisplayService mErrorDisplayService;

    public interface OnDestroyWebViewCallback {
        void onPauseVideo();
        void onDestroyWebview();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // If no view was created, the callback is not notified either.
        if (mWebView == null) {
            return;
        }

        mWebView.setVisibility(View.GONE);
        // Hidden first and then destroyed; the web view must not be used after this.
        mWebView.destroy();
        if (mVideoResumeCallback != null) {
            mVideoResumeCallback.onDestroyWebview();
        }
    }

    @Override
    public void injectDialogFragment(final ActivityDaggerComponent dialogFragment) {
        dialogFragment.inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        final Bundle arguments = getArguments();
        // Without this key the URL stays null, and the view takes the path that loads no page.
        if (arguments != null && arguments.getString(PROMOTION_TERMS_URL) != null) {
            mPromotionTermsUrl = arguments.getString(PROMOTION_TERMS_URL);
        }

        // Video is paused before the layout is inflated, whichever way the web view is set up.
        if (mVideoResumeCallback != null) {
            mVideoResumeCallback.onPauseVideo();
        }

        View view = inflater.inflate(R.layout.fragment_amazonlive_promotion_terms_webview,
                container,
                false);
        mLoadingIndicator = (ProgressBar) view.findViewById(R.id.amazon_live_promo_terms_progress_indicator);
        mWebView = (WebView) view.findViewById(R.id.amazon_live_promo_terms_web_view);
        // If the layout has no web view, nothing is configured or loaded.
        if (mWebView != null) {
            if (mPromotionTermsUrl != null) {
                initWebViewForUrl();
            } else {
                initWebview();
            }
        }

        return view;
    }

    /**
     * No page is loaded here, so the indicator stays visible until something loads into this view.
     */
    private void initWebview() {
        mLoadingIndicator.setVisibility(View.VISIBLE);       // Show until loading finished
        mWebView.setVisibility(View.GONE);

        mWebView.setFocusable(false);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mLoadingIndicator.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The dialog is dismissed before the error dialog is shown.
                DialogUtils.dismissEnsuringCleanTransition(AmazonLivePromotionTermsWebviewFragment.this, null);
                mErrorDisplayService.showErrorMessageDialog(new CustomerError(getActivity(), CustomerErrorType.CS39));
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
    }

    /**
     * Hides the web view but leaves the indicator as the layout sets it.
     */
    private void initWebViewForUrl() {
        mWebView.setVisibility(View.GONE);

        mWebView.setFocusable(false);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mLoadingIndicator.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Activity activity = getActivity();
                // A null activity means the fragment is detached; the error needs an activity, so
                // both the dismiss and the error dialog are skipped.
                if (activity == null) {
                    return;
                }
                DialogUtils.dismissEnsuringCleanTransition(AmazonLivePromotionTermsWebviewFragment.this, null);
                mErrorDisplayService.showErrorMessageDialog(new CustomerError(getActivity(), CustomerErrorType.CS39));
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        // Settings are applied before loadUrl so that this load uses them.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.loadUrl(mPromotionTermsUrl);
    }
}
