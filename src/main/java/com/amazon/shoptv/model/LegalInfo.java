/*
 * Wraps one legal text string that is set by the constructor and only read afterward.
 */
package com.amazon.shoptv.model;

public class LegalInfo {

    private String mContent;

    public LegalInfo(String content) {
        mContent = content;
    }

    public String getContent() {
        return mContent;
    }
}
