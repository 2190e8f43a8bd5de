package com.amazon.tv.sics;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.util.Log;
import android.util.LruCache;

import com.amazon.sics.FileIdentifiers;
import com.amazon.sics.IFileIdentifier;
import com.amazon.sics.ISicsCache;
import com.amazon.sics.ISicsConfig;
import com.amazon.sics.ISicsImage;
import com.amazon.sics.ISicsObserver;
import com.amazon.sics.SicsCaches;
import com.amazon.sics.SicsConfigs;
import com.amazon.sics.SicsError;
import com.amazon.sics.SicsException;
import com.amazon.sics.SicsImageState;
import com.amazon.sics.SicsLogLevel;
import com.amazon.sics.SicsMode;
import com.amazon.sics.SicsOperationProgress;
import com.amazon.tv.LauncherLibrarySettings;
import com.amazon.tv.util.ImageURLHelper;
import com.amazon.tv.util.ResourceImageLoader;
import com.amazon.tv.util.ServiceRequestPriority;
import com.amazon.tv.util.Utils;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.binary.StringUtils;
import org.apache.commons.codec.digest.DigestUtils;

/**
 * ImageManager manages the loading of images using SICS. This class is not multi-thread safe, calling thread has to ensure
 * thread-safety.
 */
public class ImageManager implements ISicsObserver {
    private static final String TAG = ImageManager.class.getSimpleName();

    /**
     * The cutoff is 30,000 ms, after which a timed download is treated as finished.
     */
    private static final int DOWNLOAD_METRIC_CUTOFF_MS = (int) TimeUnit.SECONDS.toMillis(30);

    private static final String BANNER_PROCESSING_INSTRUCTION = ImageURLHelper.getDimensionInstruction(1930, 200, false);

    private static ImageManager sGlobalImageManager;

    /**
     * Sets the static instance to be retrieved via {@link #getInstance()}. Does NOT take ownership of the object, the caller must be
     * responsible for cleanup.
     */
    public static void setInstance(final ImageManager imageManager) {
        sGlobalImageManager = imageManager;
    }

    /**
     * @return The image manager instance previously set via {@link #setInstance(ImageManager)}.
     */
    public static ImageManager getInstance() {
        return sGlobalImageManager;
    }

    /**
     * This fires only for downloads that are being timed, either when they finish or when their
     * timing is cut off.
     */
    public interface ImageDownloadListener {
        /** Called when an image is downloaded. */
        void onImageDownloaded();
    }


    /** Predefined, most common ways to modify an image URL. */
    public enum UrlParams {
        NONE, // Use the URL untouched.
        FOR_CAROUSEL, // Adds the standard dimensions for carousel images.
        FOR_BACKGROUND, // Adds a standard processing instruction for detail page background images.
        FOR_BANNER, // Adds a standard processing instruction for detail page banner images.
    }

    /**
     * The amount of time to wait before cleaning up the ImageManager's cache. Only runs if this is > 0.
     */
    private final long mSicsCacheCleanupDelay;

    /**
     * The amount of time to wait between each logging of the cache statistics. Only runs if this is > 0.
     */
    private final long mSicsCacheLogInterval;

    /* Object holding background tasks that need to run, like logging and memory cleanup. */
    private ImageManagerBackgroundTasks mBackgroundTasks;

    private final Context mContext;

    /**
     * A object that implements the ISicsCache interface. This is used to perform all of the actual loading and URL handling.
     */
    private ISicsCache mSicsCache;

    /**
     * Base SICS priority for HIGH priority requests. MEDIUM priority requests use one less than this.
     */
    private final AtomicLong mCurrentPriority;

    /**
     * Wrapper class that keeps track of the arguments to the two types of loadImage calls so that they can be replayed if needed.
     */
    private static final class ImageLoadParams {
        public SicsImageState   desiredState;
        public ServiceRequestPriority priority;

        ImageLoadParams(final SicsImageState aState, final ServiceRequestPriority aPriority) {
            desiredState = aState;
            priority = aPriority;
        }
    }

    /**
     * Load requests made before SICS was ready. They are replayed in {@link #onSicsReady()}.
     */
    private final Map<IFileIdentifier, ImageLoadParams> mPendingRequests;

    /**
     * Map of resource images to ImageLoadParams that have been requested through the image loader but have not yet had their contents
     * loaded.
     */
    private final Map<String, ImageLoadParams> mPendingResourceImages;

    /** Handler used to schedule delayed error handling. */
    private final Handler mHandler = new Handler();

    /**
     * List of image requests for image errors posted by SICS.
     */
    private final Set<ISicsImage> mImagesToRetry = new HashSet<ISicsImage>();

    /** True if we've scheduled an attempt at retrying image loads that failed. */
    private boolean mRetryScheduled = false;

