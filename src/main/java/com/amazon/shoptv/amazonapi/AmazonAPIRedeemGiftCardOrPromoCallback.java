/*
 * Reports API errors from gift card or promo redemption as a RedeemGiftCardOrPromoException
 * carrying the ResourceError message, reusing the parent's success path and callback. When the
 * body does not parse as a ResourceError, the callback gets a NullPointerException instead.
 */
package com.amazon.shoptv.amazonapi;

import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.service.externalapi.APICallErrorType;
import com.amazon.shoptv.tvshoppingservice.model.error.ResourceError;

public class AmazonAPIRedeemGiftCardOrPromoCallback extends AmazonAPICallback {
        public AmazonAPIRedeemGiftCardOrPromoCallback(Callback<AmazonAPIResponse> bridgeCallback) {
            super(bridgeCallback);
        }

        @Override
        public void onError(AmazonAPIResponse response, APICallErrorType errorType) {
            ResourceError errorResponse = response.get(ResourceError.class);
            if (errorResponse == null) {
                getCallback().onError(new NullPointerException("Null error response object"));
            } else {
                getCallback().onError(new RedeemGiftCardOrPromoException(errorResponse.getMessage()));
            }
        }
    }
