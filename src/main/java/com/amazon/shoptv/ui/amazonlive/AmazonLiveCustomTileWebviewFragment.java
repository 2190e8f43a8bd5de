/*
 * Dialog fragment that shows a custom tile's web page. newInstance stores the tile URL in the
 * arguments, and onCreateView reads it back, pauses video through the callback, inflates the
 * layout and configures the WebView. onDismiss destroys the WebView and tells the callback to
 * resume. Both WebView setups keep the page hidden until onPageFinished swaps the loading
 * indicator for it, and a load error dismisses the dialog and shows a CS39 customer error.
 * setVideoResumeCallback must be called before onCreateView for the pause to happen.
 */
package com.amazon.shoptv.ui.amazonlive;

import android.content.DialogInterface;
import android.os.Bundle;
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

/**
 * A dialog that contains and displays webview with Carousel url.
 */
public class AmazonLiveCustomTileWebviewFragment extends WidgetDialogBase {

    /**
     * Bundle key for the tile URL, written by newInstance and read by onCreateView.
     */
    private static String CUSTOM_TILE_URL = "CUSTOM_TILE_URL";
    private String mCustomTileUrl;

    @Inject
    public ErrorDisplayService mErrorDisplayService;

    WebView mWebView;
    private ProgressBar mLoadingIndicator;
    /**
     * Optional: every use checks for null, so without it the dialog neither pauses nor resumes
     * video.
     */
    OnDestroyWebViewCallback mVideoResumeCallback;

    private static AmazonLiveCustomTileWebviewFragment newInstance() {
        return new AmazonLiveCustomTileWebviewFragment();
    }

    public static AmazonLiveCustomTileWebviewFragment newInstance(
            AmazonLiveCustomCarouselItem carouselItem) {
        AmazonLiveCustomTileWebviewFragment webviewFragment = AmazonLiveCustomTileWebviewFragment.newInstance();
        Bundle arguments = new Bundle();
        // A null URL is still put in the bundle. onCreateView then leaves mCustomTileUrl null and
        // takes the initWebview path, which loads nothing.
        arguments.putString(CUSTOM_TILE_URL, carouselItem.getUrl());
        webviewFragment.setArguments(arguments);
        return webviewFragment;
    }

    public void setVideoResumeCallback(OnDestroyWebViewCallback videoResumeCallback) {
        mVideoResumeCallback = videoResumeCallback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // super.onDismiss runs before the WebView guard, so the dismissal completes even when
        // onCreateView never ran.
        super.onDismiss(dialog);
        if (mWebView == null) {
            // a no-op if mWebView is not initialized
            return;
        }
        mWebView.setVisibility(View.GONE);
        // The WebView is hidden and destroyed before the callback fires, so video resumes only
        // after the page is gone.
        mWebView.destroy();
        if (mVideoResumeCallback != null) {
            mVideoResumeCallback.onDestroyWebview();
        }
    }

    @Override
    public void injectDialogFragment(ActivityDaggerComponent component) {
        component.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Bundle arguments = this.getArguments();
        // The string is read only when both the bundle and the key exist. A missing argument
        // leaves any earlier mCustomTileUrl value in place.
        if (arguments != null && arguments.getString(CUSTOM_TILE_URL) != null) {
            mCustomTileUrl = arguments.getString(CUSTOM_TILE_URL);
        }

        if (mVideoResumeCallback != null) {
            mVideoResumeCallback.onPauseVideo();
        }
        View rootView = inflater.inflate(R.layout.fragment_amazonlive_customtile_webview, container);
        mWebView = (WebView) rootView.findViewById(R.id.amazon_live_web_view);
        mLoadingIndicator = rootView.findViewById(R.id.amazon_live_progress_indicator);
        if (mCustomTileUrl != null) {
            initWebViewForUrl();
        } else {
            initWebview();
        }
        return rootView;
    }

    /**
     * Used when there is no URL. It shows the indicator and hides the WebView but never calls
     * loadUrl, so the indicator stays visible.
     */
    private void initWebview() {
        mLoadingIndicator.setVisibility(View.VISIBLE);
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
                // Dismisses the dialog before showing the CS39 error, so the error dialog appears
                // on its own.
                DialogUtils.dismissEnsuringCleanTransition(AmazonLiveCustomTileWebviewFragment.this, null);
                mErrorDisplayService.showErrorMessageDialog(new CustomerError(getActivity(), CustomerErrorType.CS39));
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
    }

    /**
     * Unlike initWebview, this does not set the indicator's visibility, so it stays as the layout
     * declares until onPageFinished hides it.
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
                // Returns when the fragment is detached, because building CustomerError needs the
                // activity. The dialog is then left open.
                if (getActivity() == null) {
                    return;
                }

                DialogUtils.dismissEnsuringCleanTransition(AmazonLiveCustomTileWebviewFragment.this, null);
                mErrorDisplayService.showErrorMessageDialog(new CustomerError(getActivity(), CustomerErrorType.CS39));
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        // JavaScript and automatic image loading are enabled before loadUrl, so the first load
        // uses them.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.loadUrl(mCustomTileUrl);
    }

    /**
     * OnDestroyWebview callback interface.
     */
    public interface OnDestroyWebViewCallback {
        /**
         * Called from onCreateView before the layout is inflated.
         */
        void onPauseVideo();

        /**
         * Called from onDismiss after the WebView is destroyed.
         */
        void onDestroyWebview();
    }
}
