package com.amazon.weblab.mobile.service;

import com.amazon.weblab.mobile.model.CustomerInfo;
import com.amazon.weblab.mobile.model.MobileWeblabException;
import com.amazon.weblab.mobile.model.MobileWeblabTriggerResult;
import com.amazon.weblab.mobile.model.SessionInfo;
import com.amazon.weblab.mobile.model.TreatmentAssignment;

import java.util.Map;

/**
 * Calls to the weblab service.
 */
public interface IServiceProxy {
    /**
     * @param weblabs weblab names to their default treatments
     * @return the assignments the service made, by weblab name
     */
    Map<String, TreatmentAssignment> getTreatmentAssignments(Map<String, String> weblabs, SessionInfo session,
                                                             CustomerInfo customer) throws MobileWeblabException;

    MobileWeblabTriggerResult recordTrigger(TreatmentAssignment treatment, SessionInfo session, CustomerInfo customer)
            throws MobileWeblabException;
}
