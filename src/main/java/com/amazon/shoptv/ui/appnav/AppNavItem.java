/*
 * Lists the nav destinations, each pairing a display string resource, an activity class-name
 * resource and a PIN-check rule; AppNav reads the display string for button labels and copies
 * another item's activity name into HOME.
 */
package com.amazon.shoptv.ui.appnav;

import com.amazon.shoptv.R;

public enum AppNavItem {
    HOME(R.string.home, R.string.gateway_activity_class_name, AppNavItemPINCheckRequirement.NO_PIN_CHECK),
    LANDING_PAGE(R.string.home, R.string.landing_activity_class_name, AppNavItemPINCheckRequirement.NO_PIN_CHECK),
    DOUBLE_UP(R.string.doubleup_tab_name, R.string.doubleup_activity_class_name, AppNavItemPINCheckRequirement.NO_PIN_CHECK),
    LISTS(R.string.lists, R.string.lists_activity_class_name, AppNavItemPINCheckRequirement.NO_PIN_CHECK),
    SETTINGS(R.string.settings, R.string.settings_activity_class_name, AppNavItemPINCheckRequirement.NO_PIN_CHECK),
    /**
     * Only CART has a PIN rule other than NO_PIN_CHECK.
     */
    CART(R.string.cart, R.string.cart_activity_class_name, AppNavItemPINCheckRequirement.CHECK_IF_LAST_CHECK_EXPIRED);

    private final int displayStringId;
    private final AppNavItemPINCheckRequirement pinCheckRequirement;
    /**
     * Not final: setActivityName overwrites it on the single shared constant, so the new value
     * holds process-wide until it is set again.
     */
    private int activityName;

    AppNavItem(int displayStringId, int activityName, AppNavItemPINCheckRequirement pinCheckRequirement) {
        this.displayStringId = displayStringId;
        this.activityName = activityName;
        this.pinCheckRequirement = pinCheckRequirement;
    }

    public int getDisplayStringId() {
        return displayStringId;
    }

    public int getActivityName() {
        return activityName;
    }

    public void setActivityName(int activityName) {
        this.activityName = activityName;
    }
    public AppNavItemPINCheckRequirement getPinCheckRequirement() {
        return pinCheckRequirement;
    }
}
