/*
 * Broadcast receiver base that, on each broadcast, runs the superclass handling first and then
 * configures the injected LocaleManager for the receiving context.
 */
package com.amazon.shoptv.platform.dagger.base;

import android.content.Context;
import android.content.Intent;

import com.amazon.android.dagger.DaggerBroadcastReceiver;
import com.amazon.shoptv.platform.LocaleManager;

import javax.inject.Inject;

public class DaggerBroadcastReceiverBase extends DaggerBroadcastReceiver {
    @Inject
    LocaleManager mLocale;

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        mLocale.configure(context);
    }
}
