package com.amazon.mshop.json.model;

/**
 * A piece of text in a rich message.
 */
public class HyperText {
    private String text;

    public String getText() {
        return text;
    }
}
