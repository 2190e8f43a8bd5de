/*
 * Base for the ShopTV MASH plugins: a main-looper Handler lets runOnUiThread queue work for the UI
 * thread and return at once, without waiting for it to run.
 */
package com.amazon.shoptv.mash.api;

import android.os.Handler;
import android.os.Looper;

import com.amazon.mobile.mash.api.MASHCordovaPlugin;

public abstract class ShopTVPlugin extends MASHCordovaPlugin {
    private Handler mHandler;

    public ShopTVPlugin() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    protected void runOnUiThread(Runnable runnable) {
        mHandler.post(runnable);
    }
}
