/*
 * DataChangedCallbackAction base that only logs errors and ignores cancellation; subclasses supply
 * the remaining methods.
 */
package com.amazon.shoptv.platform.util;

import android.util.Log;

public abstract class SimpleDataChangedCallbackAction implements DataChangedCallbackAction {

    @Override
    public void onError(Exception ex) {
        Log.e("SimpleDataChangedCallbackAction", "Unhandled exception", ex);
    }

    @Override
    public void onCancel() {
    }

}
