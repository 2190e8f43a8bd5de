package com.amazon.android.dagger;

import android.content.ContentProvider;
import android.database.Cursor;
import android.net.Uri;

public abstract class DaggerContentProvider extends ContentProvider implements DaggerInjectingProvider {
    private DaggerInjectingModule mModule;

    /**
     * Injection happens lazily on the first query and only while mModule is null, so later queries
     * reuse the same module.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        // We can't get into onCreate at this point so we need to make sure we have figured out
        // inject settings before continuing
        if (mModule == null) {
            new DaggerContentProviderModule(this);
        }
        // You should now execute normally
        return null;
    }

    /**
     * This is null until the first query has run.
     */
    @Override
    public DaggerInjectingModule getInjectingModule() {
        return mModule;
    }

    @Override
    public void setInjectingModule(DaggerInjectingModule module) {
        mModule = module;
    }
}
