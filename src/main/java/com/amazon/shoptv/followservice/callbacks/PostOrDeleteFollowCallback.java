/*
 * Receives the result of a follow or unfollow call for an AmazonLiveActivity, held only through a
 * weak reference. Success logs the activity's package code path with the returned status, and an
 * error shows the default slate image.
 */
package com.amazon.shoptv.followservice.callbacks;

import android.util.Log;

import com.amazon.shoptv.followservice.model.GetFollowStatusResponse;
import com.amazon.shoptv.platform.util.SuccessErrorCallback;
import com.amazon.shoptv.ui.amazonlive.AmazonLiveActivity;

import java.lang.ref.WeakReference;

public class PostOrDeleteFollowCallback extends SuccessErrorCallback<GetFollowStatusResponse>{

    private static final String TAG = GetFollowStatusCallback.class.getCanonicalName();
    private WeakReference<AmazonLiveActivity> mActivity;

    @Override
    public void onSuccess(GetFollowStatusResponse followStatus) {
        // Stops when the holder was never set or the activity has been collected.
        if (mActivity == null || mActivity.get() == null) {
            return;
        }

        AmazonLiveActivity activity = mActivity.get();

        // The status text comes from the Lombok-generated toString of the response.
        Log.i(TAG, "Follow activity: " + activity.getPackageCodePath() + " status: " + followStatus);
    }

    @Override
    public void onError(Exception e) {
        AmazonLiveActivity activity = mActivity == null ? null : mActivity.get();
        if (activity == null) {
            return;
        }
        activity.showDefaultSlateImage();
    }

}
