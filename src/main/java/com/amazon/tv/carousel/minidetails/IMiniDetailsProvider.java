/*
 * Fills a given mini details view and reports success, no details, or not ready.
 */
package com.amazon.tv.carousel.minidetails;

public interface IMiniDetailsProvider<ViewType extends IMiniDetailsView> {

    public enum ConfigureResult {
        SUCCESS, NO_MINI_DETAILS, NOT_READY
    }

    ConfigureResult configureMiniDetails(ViewType miniDetailsView);
}
