/*
 * Lists the errors a MASH plugin can return to the page, each with a fixed English message, and
 * turns one into the JSON object the page receives.
 */
package com.amazon.mobile.mash.error;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Errors a MASH plugin reports to the page.
 */
public enum MASHError {
    INVALID_ARGUMENTS("The arguments are missing or invalid."),
    NOT_SUPPORTED("The action is not supported.");

    private final String mMessage;

    MASHError(String message) {
        mMessage = message;
    }

    /**
     * @return {"errorCode": name, "errorMessage": message}
     */
    public JSONObject toJSONObejct() {
        Map<String, String> values = new LinkedHashMap<>();
        // The code is the constant's name, e.g. "NOT_SUPPORTED", so renaming a constant changes
        // what pages see.
        values.put("errorCode", name());
        values.put("errorMessage", mMessage);
        return new JSONObject(values);
    }
}
