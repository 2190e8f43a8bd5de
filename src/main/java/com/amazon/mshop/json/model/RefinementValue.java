/*
 * Describes one selectable value as plain fields with getter/setter pairs and no logic between
 * them; every field starts as null until it is set.
 */
package com.amazon.mshop.json.model;

@SuppressWarnings("all")
public class RefinementValue {

    private String valueId;
    private String name;
    /**
     * Boxed Integer, so null (never set) stays distinct from a count of 0; unboxing a null into an
     * int throws NullPointerException.
     */
    private Integer totalCount;
    /**
     * Boxed Boolean with three states, true, false and null when unset, so a test like if
     * (getSelected()) throws on null.
     */
    private Boolean selected;
    private String labelName;
    private String labelBadge;

    public String getValueId() {
        return valueId;
    }

    public void setValueId(String value) {
        this.valueId = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer value) {
        this.totalCount = value;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean value) {
        this.selected = value;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String value) {
        this.labelName = value;
    }

    public String getLabelBadge() {
        return labelBadge;
    }

    public void setLabelBadge(String value) {
        this.labelBadge = value;
    }

}
