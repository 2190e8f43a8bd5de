package com.amazon.shoptv.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.amazon.android.webkit.AmazonWebKitFactory;
import com.amazon.android.webkit.AmazonWebView;
import com.amazon.shoptv.R;
import com.amazon.shoptv.model.Product;
import com.amazon.shoptv.platform.CheckoutEnvironment;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.Setting;
import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.platform.dagger.base.DaggerActivityBase;
import com.amazon.shoptv.platform.metrics.ActionImpressionLogger;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricEvent;
import com.amazon.shoptv.platform.metrics.ClickStreamData;
import com.amazon.shoptv.platform.util.CallbackAction;
import com.amazon.shoptv.platform.util.SimpleCacheCheckedCallback;
import com.amazon.shoptv.platform.web.ShopTVMASHWebView;
import com.amazon.shoptv.platform.web.WebPlatform;
import com.amazon.shoptv.service.ErrorsService;
import com.amazon.shoptv.service.OrderService;
import com.amazon.shoptv.service.ProductService;
import com.amazon.shoptv.service.ServerTimeService;
import com.amazon.shoptv.ui.errorhandler.ErrorDialogCallback;
import com.amazon.shoptv.ui.errorhandler.ErrorType;
import com.amazon.shoptv.ui.launcher.components.TVCarousel1DFragment;
import com.amazon.shoptv.util.CheckoutUrlBuilder;
import com.amazon.shoptv.util.CheckoutUrlWhiteList;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import org.apache.cordova.Config;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebViewClient;

/**
 * Hosts the checkout web flow in a Cordova-backed webview. Implementing CordovaInterface lets
 * Cordova plugins start activities for results, get a thread pool and reach the webkit factory
 * through this activity.
 */
public class CheckoutWebviewActivity extends DaggerActivityBase implements CordovaInterface {

  /**
   * Extra keys shared by the static starters and onCreate. EXTRA_CHECKOUT_TYPE holds 0 for the
   * buyNow checkout or 1 for one-click; onCreate throws on any other value.
   */
  private static final String EXTRA_CHECKOUT_TYPE = "CHECKOUT_TYPE";
  private static final String EXTRA_WEBVIEW_ASIN = "WEBVIEW_ASIN";
  private static final String TAG = "CHECKOUT";

  @Inject
  PlatformInfo mPlatformInfo;

  @Inject
  WebPlatform mWebPlatform;

  @Inject
  OrderService mOrders;

  @Inject
  Settings mSettings;

  @Inject
  ProductService mProductService;

  @Inject
  OrderService mOrderService;

  @Inject
  ServerTimeService mTimeService;

  @Inject
  ErrorsService mErrors;

  @Inject
  ErrorLogger mErrorLogger;

  private boolean mIsOnFinalPage;

  @Inject
  ActionImpressionLogger mActionImpressionLogger;

  ShopTVMASHWebView mWebView;
  private String mAsin;
  CheckoutUrlBuilder mCheckoutUrlBuilder;

  private ExecutorService mThreadPool;

  /// Plugin that receives the result of an activity started for result.
  private CordovaPlugin mActivityResultCallback;

  /**
   * Indicate that back button should not navigate back in webview.
   */
  public final void setIsOnFinalPage() {
    mIsOnFinalPage = true;
  }

  /**
   * Starts the checkout webview activity with the given asin.
   *
   * @param context The Context to start the Activity from
   * @param asin    The asin of the item to start checkout flow for
   */
  public static void showCheckoutWebview(final Context context, final String asin) {

    // reset showing 1DCarousel from Gateway var before starting Webview
    TVCarousel1DFragment.setIs1DCarouselShownFromGateway(false);

    // The carousel flag above is cleared before this check, so it is cleared even when a null
    // context throws.
    if (context == null) {
      throw new IllegalArgumentException("Context cannot be null when trying to start a Checkout Webview Activity.");
    }

    Intent showWebViewIntent = new Intent(context, CheckoutWebviewActivity.class);
    showWebViewIntent.putExtra(EXTRA_WEBVIEW_ASIN, asin);
    // Type 0 makes onCreate build the URL with buyNow=1.
    showWebViewIntent.putExtra(EXTRA_CHECKOUT_TYPE, 0);
    context.startActivity(showWebViewIntent);
  }

