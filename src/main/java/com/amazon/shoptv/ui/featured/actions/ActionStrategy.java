package com.amazon.shoptv.ui.featured.actions;

import android.content.Context;
import android.net.Uri;

/**
 * Implementations are looked up by app-action key in MerchandiseSlotAction. ActionResolver calls
 * getOperand once per resolver and keeps the result as its mOperand.
 */
public interface ActionStrategy {

    /**
     * Defines which parameter's value is used when launching this action.
     *
     * <p>In the actionURL, the two items that define an action are a key/value pair:
     * the app-action key, and the operand for the app-action key.</p>
     *
     * <p>For example, to launch DetailActivity, app-action will equal "detail", and asin will
     * equal "B0009XCTVK"
     * app-action=detail&asin=B0009XCTVK</p>
     *
     * @param uri The actionURI.
     * @return The operand for this action, taken from the actionURI.
     */
     String getOperand(Uri uri);

    /**
     * @param context Context used to launch this action.
     * @param operand {@link ActionStrategy#getOperand(Uri)}
     * @param title Title of the CSlot
     */
    void execute(Context context, String operand, String title);
}