    /**
     * Runnable which retries image loads, called when SICS fires onSicsError.
     */
    private final Runnable mRetryRunnable = new Runnable() {
        @Override
        public void run() {
            // Set back to false so that future errors can be picked up.
            mRetryScheduled = false;

            final Iterator<ISicsImage> it = mImagesToRetry.iterator();
            while (it.hasNext()) {
                final ISicsImage image = it.next();

                // Retry returns false if we have maxed out our allowed retries.
                if (!retry(image)) {
                    // Inform listeners that there was an image load error.
                    final ImageData imageData = mImageData.get(image.getFileIdentifier());
                    if (imageData != null && !imageData.observers.isEmpty()) {
                        for (final ImageManagerObserver io : new ArrayList<ImageManagerObserver>(imageData.observers)) {
                            io.onSicsError(image);
                        }
                    }

                    // Remove the requested dl path from our map since we failed to download.
                    final IFileIdentifier id = image.getFileIdentifier();
                    // Removing the id from the LRU goes through entryRemoved with a null newValue.
                    // That releases the image to Downloaded unless it is pinned.
                    mLruCache.remove(id);
                    mPathToIdMap.remove(id.getDlFilename());
                }
                it.remove();
            }
        }
    };

    /**
     * This is stored as the SICS user object of the image, so retry can reapply the same priority
     * and state without going through loadImage.
     */
    private final class ImageRequest {
        final long mPriority;
        final SicsImageState mState;
        int mRetryCount = 0;

        public ImageRequest(final long priority, final SicsImageState state) {
            mPriority = priority;
            mState = state;
        }
    }

    /**
     * Entries are added for Downloaded or Available requests. They are removed when an image
     * settles at NotLoaded or runs out of retries.
     */
    private Map<String, IFileIdentifier> mPathToIdMap = new HashMap<String, IFileIdentifier>();

    /**
     * Listener that is fired when an image is downloaded.
     */
    private ImageDownloadListener mImageDownloadListener;

    /** Holds the list of observers that exist for each image. Used by {@link #onSicsImageChanged(ISicsImage)}. */
    private final ImageDataTable mImageData;

    /**
     * This stays false until onSicsReady, and every SICS call in this class is gated on it.
     */
    private boolean mSicsReady;

    private final PinnedImageList mPinnedImages;

    /** Cache that stores the currently loaded images. */
    private final LoadedImageLruCache mLruCache;

    /** Cache that maps image urls to the IFileIdentifiers for that url. */
    private final ImageIdCache mImageIdCache;

    private final ResourceImageLoader mResourceImageLoader;
    private final ResourceImageLoader.Callback mResourceImageCallback;

    // -------------------------------------------------------------------------------------------
    // Constructors

    public ImageManager(final Context context, final File cacheDir, final String name) {
        // Passing -1 turns off both the periodic cache logging and the cache cleanup.
        this(context, cacheDir, name, -1, -1);
    }

    /**
     * Constructs a new instance of ImageManager with an associated cache at the given file and a cache name.
     *
     * @param context The Context in which the ImageManager is running
     * @param cacheDir The directory where the images should be stored.
     * @param imageFileName The name of the cache.
     * @param cacheLogInterval The amount of time in between refreshes of logging cache stats. 0 or negative will turn off the logging.
     *        In ms.
     * @param cacheCleanupDelay An amount to wait before the ImageManager's cache is cleaned up. 0 or negative will
     *        turn off cleanup. In ms.
     */
    private ImageManager(final Context context, final File cacheDir, final String imageFileName,
                             final long cacheLogInterval, final long cacheCleanupDelay) {
        mContext = context;

        mCurrentPriority = new AtomicLong(0);
        mPendingRequests = new HashMap<IFileIdentifier, ImageLoadParams>();
        mPendingResourceImages = new HashMap<String, ImageLoadParams>();
        mSicsCacheLogInterval = cacheLogInterval;
        mSicsCacheCleanupDelay = cacheCleanupDelay;

        mPinnedImages = new PinnedImageList();

        mLruCache = new LoadedImageLruCache();

        mImageIdCache = new ImageIdCache();

        mImageData = new ImageDataTable();

        // Build the config and create the SICS cache.
        initializeCache(cacheDir, imageFileName);

        mResourceImageLoader = ResourceImageLoader.getInstance(context);
        mResourceImageCallback = new ResourceImageLoader.Callback() {
            @Override
            public void onResourceImageLoaded(final String url) {
                // The id is rebuilt from the url through the id cache. The resource branch of
                // getImageId ignores the url params, so the default params yield the same id as
                // the original request. The replay passes false and so bypasses LRU promotion.
                final ImageLoadParams loadParams = mPendingResourceImages.get(url);
                if (loadParams != null) {
                    loadImage(getImageId(url), loadParams.desiredState, loadParams.priority, false);
                    mPendingResourceImages.remove(url);
                }
            }
        };
    }

    // -------------------------------------------------------------------------------------------
    // Image and cache initialization

