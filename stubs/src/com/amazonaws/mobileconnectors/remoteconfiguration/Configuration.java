// Stand-in for AWS Mobile remote configuration (outside code, not served): one version of an app's configuration.
package com.amazonaws.mobileconnectors.remoteconfiguration;

import org.json.JSONException;
import org.json.JSONObject;

public class Configuration {
    private final String mJson;

    Configuration(String json) {
        mJson = json;
    }

    public String getAsJsonString() {
        return mJson;
    }

    public JSONObject getAsJsonObject() throws JSONException {
        return new JSONObject(mJson);
    }
}
