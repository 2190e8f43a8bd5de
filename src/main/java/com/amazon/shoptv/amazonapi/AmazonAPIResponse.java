/*
 * Turns a raw JSON response into a model object by first flattening "entity" wrappers and then
 * binding the result with Gson. get parses the inherited mResponse text and strips wrappers
 * through getInnerEntities. On any parse, shape or binding failure it logs the error and returns
 * null.
 */
package com.amazon.shoptv.amazonapi;

import android.util.Log;

import com.amazon.shoptv.service.externalapi.AbstractExternalAPIResponse;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

public class AmazonAPIResponse extends AbstractExternalAPIResponse {
    public static final String TAG = AmazonAPIResponse.class.getCanonicalName();
    private final Gson gson = new Gson();

    public <T> T get(Class<T> responseClass) {
        try {
            JsonParser parser = new JsonParser();
            JsonElement jsonResponse = getInnerEntities(parser.parse(mResponse));
            return gson.fromJson(jsonResponse.getAsJsonObject(), responseClass);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage() + " while trying to transform json to type " + responseClass.getCanonicalName());
            return null;
        }
    }

    /**
     * Replaces an object by the contents of its "entity" member and rebuilds the rest recursively;
     * for example, {"entity":{"a":{"entity":{"b":1}},"c":2}} becomes {"a":{"b":1},"c":2}. An
     * object without "entity" and with exactly one member is returned unchanged, so any wrappers
     * below it are kept.
     */
    private JsonElement getInnerEntities(JsonElement element) {
        JsonElement innerEntity = element.getAsJsonObject().get("entity");
        JsonObject innerObject;
        if (innerEntity == null) {
            if (element.getAsJsonObject().entrySet().size() == 1) {
                return element;
            } else {
                innerObject = element.getAsJsonObject();
            }
        } else {
            innerObject = innerEntity.getAsJsonObject();
        }

        JsonObject result = new JsonObject();
        for (Map.Entry<String, JsonElement> nested : innerObject.entrySet()) {
            if (nested.getValue().isJsonObject()) {
                result.add(nested.getKey(), getInnerEntities(nested.getValue()));
            } else if (nested.getValue().isJsonArray()) {
                JsonArray jsonArray = new JsonArray();
                for (JsonElement arrayElement : nested.getValue().getAsJsonArray()) {
                    // Null array items are dropped, so [1,null,2] becomes [1,2].
                    if (arrayElement.isJsonNull()) {
                        continue;
                    } else if (!arrayElement.isJsonPrimitive()) {
                        // An array nested directly inside an array reaches getAsJsonObject and
                        // throws, so get returns null for such input.
                        jsonArray.add(getInnerEntities(arrayElement));
                    } else {
                        jsonArray.add(arrayElement.getAsJsonPrimitive());
                    }
                }
                result.add(nested.getKey(), jsonArray);
            } else {
                result.add(nested.getKey(), nested.getValue());
            }
        }

        return result;
    }
}
