/*
 * Shows cart legal text as HTML in a dialog's WebView, taken either from a string passed at
 * creation or fetched from the legal info service. onCreateView finds the WebView and progress
 * bar, then picks a path. If promo text was set through newInstance(String), it is loaded straight
 * into the WebView. Otherwise the ABOUT_SHOPPING_CART page is requested, and LegalInfoCallback
 * loads its content on success or closes the dialog and shows a generic error on failure. On both
 * paths the WebView stays hidden until its client's onPageFinished swaps the progress bar for the
 * page, and onDismiss hides and destroys the WebView.
 */
package com.amazon.shoptv.ui.cart.legal;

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
import com.amazon.shoptv.model.LegalInfo;
import com.amazon.shoptv.platform.errorhandling.CustomerError;
import com.amazon.shoptv.platform.errorhandling.CustomerErrorType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.util.SuccessErrorCallback;
import com.amazon.shoptv.service.ErrorDisplayService;
import com.amazon.shoptv.service.LegalInfoService;
import com.amazon.shoptv.tvshoppingservice.model.legalinfo.LegalInfoType;
import com.amazon.shoptv.tvshoppingservice.service.TVSSAmabotService;
import com.amazon.shoptv.ui.dialog.DialogUtils;
import com.amazon.shoptv.ui.dialog.WidgetDialogBase;
import com.amazon.shoptv.ui.dp.DetailPageIntentParams;

import javax.inject.Inject;

/**
 * Dialog fragment for showing Legal Information in Cart.
 */
public class CartLegalInfoDialogFragment extends WidgetDialogBase {

    /**
     * Used only on the fetch path, when no promo text was given; the fetch needs this field
     * injected before onCreateView runs.
     */
    @Inject
    public LegalInfoService mLegalInfoService;

    /**
     * Shows the generic error dialog when the legal info request fails.
     */
    @Inject
    public ErrorDisplayService mErrorDisplayService;

    @Inject
    public DetailPageIntentParams mDetailPageIntentParams;

    @Inject
    public MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    @Inject
    public TVSSAmabotService mTVSSAmabotService;

    /**
     * Found in onCreateView and null before it, which is why onDismiss checks for null.
     */
    private WebView mWebView;
    private ProgressBar mLoadingIndicator;
    /**
     * Set only by newInstance(String); if non-null when onCreateView runs, this HTML is shown and
     * no request is made.
     */
    private String mPromoCodeTermsText;

    /**
     * Created in onCreateView before either path starts, so getLegalInfo never passes a null
     * callback.
     */
    private LegalInfoCallback mLegalInfoCallback;

    /**
     * No promo text is set here, so the dialog fetches the cart's legal page when its view is
     * created.
     */
    public static CartLegalInfoDialogFragment newInstance() {
        return new CartLegalInfoDialogFragment();
    }

    /**
     * Passing null gives the same fetch behaviour as newInstance(), because onCreateView tests
     * only for null.
     */
    public static CartLegalInfoDialogFragment newInstance(String pageText) {
        CartLegalInfoDialogFragment cartLegalInfoDialogFragment = newInstance();
        cartLegalInfoDialogFragment.setLegalInfoText(pageText);
        return cartLegalInfoDialogFragment;
    }

    /**
     * Android's fragment framework needs a public no-argument constructor to recreate the
     * fragment.
     */
    public CartLegalInfoDialogFragment() {
        // default constructor
    }

    private void setLegalInfoText(String promoCodeTermsText) {
        mPromoCodeTermsText = promoCodeTermsText;
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);

        // WebView should be destroyed to release resources.

        if (mWebView == null) {
            // Dismissed before onCreateView ran, so there is no WebView to release.
            return;
        }

        // Hiding WebView and destroying
        mWebView.setVisibility(View.GONE);
        mWebView.destroy();
    }

    @Override
    public void injectDialogFragment(ActivityDaggerComponent component) {
        component.inject(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.fragment_cart_legal_info_dialog, container);

        mWebView = (WebView) parentView.findViewById(R.id.cart_legal_info_web_view);
        mLoadingIndicator = (ProgressBar) parentView.findViewById(R.id.cart_legal_progress_indicator);

        mLegalInfoCallback = new LegalInfoCallback();

        // A non-null promo string, even an empty one, skips the service request.
        if (mPromoCodeTermsText != null) {
            initWebviewForPromoTerms();
        } else {
            initWebview();
        }
        return parentView;
    }

    /**
     * The WebView stays hidden and unfocusable while the spinner shows, so nothing half-loaded is
     * displayed or selectable.
     */
    private void initWebview() {
        mLoadingIndicator.setVisibility(View.VISIBLE);
        mWebView.setVisibility(View.GONE);
        mWebView.setFocusable(false);

        // On this path loadData is called only from LegalInfoCallback.onSuccess, so this fires
        // once the fetched content has rendered.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mLoadingIndicator.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
            }
        });

        // The request is started last, after the client above is installed, so the finish event
        // cannot be missed.
        getLegalInfo();
    }

    /**
     * Loads the given text with no service call; the progress bar keeps its layout visibility
     * until onPageFinished hides it.
     */
    private void initWebviewForPromoTerms() {
        mWebView.setVisibility(View.GONE);
        mWebView.setFocusable(false);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mLoadingIndicator.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
            }
        });

        // The string is rendered as HTML, not shown as plain text.
        mWebView.loadData(mPromoCodeTermsText, "text/html", "utf-8");
    }

    private void getLegalInfo() {
        // The result arrives through mLegalInfoCallback, either onSuccess or onError.
        mLegalInfoService.getLegalInformation(LegalInfoType.ABOUT_SHOPPING_CART, mLegalInfoCallback);
    }

    /**
     * SuccessErrorCallback for Legalinfo callback
     */
    class LegalInfoCallback extends SuccessErrorCallback<LegalInfo> {

        @Override
        public void onSuccess(final LegalInfo legalInfo) {
            // Loading the content triggers the client set in initWebview, which then hides the
            // spinner and shows the page.
            mWebView.loadData(legalInfo.getContent(), "text/html", "utf-8");
        }

        @Override
        public void onError(final Exception error) {
            // Closes this dialog first, so the error dialog is shown without it.
            DialogUtils.dismissEnsuringCleanTransition(CartLegalInfoDialogFragment.this, null);
            // Show generic error dialog.
            mErrorDisplayService.showErrorMessageDialog(new CustomerError(getActivity(),
                    CustomerErrorType.CS39));
        }
    }
}
