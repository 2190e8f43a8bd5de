/*
 * Wraps a JSONObject in a dynamic proxy of a model interface, so every call on the interface
 * reaches invoke. invoke answers Object methods itself, turns the accessor name into a member key,
 * writes that member for a setter, and otherwise hands the raw member to read. read converts it to
 * the getter's declared return type. Nested objects become new proxies over the child JSONObject
 * and lists are built fresh on each read, while setters write into the same JSONObject the getters
 * read.
 */
package com.amazon.searchapp.retailsearch.client.web;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads JSON into the model interfaces of com.amazon.searchapp.retailsearch.model. Each getter
 * getXyz (or isXyz) reads the member "xyz" of the object: strings, numbers and booleans as they
 * are, nested objects as model interfaces, arrays as lists. A missing member gives null, 0 or
 * false. A setter setXyz writes the member "xyz".
 */
final class JsonModel implements InvocationHandler {

    private final JSONObject mJson;

    private JsonModel(final JSONObject json) {
        mJson = json;
    }

    static <T> T create(final Class<T> type, final JSONObject json) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, new JsonModel(json)));
    }

    @Override
    public Object invoke(final Object proxy, final Method method, final Object[] args) {
        final String name = method.getName();
        // equals compares proxy identity, hashCode is the identity hash, and any other Object
        // method returns the JSON text.
        if (method.getDeclaringClass() == Object.class) {
            if (name.equals("equals")) {
                return proxy == args[0];
            }
            return name.equals("hashCode") ? System.identityHashCode(proxy) : mJson.toString();
        }
        // The prefix is cut by length: a name starting with "is" loses two letters and any other
        // loses three, then the first letter is lowered, so getListPrice gives listPrice and
        // isPrime gives prime.
        final String member = name.startsWith("is") ? name.substring(2) : name.substring(3);
        final String key = Character.toLowerCase(member.charAt(0)) + member.substring(1);
        if (name.startsWith("set")) {
            // A setter (setSaved) writes the member that its getter reads.
            try {
                mJson.put(key, args[0]);
            } catch (final JSONException e) {
                throw new IllegalArgumentException(e);
            }
            return null;
        }
        // A JSON null and an absent member both reach read as Java null.
        return read(method.getGenericReturnType(), mJson.isNull(key) ? null : mJson.opt(key));
    }

    private static Object read(final Type type, final Object value) {
        if (type == boolean.class) {
            return value instanceof Boolean ? value : Boolean.valueOf(String.valueOf(value));
        }
        // Numbers pass through double and are narrowed, so 3.9 read as int gives 3. A numeric
        // string is parsed, and null gives 0.
        if (type == int.class || type == long.class || type == double.class) {
            final double number = value instanceof Number ? ((Number) value).doubleValue()
                    : value == null ? 0 : Double.parseDouble(value.toString());
            return type == int.class ? (Object) (int) number : type == long.class ? (Object) (long) number : number;
        }
        if (value == null) {
            return null;
        }
        if (type == String.class) {
            return value.toString();
        }
        if (type instanceof ParameterizedType) {
            final Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
            final JSONArray array = (JSONArray) value;
            final List<Object> list = new ArrayList<Object>(array.length());
            for (int i = 0; i < array.length(); i++) {
                list.add(read(elementType, array.isNull(i) ? null : array.opt(i)));
            }
            return list;
        }
        return create((Class<?>) type, (JSONObject) value);
    }
}
