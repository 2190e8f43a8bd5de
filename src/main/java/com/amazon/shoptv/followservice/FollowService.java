/*
 * Gives clients typed follow operations on top of AmazonFollowService. Each method forwards the
 * request and wraps the caller's SuccessErrorCallback in a Callback that parses the raw
 * SimpleAPIResponse into the matching response model. Errors and cancellation are passed through
 * unchanged, so only the success path adds any work. The amazonFollowService field must be
 * injected before any method is called.
 */
package com.amazon.shoptv.followservice;

import com.amazon.shoptv.followservice.model.DeleteFollowRequest;
import com.amazon.shoptv.followservice.model.DeleteFollowResponse;
import com.amazon.shoptv.followservice.model.GetFollowStatusRequest;
import com.amazon.shoptv.followservice.model.GetFollowStatusResponse;
import com.amazon.shoptv.followservice.model.PostFollowResponse;
import com.amazon.shoptv.followservice.model.PostFollowResquest;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.platform.util.SuccessErrorCallback;
import com.amazon.shoptv.service.externalapi.SimpleAPIResponse;

import javax.inject.Inject;

/**
 * Abstraction on the Amazon Follow Service for the client
 */
public class FollowService {
    private static final String TAG = FollowService.class.getCanonicalName();

    @Inject
    AmazonFollowService amazonFollowService;


    public void getFollowStatus(GetFollowStatusRequest getFollowStatusRequest,
                                final SuccessErrorCallback<GetFollowStatusResponse> callback) {
        amazonFollowService.getFollowStatus(getFollowStatusRequest,
                new Callback<SimpleAPIResponse>() {
                    @Override
                    public void onSuccess(SimpleAPIResponse response) {
                        // The parsed model is passed on without a null check, so a reply that
                        // fails to parse still reaches the caller's onSuccess.
                        GetFollowStatusResponse getFollowStatusResponse = response.get(GetFollowStatusResponse.class);
                        callback.onSuccess(getFollowStatusResponse);
                    }

                    @Override
                    public void onError(Exception exception) {
                        // The exception from the lower layer reaches the caller as-is, with no
                        // wrapping.
                        callback.onError(exception);
                    }

                    @Override
                    public void onCancel() {
                        // Cancellation is forwarded so the caller can tell it apart from an error.
                        callback.onCancel();
                    }
                });
    }

    public void postFollow(PostFollowResquest postFollowResquest,
                                final SuccessErrorCallback<PostFollowResponse> callback) {
        amazonFollowService.postFollow(postFollowResquest,
                new Callback<SimpleAPIResponse>() {
                    @Override
                    public void onSuccess(SimpleAPIResponse response) {
                        // Parses the POST reply into PostFollowResponse; as with get, a null
                        // result still goes to onSuccess.
                        PostFollowResponse postFollowResponse = response.get(PostFollowResponse.class);
                        callback.onSuccess(postFollowResponse);
                    }

                    @Override
                    public void onError(Exception exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onCancel() {
                        callback.onCancel();
                    }
                });
    }

    public void deleteFollow(DeleteFollowRequest deleteFollowRequest,
                           final SuccessErrorCallback<DeleteFollowResponse> callback) {
        amazonFollowService.deleteFollow(deleteFollowRequest,
                new Callback<SimpleAPIResponse>() {
                    @Override
                    public void onSuccess(SimpleAPIResponse response) {
                        // Parses the DELETE reply into DeleteFollowResponse and hands it on
                        // without any check.
                        DeleteFollowResponse deleteFollowResponse = response.get(DeleteFollowResponse.class);
                        callback.onSuccess(deleteFollowResponse);
                    }

                    @Override
                    public void onError(Exception exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onCancel() {
                        callback.onCancel();
                    }
                });
    }
}
