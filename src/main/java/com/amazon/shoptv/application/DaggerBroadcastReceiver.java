/*
 * Calls the subclass's injection hook each time a broadcast arrives; subclasses define how they
 * inject themselves.
 */
package com.amazon.shoptv.application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class DaggerBroadcastReceiver extends BroadcastReceiver
{

    @Override
    public void onReceive(final Context context, final Intent intent)
    {
        injectBroadcastReceiver();
    }

    public abstract void injectBroadcastReceiver();
}
