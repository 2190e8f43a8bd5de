package com.amazon.shoptv.platform.parentalcontrol;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import com.amazon.shoptv.platform.util.CallbackAction;

/**
 * PC Fragment class this is the interface to the bouncer controller and it will
 * be our callback handler as well
 */
public class ParentalControlFragment extends Fragment {
    static final String PC_PACKAGE = "com.amazon.parentalcontrols";
    static final String PC_CHECK_PASSWORD_INTENT = "com.amazon.settings.CHECK_PARENTAL_PASSWORD";
    public static final int PASSWORD_REQUEST = 0;

    private CallbackAction mCallBack;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The PIN challenge starts as soon as the fragment is created, so adding the fragment to a
        // FragmentManager is what triggers the first check.
        if (savedInstanceState == null) {
            callParentalControl();
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // A fragment with nothing saved is recreated with a null state, so this marks the
        // challenge as already started: the PIN screen still open answers the recreated fragment.
        outState.putBoolean("pinChallengeStarted", true);
    }

    /**
     * Starts the parental control PIN challenge
     */
    public void callParentalControl() {
        final Intent pcIntent = new Intent(PC_CHECK_PASSWORD_INTENT).setPackage(PC_PACKAGE);
        startActivityForResult(pcIntent, PASSWORD_REQUEST);
    }

    @Override
    public void onActivityResult(final int request, final int result, final Intent data) {
        super.onActivityResult(request, result, data);
        // Results for other request codes are ignored. Any result other than RESULT_OK, including
        // the user backing out, is reported as a cancel.
        if (request == PASSWORD_REQUEST && mCallBack != null) {
            if (result == Activity.RESULT_OK) {
                mCallBack.onSuccess();
            } else {
                mCallBack.onCancel();
            }
        }
    }

    public void setmCallBack(final CallbackAction callBack) {
        this.mCallBack = callBack;
    }
}
