/*
 * Serves bundle files by handing each requested URI to the file store qualified as
 * BundleFileStore, asking for the STATIC cache policy; the FetchResponse Task that store produces
 * is returned to the caller unchanged.
 */
package com.amazon.mobile.ssnap.clientstore.bundlestore;

import android.net.Uri;

import bolts.Task;

import com.amazon.mobile.ssnap.clientstore.featurestore.FetchResponse;
import com.amazon.mobile.ssnap.clientstore.filestore.FileStore;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class BundleStoreImpl implements BundleStore {

    private final FileStore mSecureFileStore;

    @Inject
    public BundleStoreImpl(@Named("BundleFileStore") FileStore secureFileStore) {
        this.mSecureFileStore = secureFileStore;
    }

    @Override
    public Task<FetchResponse<File>> getBundleAsync(final Uri uri) {
        return mSecureFileStore.getFileAsync(FileStore.CachePolicy.STATIC, uri);
    }

}
