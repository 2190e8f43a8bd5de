package com.amazon.shoptv.util;

import com.amazon.shoptv.model.Treatment;
import com.amazon.shoptv.model.WebLab;
import com.amazon.shoptv.service.WebLabService;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Weblab helper class that conveniently exposes common weblabs
 */
public class WeblabHelper {

    /**
     * Weblab service to get the treatments from the service
     */
    @Inject
    WebLabService mWeblabService;

    /**
     * Local cache to store the treatments of weblabs already triggered by this helper
     */
    private Map<WebLab,Treatment> weblabCache = new HashMap<>();

    /**
     * Public constructor for the WebLabHelper to be instantiated using dagger
     */
    @Inject
    public WeblabHelper() {
    }

    /**
     * Triggers the given weblab. If the weblab is already triggered, it just returns the local cached treatment
     * @param weblab The weblab to be triggered
     */
    public Treatment getTreatment(WebLab weblab) {

        //Return treatment if local cache already has the treatment
        if(weblabCache.containsKey(weblab))
            return weblabCache.get(weblab);

        //If local cache does not have it before trigger, ask the service to provide the treatment
        Treatment treatment =  mWeblabService.getTreatment(weblab, true);
        // Only the first request for each weblab reaches the service. A null treatment is cached
        // too, because containsKey is checked rather than the value. The HashMap has no
        // synchronization.
        weblabCache.put(weblab, treatment);
        return treatment;
    }
}
