// Stand-in for the image cache behind com.amazon.sics.ISicsCache (SICS, outside code, not served).
// Downloads images with HttpURLConnection into their files in the download cache, decodes them with
// BitmapFactory, keeps decoded images in a memory LRU, and calls its observers on the main thread.
// State is kept on the main thread; downloads and decodes run on worker threads, higher priority first.
package com.amazon.sics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.LruCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.commons.io.IOUtils;

final class SicsCache implements ISicsCache {
    private static final String TAG = "SicsCache";

    private final SicsConfigs.Config mConfig;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<ISicsObserver> mObservers = new ArrayList<ISicsObserver>();
    private final Map<IFileIdentifier, Image> mImages = new HashMap<IFileIdentifier, Image>();
    /** Images whose request changed in the open transaction. */
    private final Set<Image> mRequested = new LinkedHashSet<Image>();
    private int mTransactionDepth;
    /** Decoded images; the least recently used one drops to Downloaded when the cache is full. */
    private final LruCache<Image, Bitmap> mDecoded;
    private final ThreadPoolExecutor mExecutor;
    private final AtomicLong mLoadSequence = new AtomicLong();

    SicsCache(final SicsConfigs.Config config) {
        mConfig = config;
        mDecoded = new LruCache<Image, Bitmap>(config.mMemCacheSize) {
            @Override
            protected void entryRemoved(final boolean evicted, final Image image, final Bitmap oldValue,
                    final Bitmap newValue) {
                if (evicted) {
                    image.mBitmap = null;
                    image.mCurrent = SicsImageState.Downloaded;
                    fireChanged(image);
                }
            }
        };
        mExecutor = new ThreadPoolExecutor(3, 3, 30, TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>());
        mExecutor.allowCoreThreadTimeOut(true);
    }

    @Override
    public ISicsConfig getConfig() {
        return mConfig;
    }

