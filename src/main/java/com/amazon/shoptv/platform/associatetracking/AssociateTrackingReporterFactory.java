package com.amazon.shoptv.platform.associatetracking;

import android.content.Context;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.LocaleManager;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.platform.authentication.Authentication;

import javax.inject.Inject;

/**
 * Public Instance Methods:<br>
 * <p/>
 * <b> 1) report(String pAsin, String pRefMarker, String pAssociateTag, String pWebAppName) {</b>
 * <li> report affiliate referral information by loading the product detail page </li>
 * </p>
 * <p/>
 * <p/>
 * <b> 2) report(String pAsin, String pRefMarker, String pAssociateTag, String pLinkCode, String pWebAppName) {</b>
 * <li> Same as report #1 </li>
 * <li> Additionally passes a link code </li>
 * </p>
 * <p/>
 */
public class AssociateTrackingReporterFactory {

    @Inject
    PlatformInfo mPlatformInfo;
    @Inject
    Authentication mAuthentication;
    @Inject
    Settings mSettings;
    @Inject
    ErrorLogger mErrorLogger;
    @Inject
    LocaleManager mLocaleManager;

    /**
     * The context is used to build the detail page URL for this one report.
     */
    public void report(Context context, String pAsin, String pRefMarker, String pAssociateTag, String pWebAppName) {
        getReporter(context).report(pAsin, pRefMarker, pAssociateTag, pWebAppName);
    }

    public void report(Context context, String pAsin, String pRefMarker, String pAssociateTag, String pLinkCode, String pWebAppName) {
        getReporter(context).report(pAsin, pRefMarker, pAssociateTag, pLinkCode, pWebAppName);
    }

    // Creates the AssociateTrackingReporter
    private AssociateTrackingReporterInterface getReporter(Context context) {
        // A new reporter is made per call because the reporter keeps per-call fields for error
        // logging. Sharing one would let overlapping reports overwrite each other's values.
        return new AssociateTrackingRetailWebsiteReporter(mSettings, mAuthentication, mPlatformInfo, mLocaleManager, context, mErrorLogger);
    }
}
