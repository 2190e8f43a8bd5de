package com.amazon.shoptv.ui.dialog;

import android.os.Handler;
import android.support.v4.app.DialogFragment;

public final class DialogUtils {

    private DialogUtils() {
    }

    /**
     * This method should be used to dismiss all dialog fragments in order to ensure
     * that fragment manager has done the removal transition
     */
    public static void dismissEnsuringCleanTransition(DialogFragment dialogFragment, ProgressDialogEventListener dialogEventListener) {
        // Dismissal is deferred by 100 ms on the calling thread's Looper, which must exist. The
        // listener runs right after the dismiss call, on that same thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialogFragment.dismissAllowingStateLoss();
                if (dialogEventListener != null) {
                    dialogEventListener.dialogDismissed();
                }
            }
        }, 100);
    }

    /**
     * The same deferred dismissal for the framework dialogs of the launcher-era screens.
     */
    public static void dismissEnsuringCleanTransition(final android.app.DialogFragment dialogFragment) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialogFragment.dismissAllowingStateLoss();
            }
        }, 100);
    }
}
