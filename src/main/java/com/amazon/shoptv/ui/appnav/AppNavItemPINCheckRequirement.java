/*
 * Lists the PIN-check rules a nav item can carry.
 */
package com.amazon.shoptv.ui.appnav;

public enum AppNavItemPINCheckRequirement {
    NO_PIN_CHECK,
    ALWAYS_CHECK,
    CHECK_IF_LAST_CHECK_EXPIRED
}
