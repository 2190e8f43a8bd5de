package com.amazon.shoptv.platform.associatetracking;

/**
 * Defines the required methods on an associate tracking service.<br><br>
 *
 */
public interface AssociateTrackingReporterInterface {

    public void report(String pAsin, String pRefMarker, String pAssociateTag, String pWebAppName);

    /**
     * Same as the other report, with a link code also passed into the detail page URL.
     */
    public void report(String pAsin, String pRefMarker, String pAssociateTag, String pLinkCode, String pWebAppName);
}
