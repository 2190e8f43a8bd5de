package com.amazon.shoptv.ui.appnav;

/**
 * Listener for specific app nav events
 */

public interface AppNavEventListener {
    /**
     * Signals that a nav item has been selected.
     * @param appNavItem the AppNavItem that has been selected
     */
    void onNavItemSelection(AppNavItem appNavItem);

    /**
     * Signals that a nav item has been clicked.
     * @param appNavItem the AppNavItem that has been clicked
     */
    void onNavItemClick(AppNavItem appNavItem);

    /**
     * Signals that the app nav has been hidden.
     */

    void onNavHide();
    /**
     * Signals that the app nav is being shown.
     */

    void onNavShow();
}