    private void initializeCache(final File cacheDir, final String imageFileName) {
        final SicsMode mode = SicsMode.autoDetect(mContext);

        Resources res = mContext.getResources();
        final int maxDtSize = res.getDimensionPixelSize(LauncherLibrarySettings
                .getInstance().getMaxDirectTextureSizeResourceId());

        // Instantiates a builder for the ISicsConfigs.
        final SicsConfigs.Builder sicsConfigsBuilder =
                new SicsConfigs.Builder(mContext, imageFileName,
                        1000, 105, mode == SicsMode.DirectTexture ? maxDtSize : 750,
                        mode == SicsMode.DirectTexture ? maxDtSize : 480);

        // Set the directory
        sicsConfigsBuilder.setDlCacheDir(cacheDir);

        // Set the logging level
        sicsConfigsBuilder.setLogLevel(SicsLogLevel.Error);

        final ISicsConfig config = sicsConfigsBuilder.build();

        // initialize the utility for our image url modifications.
        ImageURLHelper.initialize();

        try {
            mSicsCache = SicsCaches.createCache(config);
        } catch (final SicsException e) {
            Log.e(TAG, "Error creating SICS image cache.", e);
        }

        // Register a callback to receive any SICS messages, including errors.
        mSicsCache.registerObserver(this);
    }

    // -------------------------------------------------------------------------------------------
    // Getters and Setters

    /**
     * @return The SicsCache used by this ImageManager.
     */
    public final ISicsCache getSicsCache() {
        return mSicsCache;
    }

    /**
     * @return The file path of the {@link ISicsCache} associated with this manager.
     */
    public final String getCacheDir() {
        return mSicsCache.getConfig().getDlCacheDir().getPath();
    }

    public final void setImageDownloadListener(final ImageDownloadListener listener) {
        mImageDownloadListener = listener;
    }

    /**
     * Returns the ISicsImage for the IFileIdentifier passed in. This image may have been loaded already if it has been cached, and the
     * image loaded depends on the mode of the cache.
     */
    public final ISicsImage getSicsImage(final IFileIdentifier id) {
        ISicsImage image = null;

        // This returns null for a null id or before SICS is ready.
        if (id != null && mSicsReady) {
            try {
                image = mSicsCache.get(id);
            } catch (final SicsException exception) {
                Log.w(TAG, "Sics exception in ImageManager.getSicsImage", exception);
            }
        }

        return image;
    }

    final IFileIdentifier getImageIdFromDownloadPath(final String downloadPath) {
        return mPathToIdMap.get(downloadPath);
    }

    /**
     * Uses the image cache to retrieve the IFileIdentifier for a an image based on its url. This uses the default url params.
     *
     * @param url the image url key
     */
    public final IFileIdentifier getImageId(final String url) {
        return getImageId(url, UrlParams.FOR_CAROUSEL);
    }

    /**
     * Uses the image cache to retrieve the IFileIdentifier for a an image based on its url.
     *
     * @param url the image url key.
     * @param urlParams the required modifications to be done to the URL. Ignored if the URL is a resource image.
     * @return an IFileIdentifier. May be null if the URL is null or empty.
     */
    public final IFileIdentifier getImageId(final String url, final UrlParams urlParams) {
        // Ids are cached per url and params pair. Resource urls and local paths ignore the params
        // but are still cached once per params value. urlParams must not be null, because both the
        // switch and Key.hashCode dereference it.
        IFileIdentifier imageId = null;

        // Ignore a null or empty url and return null.
        if (url != null && !url.isEmpty()) {
            // mTmpKey is reused for lookups so that a cache hit allocates nothing. It is only
            // valid until the next call, and this only works because the class runs on one thread.
            mImageIdCache.mTmpKey.set(url, urlParams);
            imageId = mImageIdCache.mCache.get(mImageIdCache.mTmpKey);
            if (imageId == null) {
                // We haven't seen this image yet, so create a new entry in the cache so we don't
                // have to create one in this way again
                if (mResourceImageLoader.isResourceImage(url)) {
                    // Resource images can be used directly.
                    imageId = FileIdentifiers.valueOf(url, 0);
                } else if (url.startsWith("/")) {
                    // If an ID can be created from a local file, then we can use it directly.
                    imageId = FileIdentifiers.valueOf(url);
                    if (null == imageId) {
                        // If we can't create a file ID from it, just use the path as the ID.
                        imageId = FileIdentifiers.valueOf(url, 0);
                    }

                } else {
                    String modifiedUrl = url;
                    // We have a new image that we haven't seen yet. create a new file ID.
                    switch (urlParams) {
                        case FOR_CAROUSEL:
                            modifiedUrl = ImageURLHelper.insertDimensions(modifiedUrl);
                            break;

                        case FOR_BACKGROUND:
                            // Crop, fill, then scale to the background image size.
                            modifiedUrl =
                                    ImageURLHelper
                                            .insertProcessingInstruction(
                                                    modifiedUrl,
                                                    "UX1600_UY1100_CR0,0,1600,900_SR960,540_");
                            break;

                        case FOR_BANNER:
                            modifiedUrl =
                                    ImageURLHelper.insertProcessingInstruction(modifiedUrl, BANNER_PROCESSING_INSTRUCTION);
                            break;
                    }
                    // We're using the MD5 hash of the modified url for the base file name
                    // because it's deterministic and keeps file paths short.
                    // Also append a file suffix based on the extension
                    final String cacheDir = getCacheDir();
                    // The 16-byte MD5 digest is hex-encoded to 32 characters. For example, the id
                    // path becomes cacheDir, the separator, 32 hex characters and then the suffix
                    // taken from the modified url. The same url with the same params always maps
                    // to the same file.
                    final char[] sixteenByteFilename = Hex.encodeHex(DigestUtils.getDigest("MD5").digest(StringUtils.getBytesUnchecked(modifiedUrl, "UTF-8")));
                    final String fileSuffix = Utils.getSuffix(modifiedUrl);
                    // The builder capacity equals the exact final length, so no resize happens.
                    StringBuilder theIdBuilder = new StringBuilder(cacheDir.length() + File.separator.length() + sixteenByteFilename.length + fileSuffix.length());
                    theIdBuilder.append(cacheDir)
                            .append(File.separator)
                            .append(sixteenByteFilename)
                            .append(fileSuffix);
                    // The id carries the modified url as its download source, so the processing
                    // instructions are part of what SICS fetches.
                    imageId = FileIdentifiers.valueOf(modifiedUrl, theIdBuilder.toString(), 0);
                }

                // A fresh Key is stored here, never mTmpKey. mTmpKey is overwritten on every
                // lookup, so storing it would silently change the key of an existing cache entry.
                mImageIdCache.mCache.put(mImageIdCache.new Key(url, urlParams), imageId);
            }
        }

        return imageId;
    }

