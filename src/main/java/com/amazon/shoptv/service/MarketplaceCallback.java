/*
 * Receives the preferred marketplace for BackgroundCartService and, when that marketplace is
 * supported, builds the cart URL from the stored base API URL and sets it on the service, which
 * enables polling. An unsupported marketplace or an unset base URL leaves the current URL
 * unchanged.
 */
package com.amazon.shoptv.service;

import android.util.Log;

import com.amazon.shoptv.platform.MarketplacePreferences;
import com.amazon.shoptv.platform.Setting;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceCallback;

/**
 * Updates the Amazon API cart url of the {@link BackgroundCartService}
 * once the preferred marketplace is obtained.
 */
class MarketplaceCallback implements PreferredMarketplaceCallback<MarketplacePreferences> {
    /**
     * Must be set before onSuccess runs, because that method reads settings and writes the URL
     * through it.
     */
    BackgroundCartService service;

    @Override
    public void onSuccess(MarketplacePreferences marketplacePreferences) {
        Log.d(BackgroundCartService.TAG, "Marketplace obtained.. Updating baseURL");
        // An unsupported marketplace is treated like a missing base URL: amazonApiUrl becomes null
        // and the assignment below is skipped.
        String amazonApiUrl =
                !marketplacePreferences.isSupportedMarketplace()
                        ? null : service.mSettings.getString(Setting.AMAZON_API_URL);
        if (amazonApiUrl != null) {
            // createCartURL reads the preferred marketplace id from settings at this moment and
            // joins it into the path.
            service.mAmazonAPICartUrl = service.createCartURL(amazonApiUrl);
            Log.i(BackgroundCartService.TAG, "Set amazon API url to " + service.mAmazonAPICartUrl);
        }
    }
}