  /**
   * Starts the one-click webview to purchase a product immediately.
   *
   * @param context The Context to start the Activity from
   * @param asin    The asin of the item to start checkout flow for
   */
  public static void showOneClickWebview(final Context context, final String asin) {
    if (context == null) {
      throw new IllegalArgumentException("Context cannot be null when trying to start a Checkout Webview Activity.");
    }

    Intent showOneClickIntent = new Intent(context, CheckoutWebviewActivity.class);
    showOneClickIntent.putExtra(EXTRA_WEBVIEW_ASIN, asin);
    // Type 1 makes onCreate build the URL with oneClick=1 plus a timestamp.
    showOneClickIntent.putExtra(EXTRA_CHECKOUT_TYPE, 1);
    context.startActivity(showOneClickIntent);
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Final page will control back navigation.
    mIsOnFinalPage = false;

    // Make sure that we have enough arguments for the webview to work with
    mAsin = getIntent().getStringExtra(EXTRA_WEBVIEW_ASIN);
    // The -1 default makes a missing extra fall through to the invalid-type exception below.
    final int checkoutType = getIntent().getIntExtra(EXTRA_CHECKOUT_TYPE, -1);
    final CheckoutEnvironment env = (CheckoutEnvironment) mSettings.getEnum(Setting.CHECKOUT_ENVIRONMENT);

    // A missing ASIN fails here, before the layout or webview is set up.
    if (mAsin == null) {
      throw new IllegalArgumentException("You must provide an ASIN on the intent.");
    }

    //Initialize cordova lib
    Config.init(this);

    setContentView(R.layout.activity_mashwebview);
    final ImageView loadingImageView = (ImageView) findViewById(R.id.loading_imageview);
    final TextView loadingTextView = (TextView) findViewById(R.id.loading_message);
    // mWebView must be assigned before the client is built, since the client is constructed with
    // it and loads redirects into it.
    mWebView = (ShopTVMASHWebView) findViewById(R.id.mashwebview);
    mWebView.setBackgroundColor(getResources().getColor(R.color.checkout_webview_background));
    mWebView.setWebViewClient(new CordovaWebViewClient(this, mWebView) {

      @Override
      public boolean shouldOverrideUrlLoading(final AmazonWebView view, final String url) {
        // Non-whitelisted URLs cause the redirection URL to be loaded. Whitelisted ones are left
        // to Cordova's default handling.
        boolean valExecutedFurther = true;
        // Redirect any urls that are not whitelisted.
        if (!CheckoutUrlWhiteList.isUrlWhiteListed(url, getActivity(), env)) {
          Log.w(TAG, url + "    is not in the whitelist.");
          // mCheckoutUrlBuilder is assigned further down, but before the first loadUrl, so it is
          // set by the time this callback can run.
          mWebView.loadUrl(mCheckoutUrlBuilder.getRedirectionUrl(getActivity()).toString());
          valExecutedFurther = false;
        } else {
          valExecutedFurther = super.shouldOverrideUrlLoading(view, url);
        }

        return valExecutedFurther;
      }

      @Override
      public void onPageFinished(final AmazonWebView view, final String url) {
        super.onPageFinished(view, url);
        // The loading placeholders hide after any page finishes, including the redirect page and
        // the about:blank loaded on error.
        loadingImageView.setVisibility(View.GONE);
        loadingTextView.setVisibility(View.GONE);
      }

      /** This handles any url that receives an error in the web view.
       * {@inheritDoc}
       */
      @Override
      public void onReceivedError(final AmazonWebView view, final int errorCode, final String description,
                                  final String failingUrl) {
        // Stop the loading of the url.
        view.loadUrl("about:blank");

        // Map the webview error code to the error shown to the user.
        final ErrorType errorType;
        // Groups the webview error codes into three user-facing error types. Any code not listed
        // falls back to CS28.
        switch (errorCode) {
          case WebViewClient.ERROR_TOO_MANY_REQUESTS:
          case WebViewClient.ERROR_BAD_URL:
          case WebViewClient.ERROR_UNSUPPORTED_SCHEME:
          case WebViewClient.ERROR_REDIRECT_LOOP:
            errorType = ErrorType.CS27;
            break;
          case WebViewClient.ERROR_FILE_NOT_FOUND:
          case WebViewClient.ERROR_TIMEOUT:
          case WebViewClient.ERROR_IO:
          case WebViewClient.ERROR_CONNECT:
          case WebViewClient.ERROR_HOST_LOOKUP:
            errorType = ErrorType.CS5;
            break;
          case WebViewClient.ERROR_FAILED_SSL_HANDSHAKE:
          case WebViewClient.ERROR_PROXY_AUTHENTICATION:
          case WebViewClient.ERROR_AUTHENTICATION:
          case WebViewClient.ERROR_UNSUPPORTED_AUTH_SCHEME:
            errorType = ErrorType.CS26;
            break;
          default:
            errorType = ErrorType.CS28;
            break;
        }
        String errMsg = String.format("Received error code %d: %s while attempting to load url %s.", errorCode,
            description, failingUrl);
        // The dialog's positive button finishes the activity, so every load error ends checkout.
        showErrorAndCloseWebview(errorType, errMsg);

      }

    });

    // Must be created before the start URL is built below and before any page loads, because the
    // client above uses it for redirects.
    mCheckoutUrlBuilder = new CheckoutUrlBuilder(mSettings, mTimeService, mPlatformInfo.isDebugBuild(), this);

    final String url;
    if (checkoutType == 0) {

      url =
          mCheckoutUrlBuilder
              .buildUri(mAsin, mWebPlatform.getSessionId())
              .appendQueryParameter("buyNow", "1")
              .build()
              .toString();
    } else if (checkoutType == 1) {

      // The timestamp comes from the server time service held by the builder and is taken once, at
      // launch.
      url =
          mCheckoutUrlBuilder
              .buildUri(mAsin, mWebPlatform.getSessionId())
              .appendQueryParameter("oneClick", "1")
              .appendQueryParameter(
                  "timestamp",
                  String.valueOf(mCheckoutUrlBuilder.mTimeService.calculateTimestamp()))
              .build()
              .toString();
    } else {
      throw new IllegalArgumentException("Passed in an invalid value for EXTRA_CHECKOUT_TYPE");
    }

    // The start URL goes through the same whitelist as later navigations. If it fails, the
    // redirection URL is loaded instead.
    if (!CheckoutUrlWhiteList.isUrlWhiteListed(url, this, env)) {
      Log.w(TAG, url + "    is not in the whitelist.");
      mWebView.loadUrl(mCheckoutUrlBuilder.getRedirectionUrl(this).toString());
    } else {
      mWebView.loadUrl(url);
    }
  }

