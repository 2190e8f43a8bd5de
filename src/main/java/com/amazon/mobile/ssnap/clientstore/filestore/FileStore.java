package com.amazon.mobile.ssnap.clientstore.filestore;

import android.net.Uri;

import bolts.Task;

import com.amazon.mobile.ssnap.clientstore.featurestore.FetchResponse;
import com.amazon.mobile.ssnap.clientstore.signaturevalidation.FileSignature;

import java.io.File;

/**
 * Download/fetch/cache logic for files based on a {@link FileStore}
 */
public interface FileStore {
    /**
     * DISK uses only the cache or assets and fails if neither has the file. DISK_REMOTE answers
     * from the cache but still downloads. REMOTE only downloads. STATIC downloads only when
     * nothing local is found.
     */
    enum CachePolicy {
        DISK, DISK_REMOTE, REMOTE, STATIC
    }

    /**
     * Retrieve a file based on {@link CachePolicy} param. Note that the returned {@link Task}
     * object will return either result with null File object stored in {@link FetchResponse} or
     * an exception will be set if file cannot be retrieved.
     *
     * @param cachePolicy {@link CachePolicy} object to determine how the file should be retrieved.
     * @param uri         Remote location of the address.
     * @return A {@link Task} object for the asynchronous operation with {@link FetchResponse} that
     * contains the File object.
     */
    Task<FetchResponse<File>> getFileAsync(CachePolicy cachePolicy, Uri uri);

    /**
     * Retrieve a cached file that exists in the cache. Will fail if entry is not in the cache.
     *
     * @param uri Remote location of the address.
     * @return A {@link Task} object of type {@link FetchResponse<File>}. If the file exists in the
     * cache, the file object will be returned in the {@link FetchResponse}. If the file was not
     * retrieved from the cache, an error is set.
     */
    Task<FetchResponse<File>> getCachedFile(Uri uri);

    /**
     * Stores passed in file contents in the cache.
     *
     * @param uri         Remote location of the storage address.
     * @param fileContent File contents.
     * @param fileVersion The {@link FileVersion}
     * @param fileSignature The {@link FileSignature} used to validate the contents.
     * @return A {@link Task} object for the asynchronous operation
     */
    Task<FetchResponse<File>> storeFile(Uri uri, String fileContent, FileVersion fileVersion,
            FileSignature fileSignature);

    /**
     * Removes the file from cache.
     *
     * @param uri Remote location of the address.
     */
    void removeEntry(Uri uri);
}
