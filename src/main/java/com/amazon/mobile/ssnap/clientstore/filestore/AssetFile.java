package com.amazon.mobile.ssnap.clientstore.filestore;

import android.content.Context;

import com.google.common.io.Closeables;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * File representation of an asset.
 *
 * Its absolute path points to an asset, i.e. assets://{path}
 *
 * _Note: Although this extends {@link File}, it is read from the application's assets
 * rather than from the file system.
 */
public class AssetFile extends File {
    private Context mAppContext;
    private String mPath;

    public AssetFile(Context context, String path) {
        super(path);

        // Keeps the application context rather than the one passed in, so an Activity handed to
        // the constructor is not retained.
        mAppContext = context.getApplicationContext();
        mPath = path;
    }

    @Override
    public String getPath() {
        return mPath;
    }

    @Override
    public String getAbsolutePath() {
        return "assets://" + getPath();
    }

    @Override
    public boolean exists() {
        // Opens and then closes a stream just to probe for the asset, so each call costs a real
        // asset open.
        InputStream is = null;
        try {
            is = open();
            return true;
        } catch (IOException exception) {
            return false;
        } finally {
            Closeables.closeQuietly(is);
        }
    }

    public InputStream open() throws IOException {
        return mAppContext.getAssets().open(getPath());
    }
}
