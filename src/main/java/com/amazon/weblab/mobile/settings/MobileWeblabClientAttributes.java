/*
 * Describes the client, its identifier and application and OS details, and keeps the weblabs it is
 * registered for, in insertion order, each with a default treatment. MobileWeblabClient uses the
 * map to validate names and fill defaults; ServiceProxy sends it to the service.
 */
package com.amazon.weblab.mobile.settings;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Who the client is and which weblabs it asks for, each with its default treatment.
 */
public class MobileWeblabClientAttributes {
    private final String mIdentifier;
    private final String mApplicationName;
    private final String mApplicationVersion;
    private final MobileWeblabOS mOs;
    private final String mOsVersion;
    /**
     * Kept in insertion order, so the weblabs are serialized in the order they were added.
     */
    private final Map<String, String> mWeblabs = new LinkedHashMap<>();

    public MobileWeblabClientAttributes(String identifier, String applicationName, String applicationVersion,
                                        MobileWeblabOS os, String osVersion) {
        // The identifier names the cache file and is sent as clientId, so it must not be empty.
        if (identifier == null || identifier.isEmpty()) {
            throw new IllegalArgumentException("identifier can't be null nor empty");
        }
        mIdentifier = identifier;
        mApplicationName = applicationName;
        mApplicationVersion = applicationVersion;
        mOs = os;
        mOsVersion = osVersion;
    }

    public void addWeblab(String weblabName, String defaultTreatment) {
        // An empty default treatment is allowed; only null is rejected.
        if (weblabName == null || weblabName.isEmpty() || defaultTreatment == null) {
            throw new IllegalArgumentException("weblab name and default treatment are required");
        }
        // Adding a name again replaces its default and keeps its original position.
        mWeblabs.put(weblabName, defaultTreatment);
    }

    public String getIdentifier() {
        return mIdentifier;
    }

    public String getApplicationName() {
        return mApplicationName;
    }

    public String getApplicationVersion() {
        return mApplicationVersion;
    }

    public MobileWeblabOS getOs() {
        return mOs;
    }

    public String getOsVersion() {
        return mOsVersion;
    }

    /** Weblab names to their default treatments. */
    public Map<String, String> getWeblabs() {
        // A read-only view, not a copy, so weblabs added later appear in maps already returned.
        return Collections.unmodifiableMap(mWeblabs);
    }
}
