/*
 * Preferences store that always uses one fixed store name. The injected constructor leaves the
 * context for injection, while the Context constructor sets mContext and starts the store at once.
 */
package com.amazon.shoptv.platform;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GlobalPreferences extends Preferences {
    static final String PREFERENCE_STORE_GLOBAL = "Amazon.ShopTV.Preferences";

    @Inject
    GlobalPreferences() {}

    public GlobalPreferences(Context context) {
        // mContext is assigned before start, so the store starts with its context already in
        // place.
        mContext = context;
        start();
    }

    @Override
    protected String getStoreName() {
        return PREFERENCE_STORE_GLOBAL;
    }
}
