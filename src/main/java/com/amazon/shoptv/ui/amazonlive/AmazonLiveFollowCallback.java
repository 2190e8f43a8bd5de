/*
 * Handles the reply to a follow request. On success it parses a CSRF token from the response and
 * sends the follow message for the current broadcast on a new thread. On failure it logs an IE149
 * internal error.
 */
package com.amazon.shoptv.ui.amazonlive;

import com.amazon.shoptv.platform.errorhandling.InternalError;
import com.amazon.shoptv.platform.errorhandling.InternalErrorType;
import com.amazon.shoptv.platform.util.SuccessErrorCallback;
import com.amazon.shoptv.service.externalapi.SimpleAPIResponse;

    class AmazonLiveFollowCallback extends SuccessErrorCallback<SimpleAPIResponse> {
        final AmazonLiveActivity activity;

        AmazonLiveFollowCallback(AmazonLiveActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(SimpleAPIResponse response) {
            String csrfToken = activity.parseHtmlForCsrfToken(response);
            // activity.mCurrentBroadcast is read when the new thread runs, not when the token is
            // parsed.
            new Thread(() ->
                    activity.sendFollowMessageWithCSRFToken(activity.mCurrentBroadcast, csrfToken)
            ).start();
        }

        @Override
        public void onError(Exception e) {
            activity.getErrorLogger().logError(new InternalError(InternalErrorType.IE149, e));
        }
    }