  /**
   * Shows the error through ErrorsService and closes the activity only after the user confirms the
   * dialog.
   */
  public final void showErrorAndCloseWebview(final ErrorType errorType, final String message) {
    mErrors.showError(errorType, message, new ErrorDialogCallback() {
      @Override
      public void onPositiveButtonClicked() {
        finish();
      }
    });
  }

  @Override
  public void finish() {
    super.finish();
    // finish can be reached several times: from onStop, the back key and the error dialog. Nulling
    // mWebView makes the webview teardown run only once.
    if (mWebView != null) {
      //hide the web view
      mWebView.setVisibility(View.GONE);
      mWebView.destroy();
      mWebView = null;
    }
  }

  /**
   * The activity finishes whenever it stops, so checkout never resumes after leaving the screen.
   */
  @Override
  public void onStop() {
    super.onStop();
    //finish the activity when it is no longer visible
    finish();
  }

  /**
   * Trigger Add to Cart.
   */
  public final void triggerAddToCart() {

    // Looks up the product for the ASIN from the intent. A null product or a failed add shows CS13
    // to the user, while a failed lookup is only logged.
    mProductService.getProduct(mAsin, new SimpleCacheCheckedCallback() {

      @Override
      public void onSuccess(final Object value, final boolean cacheValue) {
        final Product product = (Product) value;
        if (product == null) {
          IllegalArgumentException nullProduct =
              new IllegalArgumentException(
                  "MShopService returned a null product; null product cannot be added to cart.");
          mErrors.showError(ErrorType.CS13, nullProduct,
              "Product with asin " + mAsin + " was not able to be added to cart.");
        } else {
          mOrders.addToCart(product, ClickStreamData.REF_CHECKOUT, new CallbackAction() {

            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(final Exception e) {
              mErrors.showError(ErrorType.CS13, e,
                  "Product with asin " + product.getAsin() + " was not able to be added to cart.");
            }

            @Override
            public void onCancel() {
            }
          });
        }
      }

      @Override
      public void onError(final Exception e) {
        mErrorLogger.logException(ErrorType.CS13, e,
            "Exception thrown when trying to retrievean ASIN for a product from MShopService");
      }
    });
  }

