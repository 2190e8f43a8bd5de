/*
 * Declares the store of geolocation permissions that a web engine supplies. Lookups report their
 * answer later through AmazonValueCallback, while allow, clear and clearAll return nothing.
 */
package com.amazon.android.webkit;

import java.util.Set;

/**
 * The origins allowed to use the geolocation API.
 */
public abstract class AmazonGeolocationPermissions {
    public abstract void getOrigins(AmazonValueCallback<Set<String>> callback);

    public abstract void getAllowed(String origin, AmazonValueCallback<Boolean> callback);

    public abstract void allow(String origin);

    public abstract void clear(String origin);

    public abstract void clearAll();
}
