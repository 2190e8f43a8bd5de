package com.amazon.mshop.json;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.util.HashMap;

/**
 * Maps service names to types to be instantiated by the parser
 */
public abstract class ServiceTypesBase extends HashMap<String, JavaType> {
    /**
     * Do not change this number unless you know what you are doing
     */
    private static final long serialVersionUID = 5911750304715241785L;

    /**
     * Register a new service type
     *
     * @param type Type to add
     *
     * @throws IllegalArgumentException if the specified type is already registered
     */
    public void add(final Class<?> type) {
        // Keyed by simple name, so two classes with the same name in different packages collide,
        // and the second add throws.
        final String key = type.getSimpleName();

        // Make sure not already registered
        if (super.containsKey(key)) {
            throw new IllegalArgumentException(
                    key + "(" + type.toString() + ") is already registered to " + super.get(key).toCanonical());
        }

        // Add Java type to mapping
        super.put(key, TypeFactory.defaultInstance().constructType(type));
    }
}
