package com.amazon.shoptv.util;

import android.content.Context;
import android.net.Uri;

import com.amazon.shoptv.R;
import com.amazon.shoptv.platform.CheckoutEnvironment;

/**
 * For each Checkout url redirection, get the checkout url or local redirection url
 * from xml res file, and add into the enum list to be white listed.
 * We must white list all the urls that checkout web view might need invoke for now.
 */
public enum CheckoutUrlWhiteList {

    /**
     * Default checkout url on device.
     */
    DEFAULT(R.string.checkout_webview_url, false),

    /**
     * Local redirect url for development purpose.
     */
    LOCAL_REDIRECT(R.string.checkout_local_signin_redirect_url, true),

    /**
     * Checkout redirected signin url.
     */
    SIGN_IN(R.string.checkout_signin_url, true),

    /**
     * Checkout redirection url.
     */
    REDIRECT(R.string.checkout_redirection_url, false),

    /**
     * Checkout url white list.
     */
    CHECKOUT(R.string.checkout_whitelist_url, false);

    /**
     * String resource id of the url.
     */
    private int mResourceId;
    /**
     * Environment type for these urls, some mobile urls is debug purpose, which we only
     * should white list when there are in development or local environment.
     */
    private boolean mIsDebugSpecific;

    /**
     * Constructor for enum type.
     */
    private CheckoutUrlWhiteList(final int resourceId, final boolean isDebugSpecific) {
        mResourceId = resourceId;
        mIsDebugSpecific = isDebugSpecific;
    }

    /**
     * Loops the white list enums to see if the passed in url match any.
     *
     * @param url           The url to be evaluated.
     * @param context       The context for retrieve the setting.
     * @param env           Checkout environment.
     * @return True if the url is in white list, otherwise false.
     */
    public static boolean isUrlWhiteListed(final String url, final Context context,
            final CheckoutEnvironment env) {
        boolean isWhiteListed = false;
        // The listed urls are paths, so only the url's own path is matched, not its query.
        final String path = url == null ? null : Uri.parse(url).getPath();
        if (path != null) {
            for (CheckoutUrlWhiteList whitelistedValue : values()) {
                final String whiteListedUrl = context.getResources().getString(whitelistedValue.mResourceId);
                if (path.startsWith("/" + whiteListedUrl)) {
                    if (whitelistedValue.mIsDebugSpecific) {
                        if (env == CheckoutEnvironment.DEVELOPMENT ||
                                env == CheckoutEnvironment.LOCAL) {
                            isWhiteListed = true;
                        }
                    } else {
                        isWhiteListed = true;
                    }
                    break;
                }
            }
        }
        return isWhiteListed;
    }
}
