package com.amazon.mshop.json.model;

import com.amazon.mshop.json.ServiceResponse;

import java.util.List;

/**
 * Response of the getDynamicWidgetContentFor operation: one widget per slot.
 */
public class DynamicWidgetContentResponse implements ServiceResponse {
    private List<ContentSymphonyWidget> widgets;

    public List<ContentSymphonyWidget> getWidgets() {
        return widgets;
    }
}
