/*
 * Holds an offer text and its instructions as two independent strings; the getters and setters
 * neither check nor reformat them.
 */
package com.amazon.mshop.json.model;

@SuppressWarnings("all")
public class SpecialOffer {

    private String offer;
    private String instructions;

    public String getOffer() {
        return offer;
    }

    public void setOffer(String value) {
        this.offer = value;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String value) {
        this.instructions = value;
    }

}
