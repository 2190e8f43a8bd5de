package com.amazon.shoptv.ui.dp.components;

/**
 * Callbacks a detail section uses to ask its container to change how it is shown.
 */
public interface DetailSectionActions {

    /**
     * Send request to the container to collapse the detail section under the given gallery
     */
    void requestCollapse();

    /**
     * Send request to the container to expand the detail section under the given gallery
     */
    void requestExpand();

    /**
     * Send request to the container to hide the detail section under the given gallery
     */
    void requestHide();
}