    /** Creates the new transaction. All calls after this will be made under the new transaction */
    public final void startTransaction(final String name) {
        if (mSicsReady) {
            try {
                mSicsCache.startTransaction(name);
            } catch (final SicsException exception) {
                Log.w(TAG, "Sics exception in ImageManager.startTransaction", exception);
            }
        }
    }

    public final void commitTransaction() {
        if (mSicsReady) {
            try {
                mSicsCache.commitTransaction();
            } catch (final SicsException exception) {
                Log.w(TAG, "Sics exception in ImageManager.commitTransaction", exception);
            }
        }
    }

    // -------------------------------------------------------------------------------------------
    // Image retrieval and handling

    public final void bindImage(final IFileIdentifier id, final ImageManagerObserver imageManagerObserver) {
        // Get or insert the ImageData objecting describing this image.
        ImageData imageData = mImageData.get(id);
        if (imageData == null) {
            imageData = new ImageData();
            mImageData.put(id, imageData);
        }

        imageData.observers.add(imageManagerObserver);
    }

    /**
     * The ImageData entry stays behind after unbinding and is pruned by a later sweep of the
     * table.
     */
    public final void unbindImage(final IFileIdentifier id, final ImageManagerObserver imageManagerObserver) {
        final ImageData imageData = mImageData.get(id);
        if (imageData != null) {
            imageData.observers.remove(imageManagerObserver);
        }
    }

    /** Asks every observer bound to the image to refresh its display. */
    private void refreshImageDisplay(final IFileIdentifier id) {
        final ImageData imageData = mImageData.get(id);

        if (imageData != null) {
            // This loop walks the live set, so refreshImageDisplay must not bind or unbind
            // observers on the same image.
            for (final ImageManagerObserver observer : imageData.observers) {
                observer.refreshImageDisplay();
            }
        }
    }

    @Override
    public void onSicsImageChanged(final ISicsImage image) {
        final ImageData imageData = mImageData.get(image.getFileIdentifier());
        if (imageData != null && !imageData.observers.isEmpty()) {
            // The observers are copied before the callbacks run, so an observer can bind or unbind
            // during its callback without breaking the iteration.
            for (final ImageManagerObserver io : new ArrayList<ImageManagerObserver>(imageData.observers)) {
                io.onSicsImageChanged(image);
            }
        }

        final SicsImageState currentState = image.getImageState(SicsOperationProgress.Current);
        final SicsImageState requestedState = image.getImageState(SicsOperationProgress.Request);

        // Fire listener when SICS has downloaded an image for the first time.
        if ((currentState == SicsImageState.Available || currentState == SicsImageState.Downloaded) && imageData != null &&
                imageData.downloadStartTime >= 0) {
            final long downloadTime = System.nanoTime() / 1000000 - imageData.downloadStartTime;
            fireOnImageDownloaded(image.getFileIdentifier());
        }

        // Remove mappings for any image downloads that have been cancelled or deleted.
        if (currentState == SicsImageState.NotLoaded && requestedState == SicsImageState.NotLoaded) {
            mPathToIdMap.remove(image.getFileIdentifier().getDlFilename());
        }
    }

    /**
     * A forwarded function from SicsCache. This method notifies us when we are ready to perform functions on SICS objects.
     */
    @Override
    public void onSicsReady() {
        /* Set up the background tasks that will run on this cache. */
        mSicsReady = true;
        final ISicsConfig config = mSicsCache.getConfig();
        mBackgroundTasks = new ImageManagerBackgroundTasks(mContext, this, config.getName());
        if (this.mSicsCacheLogInterval > 0) {
            mBackgroundTasks.scheduleRecurringLoggingTask(this.mSicsCacheLogInterval);
        }

        if (this.mSicsCacheCleanupDelay > 0) {
            final int maxFilesCount = config.getDlCacheSize();
            // mSicsReady is set before the replay loop, so the loadImage calls here go to SICS and
            // never re-enter mPendingRequests while it is being iterated. The map is cleared only
            // after every entry has been replayed.
            mBackgroundTasks.scheduleCacheCleanupTask(this.mSicsCacheCleanupDelay, maxFilesCount);
        }

        // Feed each pending request.
        for (final Map.Entry<IFileIdentifier, ImageLoadParams> entry : mPendingRequests.entrySet()) {
            loadImage(entry.getKey(), entry.getValue().desiredState, entry.getValue().priority, false);
        }
        mPendingRequests.clear();
    }