    @Override
    public void registerObserver(final ISicsObserver observer) {
        mObservers.add(observer);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                observer.onSicsReady();
            }
        });
    }

    @Override
    public ISicsImage get(final IFileIdentifier id) throws SicsException {
        if (id == null) {
            throw new SicsException("No file identifier");
        }
        Image image = mImages.get(id);
        if (image == null) {
            image = new Image(id);
            mImages.put(id, image);
        }
        return image;
    }

    @Override
    public void startTransaction(final String name) {
        mTransactionDepth++;
    }

    @Override
    public void commitTransaction() {
        if (mTransactionDepth > 0) {
            mTransactionDepth--;
        }
        if (mTransactionDepth == 0) {
            final List<Image> requested = new ArrayList<Image>(mRequested);
            mRequested.clear();
            for (final Image image : requested) {
                apply(image);
            }
        }
    }

    private void requested(final Image image) {
        mRequested.add(image);
        if (mTransactionDepth == 0) {
            commitTransaction();
        }
    }

    /** Moves the image towards its requested state. */
    private void apply(final Image image) {
        final int step = image.mRequest.compareTo(image.mCurrent);
        if (step < 0) {
            if (image.mCurrent == SicsImageState.Available) {
                image.mBitmap = null;
                mDecoded.remove(image);
            }
            if (image.mRequest == SicsImageState.NotLoaded && isDownloaded(image.mId)) {
                new File(image.mId.getDlFilename()).delete();
            }
            image.mCurrent = image.mRequest;
            fireChanged(image);
        } else if (step > 0 && !image.mLoading) {
            image.mLoading = true;
            mExecutor.execute(new Load(image, image.mRequest, image.mPriority));
        } else if (step == 0 && image.mCurrent == SicsImageState.Available) {
            mDecoded.get(image);
        }
    }

    /** Runs on the main thread when a load has ended. */
    private void loaded(final Image image, final Bitmap bitmap, final String failure) {
        image.mLoading = false;
        if (failure != null) {
            if (mConfig.mLogLevel != null) {
                Log.w(TAG, failure);
            }
            final SicsError error = new SicsError(failure);
            for (final ISicsObserver observer : new ArrayList<ISicsObserver>(mObservers)) {
                observer.onSicsError(image, error);
            }
            return;
        }
        image.mCurrent = SicsImageState.Downloaded;
        if (bitmap != null && image.mRequest == SicsImageState.Available) {
            image.mBitmap = bitmap;
            image.mCurrent = SicsImageState.Available;
            mDecoded.put(image, bitmap);
        }
        fireChanged(image);
        // The request may have changed while loading.
        apply(image);
    }

    private void fireChanged(final Image image) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                for (final ISicsObserver observer : new ArrayList<ISicsObserver>(mObservers)) {
                    observer.onSicsImageChanged(image);
                }
            }
        });
    }

    /** True for ids whose file is downloaded from elsewhere, false for local files. */
    private static boolean isDownloaded(final IFileIdentifier id) {
        return !id.getFilename().equals(id.getDlFilename());
    }

    private static void download(final String url, final File file) throws IOException {
        final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            file.getParentFile().mkdirs();
            final File part = new File(file.getPath() + ".part");
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                IOUtils.copy(in, out);
            }
            if (!part.renameTo(file)) {
                part.delete();
                throw new IOException("Cannot write " + file);
            }
        } finally {
            connection.disconnect();
        }
    }

    /** Decodes the file, sampled down while it is at least twice the configured size. */
    private Bitmap decode(final File file) throws IOException {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = new FileInputStream(file)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= mConfig.mMaxWidth
                || options.outHeight / (options.inSampleSize * 2) >= mConfig.mMaxHeight) {
            options.inSampleSize *= 2;
        }
        try (InputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    /** Brings one image's file to disk and, if asked, decodes it. */
    private final class Load implements Runnable, Comparable<Load> {
        private final Image mImage;
        private final SicsImageState mTarget;
        private final long mPriority;
        private final long mSequence = mLoadSequence.getAndIncrement();

        Load(final Image image, final SicsImageState target, final long priority) {
            mImage = image;
            mTarget = target;
            mPriority = priority;
        }

        @Override
        public int compareTo(final Load other) {
            return mPriority != other.mPriority ? Long.compare(other.mPriority, mPriority)
                    : Long.compare(mSequence, other.mSequence);
        }

        @Override
        public void run() {
            final IFileIdentifier id = mImage.mId;
            final File file = new File(id.getDlFilename());
            Bitmap bitmap = null;
            String failure = null;
            try {
                if (!file.isFile()) {
                    if (!isDownloaded(id)) {
                        throw new FileNotFoundException(file.getPath());
                    }
                    download(id.getFilename(), file);
                }
                if (mTarget == SicsImageState.Available) {
                    if (isDownloaded(id)) {
                        // Marks the downloaded file as recently used for the cache's trimming.
                        file.setLastModified(System.currentTimeMillis());
                    }
                    bitmap = decode(file);
                    if (bitmap == null) {
                        failure = "Cannot decode " + file;
                        if (isDownloaded(id)) {
                            file.delete();
                        }
                    }
                }
            } catch (final IOException | RuntimeException e) {
                failure = "Cannot load " + id.getFilename() + ": " + e;
            }
            final Bitmap decoded = bitmap;
            final String loadFailure = failure;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    loaded(mImage, decoded, loadFailure);
                }
            });
        }
    }

    private final class Image implements ISicsImage {
        final IFileIdentifier mId;
        SicsImageState mCurrent;
        SicsImageState mRequest;
        long mPriority;
        Object mUserObject;
        Bitmap mBitmap;
        boolean mLoading;

        Image(final IFileIdentifier id) {
            mId = id;
            mCurrent = new File(id.getDlFilename()).isFile() ? SicsImageState.Downloaded : SicsImageState.NotLoaded;
            mRequest = mCurrent;
        }

        @Override
        public IFileIdentifier getFileIdentifier() {
            return mId;
        }

        @Override
        public SicsImageState getImageState(final SicsOperationProgress progress) {
            return progress == SicsOperationProgress.Current ? mCurrent : mRequest;
        }

        @Override
        public void requestImageState(final SicsImageState state) {
            mRequest = state;
            requested(this);
        }

        @Override
        public void requestPriority(final long priority) {
            mPriority = priority;
        }

        @Override
        public Object getUserObject() {
            return mUserObject;
        }

        @Override
        public void setUserObject(final Object userObject) {
            mUserObject = userObject;
        }

        @Override
        public Drawable getDrawable() {
            return mBitmap == null ? null : new BitmapDrawable(mConfig.mContext.getResources(), mBitmap);
        }
    }
}
