/*
 * Passes an API response from a successful call on to a new creatives-processing task of the given
 * AmabotService, and passes errors and cancellation straight on to the wrapped callback.
 */
package com.amazon.shoptv.service;

import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.service.externalapi.SimpleAPIResponse;

class CreativesProcessCallback implements Callback<SimpleAPIResponse> {

    AmabotService service;
    Callback callback;
    boolean isFullScreenGatewayCampaignTreatment;

    @Override
    public void onSuccess(SimpleAPIResponse  response) {
        // A new inner task, tied to service, is built for each success. The service and callback
        // fields have no constructor, so they must be set before any result arrives.
        service.new GetCreativesProcessTask(callback, isFullScreenGatewayCampaignTreatment,
                service.mAmabotHelper).execute(response);
    }

    @Override
    public void onError(Exception ex) {
        callback.onError(ex);
    }

    @Override
    public void onCancel() {
        callback.onCancel();
    }
}