    @Override
    public void onSicsError(final ISicsImage image, final SicsError error) {
        Log.w(TAG, "onSicsError called: " + error.getDescription());

        // Inform listeners that there was an image load error.
        final ImageData imageData = mImageData.get(image.getFileIdentifier());
        if (imageData != null && !imageData.observers.isEmpty()) {
            for (final ImageManagerObserver io : new ArrayList<ImageManagerObserver>(imageData.observers)) {
                io.onSicsError(image);
            }
        }

        // Schedule a retry.
        mImagesToRetry.add(image);
        if (!mRetryScheduled) {
            mRetryScheduled = true;
            // Errors are batched. All images that fail within the delay share one run, because the
            // flag stays set until the runnable starts. Adding to the set also collapses repeated
            // errors for the same image into one retry.
            mHandler.postDelayed(mRetryRunnable, 1000);
        }
    }

    // -------------------------------------------------------------------------------------------
    // Functions to increase and decrease the priority of an ISicsImage

    /**
     * Retries the previously requested image load.
     *
     * @param image
     * @return true if image is retrying, false if we have maxed out our attempts
     */
    public final boolean retry(final ISicsImage image) {
        boolean retrying = false;
        // We don't need to go through all the typical routines of loadImage because if the attempt failed previously, it went through them.
        // Instead we need to just reset the ISicsImage's priority and image state.
        final ImageRequest ir = (ImageRequest) image.getUserObject();
        if (ir == null) {
            Log.w(TAG, "Could not retry SICS image load, internal problem encountered.");
        } else {
            ir.mRetryCount++;
            final IFileIdentifier id = image.getFileIdentifier();

            // The count is incremented before this check, so an image gets five retries and is
            // given up on the sixth failure. The count lives in the ImageRequest, and
            // setImageRequest replaces that on every new load or release, so a new request starts
            // again from zero.
            if (ir.mRetryCount <= 5) {
                final String message = "Retrying SICS load, retry number " + ir.mRetryCount;
                Log.w(TAG, message);

                transactImageFromRequest(image, "ImageManager.retry");
                retrying = true;
            } else {
                Log.e(TAG, "Failed to load image, max retries reached.");
            }
        }

        return retrying;
    }

    /**
     * Loads an image with HIGH priority to Available.
     */
    public final void loadImage(final IFileIdentifier id) {
        loadImage(id, SicsImageState.Available, ServiceRequestPriority.HIGH);
    }

    /**
     * Loads an image with the given priority and state. Does not force the image to be loaded, which means if the image passed in is
     * previously aliased the SicsImageState may be higher than the desired state.
     *
     * @param id The image to load
     * @param state The image state to load it
     * @param priority The image loading priority
     */
    public final void loadImage(final IFileIdentifier id, final SicsImageState state, final ServiceRequestPriority priority) {
        loadImage(id, state, priority, true);
    }

