/*
 * Handles the result of a follow-status lookup for an AmazonLiveActivity, held only through a weak
 * reference so the callback does not keep it reachable. On error it shows the activity's default
 * slate image when the activity still exists.
 */
package com.amazon.shoptv.followservice.callbacks;

import com.amazon.shoptv.followservice.model.GetFollowStatusResponse;
import com.amazon.shoptv.platform.util.SuccessErrorCallback;
import com.amazon.shoptv.ui.amazonlive.AmazonLiveActivity;

import java.lang.ref.WeakReference;

public class GetFollowStatusCallback extends SuccessErrorCallback<GetFollowStatusResponse> {

    private static final String TAG = GetFollowStatusCallback.class.getCanonicalName();
    private WeakReference<AmazonLiveActivity> mActivity;

    @Override
    public void onSuccess(GetFollowStatusResponse followStatus) {
        if (mActivity == null || mActivity.get() == null) {
            return;
        }

        AmazonLiveActivity amazonLiveActivity = mActivity.get();
    }

    @Override
    public void onError(Exception e) {
        // A never-set holder and a collected activity both give null, so the error path then does
        // nothing.
        AmazonLiveActivity amazonLiveActivity = mActivity == null ? null : mActivity.get();
        if (amazonLiveActivity != null) {
            amazonLiveActivity.showDefaultSlateImage();
        }
    }

}
