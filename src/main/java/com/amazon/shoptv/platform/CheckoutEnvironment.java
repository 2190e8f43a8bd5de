package com.amazon.shoptv.platform;

import android.content.Context;

import com.amazon.shoptv.R;

/*********************************************************************
 * The Enum of different CheckoutEnvironments that the user could use
 ********************************************************************/
public enum CheckoutEnvironment {
    PRODUCTION(R.string.checkout_webview_prod_url),
    PREPROD(R.string.checkout_webview_preprod_url),
    DEVELOPMENT(R.string.checkout_webview_dev_url),
    /**
     * LOCAL has no hostname resource, so 0 marks "none" and getHostname returns an empty string
     * for it.
     */
    LOCAL(0);


    /** Resource id of the hostname string, 0 if there is none */
    private int mHostnameId = 0;

    /*********************************************************************
     * Private constructor, each enum is associated with it's hostname
     * resource id
     ********************************************************************/
    private CheckoutEnvironment(final int hostaname) {
        this.mHostnameId = hostaname;
    }

    /*********************************************************************
     * Get the hostname for the given enum
     * @param context context.
     * @return The enum specific hostname, or an empty string if none
     ********************************************************************/
    public final String getHostname(Context context) {
        // Android resource ids are never 0, so 0 is the no-hostname marker and getString is
        // skipped for it.
        return (mHostnameId == 0 ? "" : context.getString(this.mHostnameId));
    }
}