    /**
     * Requests the given state and priority for an image. If SICS is not ready yet, the request is stored and replayed later.
     * Resource images are loaded through the resource image loader first.
     */
    private void loadImage(final IFileIdentifier id, final SicsImageState state, final ServiceRequestPriority priority,
                               final boolean fromLoadMethod) {
        if (null != id) {
            // Check for previously loaded images first, promote them if we happened
            // to get the same image.
            if (fromLoadMethod && state == SicsImageState.Available && mLruCache.promoteImageToFront(id)) {
                // If we were able to promote this image in the LRU,then just refresh the image display
                // immediately.
                refreshImageDisplay(id);
            } else {
                // Track the download path for this image.
                if (state == SicsImageState.Available || state == SicsImageState.Downloaded) {
                    // Only Downloaded and Available requests produce a file on disk, so only those
                    // are mapped from download filename back to id.
                    mPathToIdMap.put(id.getDlFilename(), id);
                }

                if (!mSicsReady) {
                    // If sics is not ready, then we can't issue calls to it yet, so cache the params for later.
                    final ImageLoadParams loadParams = mPendingRequests.get(id);
                    if (loadParams == null) {
                        // The map is keyed by id, so while SICS is not ready the last state and
                        // priority requested for an image win.
                        mPendingRequests.put(id, new ImageLoadParams(state, priority));
                    } else {
                        // Update the request with the latest priority/state.
                        loadParams.desiredState = state;
                        loadParams.priority = priority;
                    }
                } else {
                    final ISicsImage image = getSicsImage(id);
                    final String iid = id.getFilename();
                    final ResourceImageLoader.State imageState = mResourceImageLoader.getImageState(iid);
                    // UNREGISTERED means the id is not a resource image, and READY means its
                    // resource has already been loaded. Both can go straight to SICS.
                    if (imageState == ResourceImageLoader.State.UNREGISTERED || imageState == ResourceImageLoader.State.READY) {
                        final ImageData imageData = mImageData.get(id);
                        if (image.getImageState(SicsOperationProgress.Current) == SicsImageState.NotLoaded
                                && (state == SicsImageState.Downloaded || state == SicsImageState.Available) && !iid.startsWith("/")) {
                            // Only HIGH requests are timed, and a running timing is not restarted.
                            // A repeated request therefore keeps the original start time.
                            if (priority == ServiceRequestPriority.HIGH && (imageData == null || imageData.downloadStartTime < 0)) {
                                ImageData timedImageData = mImageData.get(id);
                                if (timedImageData == null) {
                                    timedImageData = new ImageData();
                                    mImageData.put(id, timedImageData);
                                }

                                // The time comes from nanoTime in milliseconds, which is monotonic
                                // but not wall-clock time. It is only compared with other values
                                // from the same source.
                                final long currentTimeMs = System.nanoTime() / 1000000;
                                timedImageData.downloadStartTime = currentTimeMs;
                            }
                        }

                        // HIGH uses the base priority and MEDIUM uses one less. Any other priority
                        // keeps 0. With the base at its initial 0, HIGH gets 0 and MEDIUM gets -1.
                        long imagePriority = 0L;
                        switch (priority) {
                            case MEDIUM:
                                imagePriority = mCurrentPriority.get() - 1;
                                break;
                            case HIGH:
                                imagePriority = mCurrentPriority.get();
                                break;
                        }

                        // A new ImageRequest replaces the one stored on the image, which also
                        // resets its retry count.
                        setImageRequest(image, state, imagePriority);
                        transactImageFromRequest(image, "ImageManager.requestImage");
                    } else {
                        // Only the first request for a registered resource starts the resource
                        // load. Later requests just overwrite the stored state and priority, so
                        // the replay in the callback uses the latest values. Any other state
                        // leaves the request untouched.
                        if (imageState == ResourceImageLoader.State.REGISTERED) {
                            final ImageLoadParams loadParams = mPendingResourceImages.get(iid);
                            if (loadParams == null) {
                                mPendingResourceImages.put(iid, new ImageLoadParams(state, priority));
                                mResourceImageLoader.load(iid, mResourceImageCallback);
                            } else {
                                loadParams.desiredState = state;
                                loadParams.priority = priority;
                            }
                        }
                    }
                }
            }
        }
    }

    /** Creates an ImageRequest object and sets it as the user object corresponding to image. */
    private void setImageRequest(final ISicsImage image, final SicsImageState state, final long priority) {
        final ImageRequest request = new ImageRequest(priority, state);
        image.setUserObject(request);
    }

    private void transactImageFromRequest(final ISicsImage image, final String transactionName) {
        try {
            // The priority and the state are sent inside one transaction so that SICS applies them
            // together.
            mSicsCache.startTransaction(transactionName);
            final IFileIdentifier id = image.getFileIdentifier();
            final ImageRequest ir = (ImageRequest) image.getUserObject();
            image.requestPriority(ir.mPriority);
            image.requestImageState(ir.mState);
            mSicsCache.commitTransaction();

            // Inform listeners that the image has released if it's needed.
            switch (ir.mState) {
                case NotLoaded:
                case Downloaded:
                    final ImageData imageData = mImageData.get(id);
                    final ISicsImage evictedImage = getSicsImage(id);
                    if (imageData != null && !imageData.observers.isEmpty()) {
                        for (final ImageManagerObserver io : new ArrayList<ImageManagerObserver>(imageData.observers)) {
                            io.onImageEvicted(evictedImage);
                        }
                    }
                    break;

                case Available:
                    refreshImageDisplay(id);
                    break;
            }
        } catch (final SicsException exc) {
            Log.w(TAG, "Sics exception in transactImageFromRequest", exc);
        }
    }

    /**
     * Indicates that the given image should be released to Downloaded, decreasing its priority to zero.
     */
    public final void releaseImage(final IFileIdentifier id) {
        // Pinned images are never released here. Before SICS is ready, releasing only cancels the
        // queued request.
        if (null != id && !mPinnedImages.isPinned(id)) {
            // If we're not ready yet, then remove it from our pending requests so we don't add
            // it to sics later on.
            if (!mSicsReady) {
                mPendingRequests.remove(id);
            } else {
                final ISicsImage image = getSicsImage(id);
                final String iid = image.getFileIdentifier().getFilename();
                // A resource image still waiting on its resource load is released by cancelling
                // the replay, since nothing has reached SICS yet.
                if (mPendingResourceImages.containsKey(iid)) {
                    mPendingResourceImages.remove(iid);
                } else {
                    // A release drops the image to Downloaded at priority 0, the same as the base
                    // HIGH priority while that base is 0.
                    setImageRequest(image, SicsImageState.Downloaded, 0L);
                    transactImageFromRequest(image, "ImageManager.releaseImage");
                }
            }
        }
    }

    private void fireOnImageDownloaded(final IFileIdentifier id) {
        final ImageData imageData = mImageData.get(id);
        if (imageData != null) {
            // Clear download start time because we're done downloading the image.
            imageData.downloadStartTime = -1;
        }

        if (mImageDownloadListener != null) {
            mImageDownloadListener.onImageDownloaded();
        }
    }


    // -------------------------------------------------------------------------------------------
    // Image pinning.

