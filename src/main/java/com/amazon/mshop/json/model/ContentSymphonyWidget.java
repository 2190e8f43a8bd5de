/*
 * Mutable holder for a slot id, a widget name and a parameter list; widgetName has a setter but no
 * getter, so only slotId and widgetParams can be read back.
 */
package com.amazon.mshop.json.model;

import java.util.List;

/**
 * A content widget of a slot; its parameters are key/value pairs.
 */
public class ContentSymphonyWidget {
    private String slotId;
    private String widgetName;
    private List<KeyValuePair> widgetParams;

    public String getSlotId() {
        return slotId;
    }

    public void setSlotId(String value) {
        this.slotId = value;
    }

    public void setWidgetName(String value) {
        this.widgetName = value;
    }

    /**
     * Returns the stored list itself, which is null until setWidgetParams is called.
     */
    public List<KeyValuePair> getWidgetParams() {
        return widgetParams;
    }

    public void setWidgetParams(List<KeyValuePair> value) {
        this.widgetParams = value;
    }
}
