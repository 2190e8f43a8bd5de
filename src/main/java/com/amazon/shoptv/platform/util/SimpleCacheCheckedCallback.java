/*
 * CacheCheckedCallback base whose errors are only logged and whose cancel does nothing, so
 * subclasses write just the rest.
 */
package com.amazon.shoptv.platform.util;

import android.util.Log;

public abstract class SimpleCacheCheckedCallback<T> implements CacheCheckedCallback<T> {

    public SimpleCacheCheckedCallback() {
        super();
    }

    @Override
    public void onError(Exception ex) {
        Log.e("SimpleCacheCheckedCallback", "Unhandled exception", ex);
    }

    @Override
    public void onCancel() {
    }

}