  /**
   * Trigger Orders Refresh.
   */
  public final void triggerOrdersRefresh() {
    mOrderService.refreshOrders();
  }

  @Override
  public boolean onKeyDown(final int keyCode, final KeyEvent event) {
    boolean executeFurther = false;
    // Back closes the activity on the final page or when the webview has no history, and otherwise
    // goes back one page. The key is consumed either way. Other keys and other actions go to the
    // base class.
    if (event.getAction() == KeyEvent.ACTION_DOWN) {
      switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
          //if this is the final page in the flow, or there is no history, close the webview
          if (mIsOnFinalPage || !mWebView.canGoBack()) {
            finish();
          } else {
            mWebView.goBack();
          }
          executeFurther = true;
          break;
        default:
          executeFurther = super.onKeyDown(keyCode, event);
          break;
      }
    } else {
      executeFurther = super.onKeyDown(keyCode, event);
    }
    return executeFurther;
  }

  /**
   * Launch an activity for which you would like a result when it finished. When this activity exits, your
   * onActivityResult() method will be called.
   *
   * @param command  The command object
   * @param intent   The intent to start
   * @param requestCode    The request code that is passed to callback to identify the activity
   */
  @Override
  public final void startActivityForResult(final CordovaPlugin command, final Intent intent, final int requestCode) {
    // Only one pending plugin is kept, so a second call replaces the first and receives every
    // later result.
    mActivityResultCallback = command;
    this.startActivityForResult(intent, requestCode);
  }

  /**
   * Receives a result from another Activity and passes it on to the plugin that started it.
   *
   * @param requestCode The request code originally supplied to startActivityForResult(), allowing you to identify who this result came from.
   * @param resultCode  The integer result code returned by the child activity through its setResult().
   * @param intent      An Intent, which can return result data to the caller (various data can be attached to Intent "extras").
   */
  @Override
  protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // Results are always passed to super first. Without a pending plugin, nothing else happens.
    CordovaPlugin callback = this.mActivityResultCallback;
    if (callback != null) {
      callback.onActivityResult(requestCode, resultCode, intent);
    }
  }

  @Override
  public final Activity getActivity() {
    return this;
  }

  @Override
  public final Object onMessage() {
    return null;
  }

  @Override
  public final ExecutorService getThreadPool() {
    // Created on first request and reused for later calls.
    if (mThreadPool == null) {
      mThreadPool = Executors.newCachedThreadPool();
    }
    return mThreadPool;
  }

  @Override
  public final AmazonWebKitFactory getFactory() {
    return ShopTVMASHWebView.getFactory();
  }

  /**
   * Makes the Action Impression logger record the event provided.
   */
  public final void logEvent(final ActionImpressionMetricEvent event) {
    mActionImpressionLogger.recordEvent(event);
  }
}
