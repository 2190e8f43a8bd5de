/*
 * CallbackAction base that logs errors and ignores cancel, leaving onSuccess to subclasses.
 */
package com.amazon.shoptv.platform.util;

import android.util.Log;

public abstract class SimpleCallbackAction implements CallbackAction {

    @Override
    public void onError(Exception ex) {
        Log.e("SimpleCallbackAction", "Unhandled exception", ex);
    }

    @Override
    public void onCancel() {
    }

}