    /**
     * Pinning keeps the image loaded in memory in the ImageManager (its sics image state will
     * remain at Available). This is useful for images that should remain persistent, such as
     * background images. When too many images are pinned, the oldest pins are dropped with a
     * logged error. Each call to pinImage requires a corresponding call to unPinImage for that
     * image.
     *
     * @param id The ID of the image that is to be pinned. Null is ignored.
     */
    public final void pinImage(final IFileIdentifier id) {
        if (id != null) {
            PinnedImageList.PinnedData loadedPinnedData = mPinnedImages.find(id);
            if (null != loadedPinnedData) {
                // Remove the entry so it can be pushed back to the front of the list.
                mPinnedImages.mTmpPinnedData.id = id;
                // The removal goes through the id-only equals on PinnedData, so mTmpPinnedData
                // serves as a probe without allocating. The entry is pushed again below to make it
                // the newest.
                mPinnedImages.mPinnedData.remove(mPinnedImages.mTmpPinnedData);
            }

            if (null == loadedPinnedData) {
                // The deque is capped at five entries before the push, so at most six images stay
                // pinned. The front holds the newest pin, so peekLast is the oldest. For example,
                // with six pinned, a seventh pin drops the oldest, leaving five, and then pushes
                // the new one, giving six.
                while (mPinnedImages.mPinnedData.size() > 5) {
                    final IFileIdentifier firstImageId = mPinnedImages.mPinnedData.peekLast().id;
                    mPinnedImages.mTmpPinnedData.id = firstImageId;
                    if (mPinnedImages.mPinnedData.remove(mPinnedImages.mTmpPinnedData)) {
                        Log.e(TAG, "Pinned image was not properly freed.");
                        // A dropped pin is loaded again through the public loadImage. This puts it
                        // into the LRU, where it can later be released like any unpinned image.
                        loadImage(firstImageId);
                    }
                }

                // Create a new entry for the already-pinned list and force the image into memory.
                loadedPinnedData = mPinnedImages.new PinnedData(id);
                loadedPinnedData.refCount = 1;
                // fromLoadMethod is false here, so the request always goes to SICS even if the
                // image is already in the LRU.
                loadImage(id, SicsImageState.Available, ServiceRequestPriority.HIGH, false);
            } else {
                loadedPinnedData.refCount++;
            }

            /* Push the entry to the front of the list. */
            mPinnedImages.mPinnedData.push(loadedPinnedData);
        }
    }

    /**
     * Unpin a pinned image (see {@link #pinImage(IFileIdentifier)}). If the specified image ID
     * has not been previously pinned, this will do nothing.
     *
     * @param id The ID of the image to unpin. Can be null, in which case this method does nothing.
     */
    public final void unPinImage(final IFileIdentifier id) {
        if (id != null) {
            final PinnedImageList.PinnedData loadedPinnedData = mPinnedImages.find(id);
            if (loadedPinnedData != null) {
                loadedPinnedData.refCount--;
                if (loadedPinnedData.refCount == 0) {
                    mPinnedImages.mTmpPinnedData.id = id;
                    mPinnedImages.mPinnedData.remove(mPinnedImages.mTmpPinnedData);

                    // When the last reference goes, the image is handed back to the LRU. From
                    // there it is released when evicted, instead of staying at Available.
                    loadImage(id);
                }
            }
        }
    }

    /** List of images that have been pinned. */
    private final class PinnedImageList {
        /** Holds all the objects that the caller wants to keep pinned. */
        final ArrayDeque<PinnedData> mPinnedData;

        /** A temporary PinnedData object to help with the quick search and removal of PinnedData. */
        final PinnedData mTmpPinnedData;

        /** Returns true if the image as specified by IFileIdentifier is found in mPinnedData. */
        final boolean isPinned(final IFileIdentifier id) {
            return find(id) != null;
        }

        /** Finds the pinned data that matches id. */
        final PinnedData find(final IFileIdentifier id) {
            PinnedData loadedPinnedData = null;
            for (final PinnedData pinData : mPinnedData) {
                // This is a linear scan, which stays cheap because the list never holds more than
                // six entries.
                if (pinData.id.equals(id)) {
                    loadedPinnedData = pinData;
                    break;
                }
            }

            return loadedPinnedData;
        }

        /**
         * pinImage caps the deque at six entries, so this capacity fits without growing.
         */
        PinnedImageList() {
            mTmpPinnedData = new PinnedData();

            // Order of 6 is arbitrary, just keeping some extra room.
            mPinnedData = new ArrayDeque<PinnedData>(6);
        }

        /**
         * Overrides the objects equality rules so that PinnedData entries can be removed by id.
         * */
        private final class PinnedData {
            public IFileIdentifier id;

            /**
             * For every time the image is pinned, it gains a ref count. For every time a caller unpins the image, it loses a ref count.
             * When refcount drops to zero, the image is let go.
             */
            public int refCount;

            public PinnedData() {
            }

            public PinnedData(final IFileIdentifier id) {
                this.id = id;
            }

            @Override
            public final String toString() {
                return refCount + " references to " + id;
            }

