/*
 * Callback base that logs errors under its own tag and ignores cancellation, leaving onSuccess to
 * subclasses.
 */
package com.amazon.shoptv.platform.util;

import android.util.Log;

public abstract class SimpleCallback<T> implements Callback<T> {

    public SimpleCallback() {
        super();
    }

    @Override
    public void onError(Exception ex) {
        Log.e("SimpleCallback", "Unhandled exception", ex);
    }

    @Override
    public void onCancel() {
    }

}
