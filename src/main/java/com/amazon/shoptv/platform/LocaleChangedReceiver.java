/*
 * Relays the system locale-change broadcast to LocaleChangedService. onReceive logs it and starts
 * the service, which carries out the locale update.
 */
package com.amazon.shoptv.platform;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class LocaleChangedReceiver extends BroadcastReceiver {
    private static final String TAG = LocaleChangedReceiver.class.getCanonicalName();
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(TAG, "Locale Change notification received from System. Starting LocaleChangedService");
        // The incoming intent and its extras are not forwarded. The service gets a new explicit
        // intent with nothing but its class.
        context.startService(new Intent(context, LocaleChangedService.class));
    }
}
