/*
 * Turns navigation requests from React Native JavaScript into native screens. navigate dispatches
 * on the page name. The detail page branch checks that asin and refMarker are present, reads the
 * optional pipBroadcastModel string, and opens DetailActivity from the current activity.
 */
package com.amazon.shoptv.reactnative.nativemodules;

import android.util.Log;

import com.amazon.shoptv.ui.dp.DetailActivity;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

public class NativeNavigation extends AbstractNativeNavigation {

    private static final String TAG = NativeNavigation.class.getCanonicalName();

    private static final String DETAIL_PAGE = "Detail";
    private static final String VIDEO_PLAYER = "videoPlayer";

    private static final String REF_MARKER_KEY = "refMarker";
    private static final String ASIN_KEY = "asin";
    public static final String PIP_BROADCAST_MODEL_KEY = "pipBroadcastModel";


    public NativeNavigation(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    @ReactMethod
    public void navigate(String page, ReadableMap params) {
        // Only DETAIL_PAGE is acted on, and any other page name returns without doing anything.
        switch(page) {
            case DETAIL_PAGE:
                navigateToDetailPage(params);
                break;
        }
    }

    private void navigateToDetailPage(ReadableMap params) {
        // Both keys are required. If either is missing, the call is logged at debug level and
        // dropped, so JavaScript gets no error back.
        if (!params.hasKey(ASIN_KEY) || !params.hasKey(REF_MARKER_KEY)) {
            Log.d(TAG, "You tried to navigate to 'detailPage' without setting the asin or refMarker.");
            return;
        }

        // Stays null when the caller sends no broadcast model, and is passed to DetailActivity
        // that way.
        String broadcastModelJson = null;

        if (params.hasKey(PIP_BROADCAST_MODEL_KEY)) {
            broadcastModelJson = params.getString(PIP_BROADCAST_MODEL_KEY);
        }

        DetailActivity
            .show(
                getCurrentActivity(),
                params.getString(ASIN_KEY),
                false,
                params.getString(REF_MARKER_KEY),
                broadcastModelJson);

    }
}
