package com.amazon.shoptv.reactnative;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * Converts React Native bridge maps and arrays into Gson trees, recursing into nested maps and
 * arrays.
 */
public class Utils {

    public static JsonObject convertMapToJson(ReadableMap map){
        JsonObject jsonObject = new JsonObject();
        ReadableMapKeySetIterator iterator = map.keySetIterator();
        while(iterator.hasNextKey()){
            String key = iterator.nextKey();
            switch (map.getType(key)){
                case Null:
                    jsonObject.add(key, JsonNull.INSTANCE);
                    break;
                case Boolean:
                    jsonObject.addProperty(key, map.getBoolean(key));
                    break;
                case Number:
                    // Every number arrives as a double, so an integer 3 ends up as 3.0 in the
                    // JSON.
                    jsonObject.addProperty(key, map.getDouble(key));
                    break;
                case String:
                    jsonObject.addProperty(key, map.getString(key));
                    break;
                case Map:
                    jsonObject.add(key, convertMapToJson(map.getMap(key)));
                    break;
                case Array:
                    jsonObject.add(key, convertArrayToJson(map.getArray(key)));
                    break;
            }
        }
        return jsonObject;
    }

    public static JsonArray convertArrayToJson(ReadableArray readableArray){
        JsonArray jsonArray = new JsonArray();
        for(int i = 0; i < readableArray.size(); i++){
            switch (readableArray.getType(i)){
                case Boolean:
                    jsonArray.add(readableArray.getBoolean(i));
                    break;
                case Number:
                    jsonArray.add(readableArray.getDouble(i));
                    break;
                case String:
                    jsonArray.add(readableArray.getString(i));
                    break;
                case Map:
                    jsonArray.add(convertMapToJson(readableArray.getMap(i)));
                    break;
                case Array:
                    jsonArray.add(convertArrayToJson(readableArray.getArray(i)));
                    break;
            }
        }
        return jsonArray;
    }

    /**
     * Query a JsonObject to see if a key exists for casting to String
     * If the key does not exist a null is returned.
     * @param jsonObject the object to query
     * @param key the key to look up
     * @return the value as a String, or null if the key does not exist
     */
    public static String getAsStringOrNull(JsonObject jsonObject, String key){
        // Only a missing key gives null; a key mapped to JsonNull, an object or an array reaches
        // getAsString, which throws for those.
        return jsonObject.get(key) != null ? jsonObject.get(key).getAsString() : null;
    }

    /**
     * Returns the given value, or the fallback value if the given value is null
     * @param value the value
     * @param fallbackValue the value returned when value is null
     * @param <T> the type of the values
     * @return value, or fallbackValue if value is null
     */
    public static <T> T getOrDefault(T value, T fallbackValue){
        // Both arguments are evaluated before the call, even when fallbackValue goes unused.
        return value == null ?  fallbackValue : value;
    }
}
