/*
 * Turns an action URL into a strategy plus its operand, keeping the slot title alongside; a URL
 * without an app-action parameter is rejected with an IllegalArgumentException.
 */
package com.amazon.shoptv.ui.featured.actions;

import android.net.Uri;

public final class ActionResolver {
    public final String mTitle;

    /** The string parameter that the action accepts. */
    public final String mOperand;
    public final ActionStrategy mActionStrategy;

    public ActionResolver(String actionUrl, String title) {
        this.mTitle = title;
        Uri uri = Uri.parse(actionUrl);
        String actionKey = uri.getQueryParameter("app-action");

        if (actionKey == null) {
            throw new IllegalArgumentException("The actionURI " + actionUrl
                    + " does not have the app-action parameter."
                    + "Check the ContentSymphony setup to ensure the actionURL was properly defined.");
        }

        mActionStrategy = MerchandiseSlotAction.getStrategyFromKey(actionKey);
        // An unknown key yields a null strategy and a null operand, so users of this object must
        // null-check mActionStrategy before executing it.
        if (mActionStrategy == null) {
            this.mOperand = null;
        }else {
            this.mOperand = mActionStrategy.getOperand(uri);
        }
    }
}
