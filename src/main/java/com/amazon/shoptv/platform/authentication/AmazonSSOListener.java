/*
 * Reacts to any broadcast it receives by starting AmazonSSOService with an explicit intent; the
 * received intent's action and extras are not forwarded.
 */
package com.amazon.shoptv.platform.authentication;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AmazonSSOListener extends BroadcastReceiver
{
    @Override
    public void onReceive(final Context context, final Intent intent)
    {
        final Intent serviceIntent = new Intent(context, AmazonSSOService.class);
        context.startService(serviceIntent);
    }
}
