package com.amazon.shoptv.ui.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PersistableBundle;

import com.amazon.shoptv.platform.parentalcontrol.ParentalControlService;

/**
 * Receives the response of a restrictions (PIN) request and passes its
 * outcome to {@link ParentalControlService}.
 */
public class GetRestrictionsReceiver extends BroadcastReceiver {

    /**
     * Reads the request id and response code from the response bundle and
     * reports whether the request succeeded.
     * @param context The context from which this receiver was called
     * @param intent The intent that was passed to this receiver
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        final PersistableBundle resultExtras = intent.getParcelableExtra("android.content.extra.RESPONSE_BUNDLE");
        final String requestId = resultExtras.getString("android.request.id");
        final int responseCode = resultExtras.getInt("android.response.result", 2);

        // Any result other than success counts as a denial
        boolean isPassed = (responseCode == 1);
        ParentalControlService.processPinResult(requestId, isPassed);
    }
}
