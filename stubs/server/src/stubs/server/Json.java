// Part of the stand-in for the app's servers (see StubServer): small helpers to build and read JSON with Gson.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Arrays;
import java.util.Map;

final class Json {
    private Json() {
    }

    /** An object from key/value pairs; pairs whose value is null are left out. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                o.add((String) kv[i], j(kv[i + 1]));
            }
        }
        return o;
    }

    static JsonArray a(Object... values) {
        return (JsonArray) j(Arrays.asList(values));
    }

    static JsonElement j(Object v) {
        if (v == null || v instanceof JsonElement) {
            return v == null ? JsonNull.INSTANCE : (JsonElement) v;
        } else if (v instanceof Map) {
            JsonObject o = new JsonObject();
            ((Map<?, ?>) v).forEach((key, value) -> o.add(String.valueOf(key), j(value)));
            return o;
        } else if (v instanceof Iterable) {
            JsonArray a = new JsonArray();
            ((Iterable<?>) v).forEach(e -> a.add(j(e)));
            return a;
        }
        return v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean
                ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(String.valueOf(v));
    }

    static JsonObject parse(String text) {
        JsonElement e = text == null || text.trim().isEmpty() ? null : JsonParser.parseString(text);
        return e == null ? new JsonObject() : e.isJsonObject() ? e.getAsJsonObject() : o("value", e);
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String key, int dflt) {
        String s = s(o, key);
        return s != null && s.matches("-?[0-9]+(\\.[0-9]*)?") ? (int) Double.parseDouble(s) : dflt;
    }

    static boolean b(JsonObject o, String key) {
        return "true".equals(s(o, key));
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}
