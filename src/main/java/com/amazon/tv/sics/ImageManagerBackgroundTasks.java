package com.amazon.tv.sics;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.amazon.sics.IFileIdentifier;
import com.amazon.sics.ISicsImage;
import com.amazon.sics.SicsImageState;
import com.amazon.sics.SicsOperationProgress;
import com.amazon.tv.util.BackgroundTaskManager;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Maintenance of an ImageManager's download cache, run by the {@link BackgroundTaskManager} while
 * the screen is off: logging the cache's size and trimming it to a number of files.
 */
final class ImageManagerBackgroundTasks {
    private static final String TAG = ImageManagerBackgroundTasks.class.getSimpleName();

    private final ImageManager mImageManager;
    private final String mName;
    /** Posts to the ImageManager's thread, which must be the one constructing this. */
    private final Handler mHandler = new Handler();

    ImageManagerBackgroundTasks(final Context context, final ImageManager imageManager, final String name) {
        mImageManager = imageManager;
        mName = name;
        BackgroundTaskManager.getInstance().initialize(context.getApplicationContext());
    }

    /** Logs the number and size of the cached files every interval ms. */
    final void scheduleRecurringLoggingTask(final long interval) {
        BackgroundTaskManager.getInstance().registerBackgroundTask(new Runnable() {
            @Override
            public void run() {
                final File[] files = listCacheFiles();
                long bytes = 0;
                for (final File file : files) {
                    bytes += file.length();
                }
                Log.i(TAG, mName + ": " + files.length + " files, " + bytes + " bytes in " + mImageManager.getCacheDir());
            }
        }, interval, interval);
    }

    /**
     * After delay ms, deletes the least recently used files beyond maxFilesCount, except those of
     * images that are loaded in memory.
     */
    final void scheduleCacheCleanupTask(final long delay, final int maxFilesCount) {
        BackgroundTaskManager.getInstance().registerBackgroundTask(new Runnable() {
            @Override
            public void run() {
                final File[] files = listCacheFiles();
                if (files.length <= maxFilesCount) {
                    return;
                }
                Arrays.sort(files, new Comparator<File>() {
                    @Override
                    public int compare(final File a, final File b) {
                        return Long.compare(a.lastModified(), b.lastModified());
                    }
                });
                final List<File> oldest = Arrays.asList(files).subList(0, files.length - maxFilesCount);
                // The ImageManager is not thread safe, so the files are checked on its thread.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (final File file : oldest) {
                            final IFileIdentifier id = mImageManager.getImageIdFromDownloadPath(file.getPath());
                            final ISicsImage image = id == null ? null : mImageManager.getSicsImage(id);
                            if (image == null || image.getImageState(SicsOperationProgress.Current) != SicsImageState.Available) {
                                file.delete();
                            }
                        }
                        Log.i(TAG, mName + ": cache trimmed to " + listCacheFiles().length + " files");
                    }
                });
            }
        }, delay);
    }

    private File[] listCacheFiles() {
        final File[] files = new File(mImageManager.getCacheDir()).listFiles();
        return files == null ? new File[0] : files;
    }
}