            @Override
            public final boolean equals(final Object other) {
                if (other == this) {
                    return true;
                } else if (other == null) {
                    return false;
                } else if (this.getClass() != other.getClass()) {
                    return false;
                }

                final PinnedData otherImgData = (PinnedData) other;

                // The refcount is not considered as part of equality; two PinnedData with the same ID are the same.
                return this.id == null ? otherImgData.id == null : this.id.equals(otherImgData.id);
            }
        }
    }

    // -------------------------------------------------------------------------------------------
    // Private data on SICS images

    /** Class to hold observer information + download timing information. */
    private static final class ImageData {
        private static int sNumImageData = 0;

        /** Time in ms at which the download started, or -1 if no download is being tracked. */
        public long downloadStartTime = -1;

        /** Observers that are bound to the underlying IFileIdentifier. */
        public Set<ImageManagerObserver> observers;

        /** Global id number for debugging. */
        public final int imageId;

        public ImageData() {
            // Observers are held weakly, so an observer that is never unbound does not stay alive
            // through this table.
            observers = Collections.newSetFromMap(new WeakHashMap<ImageManagerObserver, Boolean>());
            imageId = sNumImageData++;
        }
    }

    private final class ImageDataTable {
        private final Map<IFileIdentifier, ImageData> mMap;
        private int mWriteCount;

        private ImageDataTable() {
            mMap = new HashMap<IFileIdentifier, ImageManager.ImageData>();
        }

        public final ImageData get(final IFileIdentifier key) {
            return mMap.get(key);
        }

        public final void put(final IFileIdentifier key, final ImageData imageData) {
            mWriteCount++;

            // Every 25 writes, end stale download timings and drop unused entries.
            if (mWriteCount == 25) {
                mWriteCount = 0;
                final Iterator<Map.Entry<IFileIdentifier, ImageData>> it = mMap.entrySet().iterator();
                final long current = System.nanoTime() / 1000000;
                while (it.hasNext()) {
                    final Map.Entry<IFileIdentifier, ImageData> next = it.next();

                    final IFileIdentifier id = next.getKey();
                    final ImageData data = next.getValue();

                    // A timing older than DOWNLOAD_METRIC_CUTOFF_MS, for example started 31,000 ms
                    // ago against the 30,000 ms cutoff, is closed through fireOnImageDownloaded.
                    // The download listener therefore also fires for downloads that did not
                    // finish. This call resets downloadStartTime to -1, so the check below can
                    // drop the entry in the same pass.
                    final boolean tooOld = data.downloadStartTime >= 0 && current - data.downloadStartTime > DOWNLOAD_METRIC_CUTOFF_MS;

                    if (tooOld) {
                        fireOnImageDownloaded(id);
                    }

                    // An entry is dropped only when it has no live observers and no running
                    // download timing. Observers are held weakly, so collected observers also
                    // count as gone.
                    if (data.observers.isEmpty() && data.downloadStartTime < 0) {
                        it.remove();
                    }
                }
            }

            // The new entry is stored after the sweep, so an entry that bindImage is about to give
            // its first observer cannot be pruned here.
            mMap.put(key, imageData);
        }
    }

    private final class ImageIdCache {
        private final class Key {
            public String url;
            public UrlParams urlParams;

            public Key() {}

            public Key(final String url, final UrlParams urlParams) {
                set(url, urlParams);
            }

            public final void set(final String url, final UrlParams urlParams) {
                this.url = url;
                this.urlParams = urlParams;
            }

            @Override
            public final int hashCode() {
                final int prime = 31;
                int result = 1;
                result = prime * result + ((url == null) ? 0 : url.hashCode());
                result = prime * result + urlParams.hashCode();
                return result;
            }

            @Override
            public final boolean equals(final Object obj) {
                if (this == obj) return true;
                if (obj == null) return false;
                if (getClass() != obj.getClass()) return false;
                Key other = (Key) obj;
                return (url == null ? other.url == null : url.equals(other.url)) && urlParams.equals(other.urlParams);
            }

        }

        final Key mTmpKey = new Key();

        final LruCache<Key, IFileIdentifier> mCache;

        public ImageIdCache() {
            // At most 100 url and params pairs are cached. Evicted pairs are rebuilt on demand and
            // produce equal ids.
            mCache = new LruCache<Key, IFileIdentifier>(100);
        }
    }

    private final class LoadedImageLruCache extends LruCache<IFileIdentifier, Boolean> {
        public LoadedImageLruCache() {
            // At most 99 images are kept in this LRU, and inserting a 100th releases the least
            // recently promoted one.
            super(99);
        }

        public final boolean promoteImageToFront(final IFileIdentifier id) {
            // Stored values are always true, so a non-null previous value means the id was already
            // present.
            return put(id, true) != null;
        }

        @Override
        protected final void entryRemoved(final boolean evicted, final IFileIdentifier key, final Boolean oldValue, final Boolean newValue) {
            // newValue is null only when an entry is evicted or removed, not when put replaces it.
            // A promotion is a put on an existing key, so it never releases the image. Pinned
            // images are skipped, so they stay at Available after leaving the LRU.
            if (newValue == null && !mPinnedImages.isPinned(key)) {
                releaseImage(key);
            }
        }
    }

}
