package com.amazon.shoptv.ui.featured.actions;

import android.util.Log;

/** An action to perform. */
public enum MerchandiseSlotAction {
    /**
     * Each constant holds one strategy instance created when the enum loads. Every resolver with
     * the same key shares that object.
     */
    DETAIL("detail", new DetailAction()),
    LIST("search", new ListAction());

    private final String mActionKey;
    private final ActionStrategy mStrategy;

    private MerchandiseSlotAction(String actionKey, ActionStrategy strategy) {
        mActionKey = actionKey;
        mStrategy = strategy;
    }

    /** Takes in an action key and returns its strategy, or null if the key is undefined. */
    public static ActionStrategy getStrategyFromKey(String actionKey) {
        for (MerchandiseSlotAction action : MerchandiseSlotAction.values()) {
            if (action.mActionKey.equals(actionKey)) {
                return action.mStrategy;
            }
        }
        Log.e("ContentSymphony", "The actionkey " + actionKey + " is undefined, "
                + "and does not have a corresponding ActionStrategy. "
                + "Check the ContentSymphony setup to ensure the actionURL was properly defined.");
        return null;
    }
}
