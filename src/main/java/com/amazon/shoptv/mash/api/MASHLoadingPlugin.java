/*
 * Shows or hides the native loading spinner and message over the webview. Only "startLoading" and
 * "finishLoading" are accepted: for those, execute returns true and posts the view changes to the
 * UI thread, where the success or error callback is sent. Any other action returns false with
 * nothing scheduled, so Cordova treats it as unhandled.
 */
package com.amazon.shoptv.mash.api;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amazon.mobile.mash.error.MASHError;
import com.amazon.shoptv.R;

import org.apache.cordova.CallbackContext;
import org.json.JSONException;
import org.json.JSONObject;

public class MASHLoadingPlugin extends ShopTVPlugin {
    private static final String MESSAGE = "message";
    private static final String START_LOADING_ACTION = "startLoading";
    private static final String FINISH_LOADING_ACTION = "finishLoading";

    @Override
    public boolean execute(final String action, final JSONObject data,
            final CallbackContext callbackContext)
            throws JSONException {
        boolean shouldExtensionProcessAction;
        if (START_LOADING_ACTION.equals(action) || FINISH_LOADING_ACTION.equals(action)) {
            shouldExtensionProcessAction = true;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Both views are looked up in the host activity's layout, which must contain
                    // these ids for the visibility changes below to work.
                    ImageView loadingImageView = (ImageView) cordova.getActivity()
                            .findViewById(R.id.loading_imageview);
                    TextView loadingTextView = (TextView) cordova.getActivity()
                            .findViewById(R.id.loading_message);
                    if (START_LOADING_ACTION.equals(action)) {
                        final String message;
                        try {
                            // A request without a "message" field is rejected with
                            // INVALID_ARGUMENTS and leaves the overlay as it was.
                            message = data.getString(MESSAGE);
                        } catch (JSONException e) {
                            callbackContext.error(MASHError.INVALID_ARGUMENTS.toJSONObejct());
                            return;
                        }

                        // An empty message falls back to the default in-progress string, so the
                        // overlay never shows a blank label.
                        if (message == null || message.length() == 0) {
                            loadingTextView.setText(R.string.detail_loading_in_progress);
                        } else {
                            loadingTextView.setText(message);
                        }
                        loadingTextView.setVisibility(View.VISIBLE);
                        loadingImageView.setVisibility(View.VISIBLE);
                        callbackContext.success();
                    }
                    if (FINISH_LOADING_ACTION.equals(action)) {
                        loadingTextView.setVisibility(View.GONE);
                        loadingImageView.setVisibility(View.GONE);
                        callbackContext.success();
                    }
                }
            });
        } else {
            shouldExtensionProcessAction = false;
        }
        return shouldExtensionProcessAction;
    }

}
