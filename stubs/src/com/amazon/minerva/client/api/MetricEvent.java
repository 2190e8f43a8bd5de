// Stand-in for the Minerva metrics client API (outside code, not served): one metric record of a group and schema.
package com.amazon.minerva.client.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class MetricEvent {
    private final String mGroupId;
    private final String mSchemaId;
    private final Map<String, Object> mAttributes = new LinkedHashMap<>();
    private final Set<Predefined> mPredefined = new LinkedHashSet<>();

    public MetricEvent(String groupId, String schemaId) {
        mGroupId = groupId;
        mSchemaId = schemaId;
    }

    public synchronized void addLong(String name, Long value) {
        mAttributes.put(name, value);
    }

    public synchronized void addString(String name, String value) {
        mAttributes.put(name, value);
    }

    public synchronized void addPredefined(Predefined predefined) {
        mPredefined.add(predefined);
    }

    synchronized JSONObject toJson() throws JSONException {
        JSONArray predefined = new JSONArray();
        for (Predefined p : mPredefined) {
            predefined.put(p.name());
        }
        return new JSONObject().put("groupId", mGroupId).put("schemaId", mSchemaId)
                .put("attributes", new JSONObject(mAttributes)).put("predefined", predefined);
    }
}
