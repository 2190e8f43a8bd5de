/*
 * Shows one non-cancelable system-alert dialog that reports a customer error and exits the app
 * when its OK button is pressed, and dismisses that dialog when the app moves to the background.
 * showErrorDialog may be called from any thread: it posts the work to the main looper, where
 * setUpErrorDialog checks for an already visible dialog and for a backgrounded app before logging
 * and building a new one. start must run first so the service receives visibility changes, or the
 * background dismissal never happens. The single dialog field is shared by the posted task and the
 * background callback, both on the main thread.
 */
package com.amazon.shoptv.service;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import com.amazon.shoptv.R;
import com.amazon.shoptv.platform.ApplicationComponent;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.errorhandling.CustomerError;
import com.amazon.shoptv.platform.errorhandling.CustomerErrorType;
import com.amazon.shoptv.util.AppUtils;
import com.amazon.shoptv.util.ForegroundBackgroundUtil;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppUnavailableDisplayService implements ApplicationComponent, ForegroundBackgroundUtil.AppVisibilityChangedListener {
    private static final String TAG = AppUnavailableDisplayService.class.getCanonicalName();
    private AlertDialog mAppUnavailableAlertDialog;

    @Inject
    Context mContext;

    @Inject
    ErrorLogger mErrorLogger;

    public void start() {
        // The listener is registered under TAG, so one key is used however often start is called.
        ForegroundBackgroundUtil.get().addListener(TAG, this);
    }

    /**
     * The lock covers only the posting; the dialog itself is built later on the main thread, where
     * posts run one at a time.
     */
    public synchronized void showErrorDialog(final CustomerErrorType errorType) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable(){
            public void run() {
                setUpErrorDialog(errorType);
            }
        });
    }

    private void setUpErrorDialog(final CustomerErrorType errorType) {
        // A second error that arrives while the first dialog is visible is dropped without being
        // logged.
        if (isAppUnavailableAlertDialogShowing()) {
            return;
        }
        // If the application is in backgrounded state, exit the app instead of showing the error dialog.
        if (ForegroundBackgroundUtil.get().isBackground()) {
            AppUtils.exitApp(mContext);
            return;
        }
        // The error is logged only on the path that actually shows a dialog.
        final CustomerError customerError = new CustomerError(mContext, errorType);
        mErrorLogger.logError(customerError);

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setMessage(getDisplayMessage(customerError)).setCancelable(false);
        builder.setNeutralButton(mContext.getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                AppUtils.exitApp(mContext);
            }
        });
        mAppUnavailableAlertDialog = builder.create();
        // The system-alert window type lets the dialog appear over other windows even though
        // mContext is not an Activity.
        mAppUnavailableAlertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        mAppUnavailableAlertDialog.show();
    }

    private String getDisplayMessage(final CustomerError error) {
        // The format string is filled with the error code first and the display message second.
        return String.format(mContext.getString(R.string.error_message_display_format), error.getErrorCode(), error.getDisplayMessage());
    }

    private boolean isAppUnavailableAlertDialogShowing() {
        return mAppUnavailableAlertDialog != null && mAppUnavailableAlertDialog.isShowing();
    }

    @Override
    public void onAppFirstStarted() {

    }

    @Override
    public void onAppIsInForeground() {

    }

    @Override
    public void onAppIsInBackground() {
        if (isAppUnavailableAlertDialogShowing()) {
            // The dismissed dialog stays in the field, but isShowing then returns false, so a
            // later error builds a new one.
            mAppUnavailableAlertDialog.dismiss();
        }
    }
}
