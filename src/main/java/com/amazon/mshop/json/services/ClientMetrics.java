/*
 * Request that reports client-side data: a list of ClientMetric entries, two lists of slot strings
 * (exposed and clicked), and a ClientLogInfo for session and page context. Each field is null
 * until its setter is called, and each setter keeps the given reference.
 */
package com.amazon.mshop.json.services;

import com.amazon.mshop.json.ServiceRequest;

import java.util.List;

public class ClientMetrics implements ServiceRequest {

    private List<ClientMetric> metrics;

    private List<String> exposedSlots;

    private List<String> clickedSlots;

    /**
     * This is the only field tying the request to the log context, with its session id and
     * FeatureExperience list.
     */
    private ClientLogInfo logInfo;


    public List<ClientMetric> getMetrics() {
        return metrics;
    }


    public void setMetrics(List<ClientMetric> value) {
        metrics = value;
    }


    public List<String> getExposedSlots() {
        return exposedSlots;
    }


    public void setExposedSlots(List<String> value) {
        exposedSlots = value;
    }


    public List<String> getClickedSlots() {
        return clickedSlots;
    }


    public void setClickedSlots(List<String> value) {
        clickedSlots = value;
    }


    public ClientLogInfo getLogInfo() {
        return logInfo;
    }


    public void setLogInfo(ClientLogInfo value) {
        logInfo = value;
    }
}
