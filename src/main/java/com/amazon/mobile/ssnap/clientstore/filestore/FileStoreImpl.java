package com.amazon.mobile.ssnap.clientstore.filestore;

import android.app.Application;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import bolts.Capture;
import bolts.Continuation;
import bolts.Task;

import com.amazon.mobile.ssnap.clientstore.delegate.MarketplaceDelegate;
import com.amazon.mobile.ssnap.clientstore.featurestore.FetchResponse;
import com.amazon.mobile.ssnap.clientstore.metrics.ClientStoreMetric;
import com.amazon.mobile.ssnap.clientstore.signaturevalidation.FileSignature;
import com.amazon.mobile.ssnap.clientstore.signaturevalidation.FileSignatureValidator;
import com.amazon.mobile.ssnap.clientstore.util.ClientStorePlatform;
import com.amazon.mobile.ssnap.exceptions.SsnapHttpException;
import com.amazon.mobile.ssnap.metrics.SsnapMetricEvent;
import com.amazon.mobile.ssnap.metrics.SsnapMetricsHelper;
import com.amazon.mobile.ssnap.tasks.TaskErrorHandler;
import com.amazon.mobile.ssnap.util.Log;
import com.bumptech.glide.disklrucache.DiskLruCache;
import com.google.common.base.Charsets;
import com.google.common.base.Optional;
import com.google.common.hash.HashFunction;
import com.google.common.hash.Hashing;
import com.google.common.io.CharStreams;
import com.google.common.io.Closeables;
import com.google.common.io.Files;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileStoreImpl implements FileStore {
    private static final String TAG = FileStoreImpl.class.getSimpleName();
    private final Application mAppContext;
    private final OkHttpClient mSsnapNetworkClient;
    private final MarketplaceDelegate mMarketplaceDelegate;
    private final ClientStorePlatform mClientStorePlatform;
    private final SsnapMetricsHelper mMetricsHelper;
    private final SharedPreferences mSharedPreferences;

    private static final HashFunction HASH_FUNCTION = Hashing.md5();
    private final FileSignatureValidator mFileSignatureValidator;
    private final File mBaseDirectory;
    private final boolean mVersionedBaseDirectory;

    private DiskLruCache mDiskLRUCache;
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes. Entries past this are evicted, which leaves orphaned
     * version entries that getCachedVersion later drops.
     */
    private long DISK_CACHE_SIZE = 1024 * 1024 * 10; // Allow 10 MegaBytes for the cache.

    public FileStoreImpl(Application application, OkHttpClient okHttpClient,
            SsnapMetricsHelper metricsHelper, MarketplaceDelegate marketplaceDelegate,
            File baseDirectory, FileSignatureValidator fileSignatureValidator,
            ClientStorePlatform clientStorePlatform) {
        this(application, okHttpClient, metricsHelper, marketplaceDelegate, baseDirectory,
                fileSignatureValidator, true, clientStorePlatform);
    }

     public FileStoreImpl(Application application, OkHttpClient okHttpClient,
             SsnapMetricsHelper metricsHelper, MarketplaceDelegate marketplaceDelegate,
             File baseDirectory, FileSignatureValidator fileSignatureValidator, boolean useVersionedBaseDirectory,
             ClientStorePlatform clientStorePlatform) {
        mAppContext = application;
        mSsnapNetworkClient = okHttpClient;
        mMetricsHelper = metricsHelper;
        mMarketplaceDelegate = marketplaceDelegate;
        mFileSignatureValidator = fileSignatureValidator;
        mClientStorePlatform = clientStorePlatform;
        mVersionedBaseDirectory = useVersionedBaseDirectory;
        // With versioning, files go in a subdirectory named after the ssnap version, e.g. version
        // 5 gives <base>/5, so each version gets a fresh cache.
        mBaseDirectory = mVersionedBaseDirectory ?
                new File(baseDirectory, clientStorePlatform.getSsnapVersion() + "") : baseDirectory;
        SsnapFileUtils.ensureDirectory(baseDirectory, mBaseDirectory);
        // If opening fails, mDiskLRUCache stays null and getCachedFileImmediate returns null
        // because it catches every exception.
        initDiskLRUCache();
        // The preferences file is named by the MD5 hex of the cache directory path, so each
        // directory, including each versioned one, keeps its own version records.
        mSharedPreferences = mAppContext.getSharedPreferences(
                hash(mBaseDirectory.getAbsolutePath()), android.content.Context.MODE_PRIVATE);
    }

    public FileVersion getCachedVersion(Uri uri) {
        File cachedFile = getCachedFileImmediate(uri);
        String uriHash = hash(uri.toString());

        // Check if the cache entry is still there.
        if ((cachedFile == null || !cachedFile.exists()) && mSharedPreferences.contains(
                uriHash)) {
            // Remove from Shared prefs. File was probably removed by the LRUCache and only the
            // placeholder was left in shared prefs.
            mSharedPreferences.edit().remove(uriHash).apply();
        }

        return FileVersion.parse(mSharedPreferences.getString(uriHash, null));
    }

    @Override
    public Task<FetchResponse<File>> storeFile(final Uri fileLocation, final String fileContents,
            final FileVersion fileVersion, final FileSignature fileSignature) {
        final Task.TaskCompletionSource taskCompletionSource = Task.create();
        Task.callInBackground(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Validate signature
                Task<Void> validationTask = mFileSignatureValidator.validateContentToStore(
                        fileLocation, fileContents, fileSignature);

                // Blocks this background thread until validation finishes. A faulted validation is
                // rethrown and handed to TaskErrorHandler, so nothing is written.
                validationTask.waitForCompletion();

                if (validationTask.isFaulted()) {
                    throw validationTask.getError();
                }

                ByteArrayInputStream byteArrayInputStream = null;
                try {
                    // The string is encoded as UTF-8 here and decoded as UTF-8 again in
                    // addEntry(InputStream, Uri).
                    byteArrayInputStream =
                            new ByteArrayInputStream(fileContents.getBytes(Charsets.UTF_8));
                    writeFileWithVersionInfo(fileLocation, byteArrayInputStream, fileVersion);
                } finally {
                    Closeables.closeQuietly(byteArrayInputStream);
                }
                // The file is looked up again after the write, so the response's file can be null
                // if the cache entry was not created.
                taskCompletionSource.trySetResult(new FetchResponse<File>(
                        getCachedFileImmediate(fileLocation), FetchResponse.FetchSource.CACHE,
                        fileLocation));
                return null;
            }
        }).continueWith(
                new TaskErrorHandler<FetchResponse<File>>(taskCompletionSource, TAG,
                        "Failed to store file on disk.")); // Chained to handle any raised exceptions
        return taskCompletionSource.getTask();
    }

    @Override
    public Task<FetchResponse<File>> getFileAsync(CachePolicy cachePolicy, Uri uri) {
        return getFileAsync(cachePolicy, uri, null, null);
    }

    /**
     * Retrieve a file based on your {@link CachePolicy} param. Note that the returned {@link Task} object will return
     * either result with null File object stored in {@link FetchResponse} or an exception will be set
     * if unable to find the file.
     *
     * @param cachePolicy {@link CachePolicy} object to determine how the file should be retrieved.
     * @param uri         The uri of the file.
     * @param stringCapture An optional capture object, if specified, the contents of the file will be
     *                    captured for later use when retrieved from the cache.
     * @param latch       An optional latch that is counted down once a remote request completes.
     * @return A {@link Task} object for the asynchronous operation with {@link FetchResponse} that contains
     * the File object.
     */
    Task<FetchResponse<File>> getFileAsync(CachePolicy cachePolicy, Uri uri,
            Capture<String> stringCapture, final CountDownLatch latch) {
        if (cachePolicy == null) {
            return Task.forError(new IllegalArgumentException("CachePolicy cannot be null."));
        }
        Task<FetchResponse<File>>.TaskCompletionSource completionSource = Task.create();

        // Determine how to retrieve the file based on the caching policy.
        switch (cachePolicy) {
            case DISK:
                // For Disk, return the cached file or an error if it could not be found.
                checkCache(completionSource, uri, stringCapture);
                // trySetError has no effect if checkCache already set a result, so the error is
                // only seen when neither the cache nor the assets had the file.
                completionSource.trySetError(
                        new FileNotFoundException("Could not find cached file for uri: " + uri));
                break;
            case DISK_REMOTE:
                // Check disk, then also make a network request.
                checkCache(completionSource, uri, stringCapture);
                checkRemote(completionSource, uri, latch);
                break;
            case REMOTE:
                // Only make a network request.
                checkRemote(completionSource, uri, latch);
                break;
            case STATIC:
                // If neither disk nor assets have the file, make a network request.
                checkCache(completionSource, uri, stringCapture);
                // getResult is null while the task is still incomplete, which here means
                // checkCache found nothing usable.
                if (completionSource.getTask().getResult() == null) {
                    checkRemote(completionSource, uri, latch);
                }
                break;
        }

        return completionSource.getTask();
    }

    /**
     * Check the cache directory for the filename hash.
     *
     * @param taskCompletionSource The {@link TaskCompletionSource} which the Task should return
     *                             the {@link File} object upon completion.
     * @param uri                  Remote location of the resource.
     * @param stringCapture        {@link Capture<String>} object for the contents of the cached file.
     */
    private void checkCache(final Task<FetchResponse<File>>.TaskCompletionSource taskCompletionSource, Uri uri,
            final Capture<String> stringCapture) {
        // Check for Asset URI first.
        if (isAssetUri(uri)) {
            // An asset URI is resolved only from assets and never falls through to the disk cache.
            File assetFile = getAssetFile(uri);
            if (assetFile != null && assetFile.exists()) {
                taskCompletionSource.trySetResult(
                        new FetchResponse<File>(assetFile, FetchResponse.FetchSource.ASSET, uri));
            }

            return;
        }

        File cachedFile = getCachedFileImmediate(uri);

        // If the File exists, set the result in the TaskCompletionSource.
        if (cachedFile != null && cachedFile.exists()) {
            // Validate the cached file before returning the result.
            try {
                // A cached file that fails validation is removed, and the method returns without
                // trying assets, so the caller sees no result. DISK then reports
                // FileNotFoundException, and STATIC goes to the network.
                mFileSignatureValidator.validateCachedFile(uri, cachedFile);
            } catch (Exception e) {
                Log.e(TAG, "Exception occurred while validating cached file from disk", e);
                // The cached file is not valid, remove it from the FileStore to redownload it.
                removeEntry(uri);
                return;
            }

            if (stringCapture != null) {
                // Cached file is valid, grab the contents now if they specified a
                // stringCapture.
                try {
                    // A read failure here is only logged. The result is still set, and the capture
                    // stays unset.
                    stringCapture.set(Files.toString(cachedFile, Charsets.UTF_8));
                } catch (IOException e) {
                    Log.e(TAG,
                            "Exception occurred while reading cached file from disk for"
                                    + " Capture.", e);
                }
            }

            taskCompletionSource.trySetResult(
                    new FetchResponse<File>(cachedFile, FetchResponse.FetchSource.CACHE, uri));

            // Counted only for a valid disk hit, not for asset hits.
            mMetricsHelper.logCounter(new SsnapMetricEvent(ClientStoreMetric.CACHE_HIT));
        } else {
            // Nothing in cache, try to look into the assets
            Uri assetUri = getAssetUri(uri);
            File assetFile = getAssetFile(assetUri);

            // If the File exists, set the result in the TaskCompletionSource.
            if (assetFile != null && assetFile.exists()) {
                taskCompletionSource.trySetResult(
                        new FetchResponse<File>(assetFile, FetchResponse.FetchSource.ASSET,
                                assetUri));
            }
        }
    }

    private void checkRemote(final Task<FetchResponse<File>>.TaskCompletionSource taskCompletionSource, final Uri uri,
            final CountDownLatch countDownLatch) {
        // Don't check remote for asset Uris. Set an error for any requests.
        if (isAssetUri(uri)) {
            // Under DISK_REMOTE an asset result may already be set, in which case this error is
            // dropped.
            taskCompletionSource.trySetError(new IllegalArgumentException(
                    "Cannot perform a remote request on an asset Uri: " + uri));
            return;
        }

        downloadAsync(uri)
                .continueWith(new Continuation<FetchResponse<File>, Void>() {
                    @Override
                    public Void then(Task<FetchResponse<File>> task) throws Exception {
                        if (task.isFaulted()) {
                            taskCompletionSource.trySetError(task.getError());

                            // After a failed download, a result already present means the cache or
                            // an asset answered first. This metric counts only the asset case.
                            FetchResponse<File> existingResult = taskCompletionSource.getTask().getResult();
                            if (existingResult != null && existingResult.getResponse() instanceof AssetFile) {
                                mMetricsHelper.logCounter(
                                        new SsnapMetricEvent.Builder(
                                                ClientStoreMetric.FILE_STORE_REQUEST_FAILED_HIT_ASSET)
                                                .uri(uri)
                                                .build()
                                );
                            }
                        } else {
                            taskCompletionSource.trySetResult(task.getResult());
                        }

                        // Counted down only after the completion source has been given a result or
                        // an error, whichever way the download ended.
                        if (countDownLatch != null) {
                            countDownLatch.countDown();
                        }

                        return null;
                    }
                });
    }

    /**
     * Fetches a cached file in the cache. If a matching cached file is not available, it will fail.
     *
     * @param uri Remote location of the address.
     * @return {@link Task} object of type {@link FetchResponse}. {@link FetchResponse} will have the value
     * of File object if the file exists in the cache. If the file was not fetched in the cache,
     * an error is set.
     */
    @Override
    public Task<FetchResponse<File>> getCachedFile(Uri uri) {
        // Unlike checkCache, this does not look in assets and does not remove an entry that fails
        // validation.
        File cachedFile = getCachedFileImmediate(uri);
        try {
            mFileSignatureValidator.validateCachedFile(uri, cachedFile);
        } catch (Exception e) {
            return Task.forError(e);
        }

        return Task.forResult(
                new FetchResponse<File>(cachedFile, FetchResponse.FetchSource.CACHE, uri));
    }

    /**
     * Adds a file to the DiskLRUCache
     *
     * @param fileContents Contents of the file being added
     * @param fileUri     The Remote location of the address.
     */
    public void addEntry(String fileContents, Uri fileUri) {
        DiskLruCache.Editor editor = null;
        try {
            editor = mDiskLRUCache.edit(generateKeyFromFileUri(fileUri));
            // Index 0 is the only value slot, because the cache is opened with one value per
            // entry.
            editor.set(0, fileContents);
            editor.commit();
        } catch (IOException exception) {
            Log.e(TAG, "An error occurred while trying to add an entry to the cache.", exception);
        }
    }

    /**
     * Initialize the {@link DiskLruCache}.
     */
    private void initDiskLRUCache() {
        try {
            // The ssnap version is passed as the cache's app version. DiskLruCache discards
            // existing entries when the journal was written under a different app version.
            mDiskLRUCache = DiskLruCache.open(mBaseDirectory, mClientStorePlatform.getSsnapVersion(), 1, DISK_CACHE_SIZE);
        } catch (IOException e) {
            Log.e(TAG, "An error occurred while trying to initialize the cache", e);
        }
    }

    /**
     * Removes an entry from the cache.
     * @param uri Remote location of the address
     */
    @Override
    public void removeEntry(Uri uri) {
        try {
            // Removes only the file. Any version record in preferences is cleared later by
            // getCachedVersion, once it finds the file missing.
            mDiskLRUCache.remove(generateKeyFromFileUri(uri));
        } catch (IOException exception) {
            Log.e(TAG, "An error occurred while trying to remove an entry to the cache.", exception);
        }
    }

    /**
     * Adds a file to the DiskLRUCache
     *
     * @param inputStream Raw inputStream of the file
     * @param fileUri     The Remote location of the address.
     */
    private void addEntry(InputStream inputStream, Uri fileUri) throws IOException {
        String fileContents =
                CharStreams.toString(new InputStreamReader(inputStream, "UTF-8")); // Convert stream to string
        addEntry(fileContents, fileUri);
    }

    void setCachedVersion(Uri uri, FileVersion version) {
        String uriHash = hash(uri.toString());
        mSharedPreferences.edit().putString(uriHash, version.toJSONString()).apply();
    }

    public static String hash(String v) {
        return HASH_FUNCTION.hashString(v, Charsets.UTF_8).toString();
    }

    /**
     * Get if there is a more optimized Uri we should use to fetch the given resource
     * @param uri original uri
     * @return optimized uri
     */
    Uri getOptimizedDownloadUri(Uri uri) {
        Optional<String> marketplace = mMarketplaceDelegate.getCurrentMarketplace();

        if (!marketplace.isPresent()) {
            return uri;
        }

        if (marketplace.get().equals("AAHKV2X7AFYLW")
                && uri.getAuthority().equals("m.media-amazon.com")) {
            return uri.buildUpon().authority("images-cn.ssl-images-amazon.com").build();
        }

        return uri;
    }

    /**
     * Initiate a remote request to download a resource. If a cached Uri (based on the filename
     * of the passed uri) exists and lastModifiedDate and/or ETag is present, the request will be
     * a conditional one.
     *
     * @param url the remote resource url
     * @return the Task representing the request.
     */
    private Task<FetchResponse<File>> downloadAsync(final Uri url) {
        final Task<FetchResponse<File>>.TaskCompletionSource tcs = Task.create();

        // Running on background thread. Downloading document.
        Task.callInBackground(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The optimized URI is used only for the HTTP request. Cache keys, version records
                // and responses all use the original url.
                Uri uri = getOptimizedDownloadUri(url);

                Log.trace(TAG, "Original URL downloadAsync: " + url.toString());
                Log.trace(TAG, "Optimized URL downloadAsync: " + uri.toString());
                // Cache the bundle for 30 days.
                CacheControl cacheControl =
                        new CacheControl.Builder().maxAge(30, TimeUnit.DAYS).maxStale(0,
                                                                                       TimeUnit.SECONDS)
                                .build();
                Request.Builder builder = new Request.Builder()
                        .url(HttpUrl.parse(uri.toString())).cacheControl(cacheControl);

                // Determine if an old bundle exists already
                boolean cacheValidationSuccessful = true;
                File cachedFile = getCachedFileImmediate(url);
                // getCachedVersion also clears a stale version record whose file has been evicted.
                FileVersion version = getCachedVersion(url);
                String lastModifiedDate = version.getLastModifiedDate();
                String eTag = version.getEtag();

                // Try to make a conditional request.
                if (!TextUtils.isEmpty(lastModifiedDate)
                        || !TextUtils.isEmpty(eTag)) {
                    try {
                        mFileSignatureValidator.validateCachedFile(url, cachedFile);
                        if (!TextUtils.isEmpty(lastModifiedDate)) {
                            builder.addHeader("If-Modified-Since", lastModifiedDate);
                        }

                        if (!TextUtils.isEmpty(eTag)) {
                            builder.addHeader("If-None-Match", eTag);
                        }
                    } catch (Exception e) {
                        cacheValidationSuccessful = false;
                        Log.e(TAG, "Exception occurred while validating cached file from disk", e);
                        // The cached file is not valid, remove it from the FileStore to redownload it.
                        removeEntry(url);
                    }
                }

                Request request = builder.build();

                // Declaring out of try block so we can close the stream.
                Response response = null;
                ByteArrayInputStream validationStream = null;
                ByteArrayInputStream writeStream = null;

                try {
                    Log.trace(TAG, "Requesting file: " + request.toString());
                    response = mSsnapNetworkClient.newCall(request).execute();
                    Log.trace(TAG, "Received response: " + response.toString());

                    final String responseCode = String.valueOf(response.code());
                    if (response.isSuccessful()) {
                        mMetricsHelper.logCounter(
                                new SsnapMetricEvent.Builder(
                                        ClientStoreMetric.FILE_STORE_RESPONSE_CODE)
                                        .appendToMetricName(responseCode)
                                        .build());
                    } else {

                        if (response.code() == HttpURLConnection.HTTP_NOT_MODIFIED) {
                            // A 304 is only usable with a valid local copy. After the cached file
                            // was rejected, there is nothing to return, so it is treated as an
                            // error.
                            if (!cacheValidationSuccessful) {
                                String message
                                        = String.format(Locale.US, "Cached file for (%s) cannot be used,"
                                                + " and the network response was 304-Not-modified",
                                                        url.toString());
                                Log.e(TAG, message);
                                throw new SsnapHttpException(response.code(), url, message);
                            }
                            Log.trace(TAG, "Local file is up-to-date: " + cachedFile);
                            mMetricsHelper.logCounter(
                                    new SsnapMetricEvent.Builder(ClientStoreMetric.FILE_STORE_RESPONSE_CODE)
                                            .appendToMetricName(responseCode)
                                            .build());
                            tcs.setResult(
                                    new FetchResponse<File>(cachedFile, FetchResponse.FetchSource.REMOTE,
                                            url));
                            return null;
                        } else {
                            // Unexpected HTTP error.
                            SsnapHttpException exception = new SsnapHttpException(response.code(), uri,
                                    String.format(Locale.US,
                                            "Received %d response code while fetching bundle (%s).",
                                            response.code(), uri.toString()));
                            mMetricsHelper.logCounter(
                                    new SsnapMetricEvent.Builder(ClientStoreMetric.FILE_STORE_RESPONSE_CODE)
                                            .appendToMetricName(responseCode)
                                            .exception(exception)
                                            .uri(uri)
                                            .build());
                            throw exception;
                        }
                    }

                    // The body is read fully into memory so it can be streamed twice, once for
                    // validation and once for writing.
                    byte[] body = response.body().bytes();
                    validationStream = new ByteArrayInputStream(body);

                    // Validate response signature
                    Task<Void> validationTask = mFileSignatureValidator.validateResponse(
                            url, validationStream, response.headers());

                    validationTask.waitForCompletion();

                    if (validationTask.isFaulted()) {
                        throw validationTask.getError();
                    }
                    // The first stream has been consumed by validation, so a new one is
                    // created from the start of the body for writing.
                    writeStream = new ByteArrayInputStream(body);

                    // Version info comes from this response's headers and is used for the next
                    // conditional request.
                    FileVersion fileVersion = FileVersion.parse(response.headers());
                    writeFileWithVersionInfo(url, writeStream, fileVersion);

                    File file = getCachedFileImmediate(url);
                    tcs.setResult(
                            new FetchResponse<File>(file, FetchResponse.FetchSource.REMOTE, url));
                } catch (Exception e) {
                    Log.w(TAG, "Exception thrown while downloading file: " + uri, e);
                    tcs.trySetError(e);
                } finally {
                    Closeables.closeQuietly(validationStream);
                    Closeables.closeQuietly(writeStream);
                    // Passing true makes close swallow an IOException, so a close failure cannot
                    // replace the result or error already set on tcs.
                    Closeables.close(response, true);
                }

                return null;
            }
        });

        return tcs.getTask();
    }

    /**
     * Writes the file into the FileStore with associated version information, rolling back the
     * version information if the write fails.
     *
     * @param uri         Remote location of the address.
     * @param inputStream Contents of the file.
     * @param version     Version information to store for the file.
     * @return true if successful, false otherwise
     */
    private synchronized boolean writeFileWithVersionInfo(Uri uri, InputStream inputStream,
            FileVersion version) {
        boolean success = true;
        FileVersion previousVersion = getCachedVersion(uri);
        try {
            // The version is recorded before the content is written. On an IOException it is
            // restored to the value read just before.
            setCachedVersion(uri, version);
            addEntry(inputStream, uri);
        } catch (IOException e) {
            success = false;
            // Rollback
            setCachedVersion(uri, previousVersion);
        }
        return success;
    }

    private AssetFile getAssetFile(Uri uri) {
        if (isAssetUri(uri)) {
            return new AssetFile(mAppContext, getAssetDirectoryName() + "/" + uri.getHost());
        }

        return null;
    }

    private Uri getAssetUri(Uri uri) {
        if (isAssetUri(uri)) {
            return uri;
        }

        return new Uri.Builder()
                .scheme("assets")
                .authority(uri.getLastPathSegment())
                .build();
    }

    private boolean isAssetUri(Uri uri) {
        return uri != null && "assets".equals(uri.getScheme());
    }

    protected String getAssetDirectoryName() {
        // With versioning, the parent is used so the asset directory name does not change with the
        // ssnap version.
        File postfix = mVersionedBaseDirectory ? mBaseDirectory.getParentFile() : mBaseDirectory;
        return "ssnap-" + postfix.getName();
    }

    /**
     * Generates a {@link DiskLruCache} key from the file {@link Uri}.
     *
     * @param fileUri remote location of the address.
     * @return the key.
     */
    private String generateKeyFromFileUri(Uri fileUri) {
        String path = fileUri.getLastPathSegment();
        // For .../bundle.js this gives "bundle.<32 hex chars>.js". The MD5 of the full URI keeps
        // files with the same name from different URIs apart. A name with no extension ends in a
        // bare dot.
        return Files.getNameWithoutExtension(path) + "." + hash(fileUri.toString()) + "." + Files.getFileExtension(
                path);
    }

    /**
     * Retrieves a File object if it exists in the cache
     *
     * @param fileUri remote location of the address
     * @return File
     */
    File getCachedFileImmediate(Uri fileUri) {
        try {
            String key = generateKeyFromFileUri(fileUri);
            DiskLruCache.Value fileValue = mDiskLRUCache.get(key);
            // Any failure, including a null last path segment or an unopened cache, yields null
            // instead of an exception.
            return fileValue != null ? fileValue.getFile(0) : null;
        } catch (Exception exception) {
            Log.e(TAG, "Error getting file from cache.", exception);
            return null;
        }
    }
}
