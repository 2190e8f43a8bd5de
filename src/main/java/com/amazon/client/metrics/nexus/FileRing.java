package com.amazon.client.metrics.nexus;

import android.content.Context;
import android.util.Log;

import com.amazon.client.metrics.MetricEvent;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

import javax.inject.Inject;

/**
 * A ring of files. Disk writing and reading of files occurs inside
 * this class.
 *
 */
class FileRing {

    // Matches file names in the pattern of file.#### or file.####.gz
    private static final Pattern FILENAME_PATTERN = Pattern.compile("file\\.([\\d]+)(?:\\.gz)?");

    private final Context mContext;
    private final File mFileDir;
    private final NexusMetricHelper mMetricHelper;
    private final String mName;

    /**
     * Kept in ascending file-number order; the last entry is the file being written or a
     * just-gzipped file. Stays null until the first ensureInitialized().
     */
    private LinkedList<File> mOrderedFiles;
    private long mCurrentFileSize;
    private long mRingSize;
    private long mCurrentFileNum;
    private Writer mWriter;
    /**
     * Volatile so a thread outside the lock sees initialization as done; the flag is only set at
     * the end of initialize().
     */
    private volatile boolean mIsInitialized = false;
    private IFileStateChangeListener mFileStateChangeListener;

    /**
     * Used to check the state of the FileRing.
     *
     */
    public static class State {

        /*
         * The size of the current file (the one being written to)
         */
        public final long mFileSize;

        /*
         * The size of the entire ring
         */
        public final long mRingSize;

        public State(final long fileSize, final long ringSize) {
            mFileSize = fileSize;
            mRingSize = ringSize;
        }

    }

    public void setFileStateChangeListener (IFileStateChangeListener fileStateChangeListener) {
        mFileStateChangeListener = fileStateChangeListener;
    }

    /**
     * Nothing is read from disk here; listing the directory waits for the first
     * ensureInitialized().
     */
    protected FileRing(final Context context, final NexusMetricHelper metricHelper, final String name) {
        mCurrentFileSize = 0;
        mRingSize = 0;
        mCurrentFileNum = 0;
        mContext = context;
        mName = name;
        mMetricHelper = metricHelper;
        mFileDir = getFileDir();
    }

    /**
     * get File number for given file. @return File Number for given file
     */
    public static Long getFileNum(final File file) {
        // Null for a missing file or a name not matching FILENAME_PATTERN. Callers that unbox into
        // a long need the file to exist.
        if (file != null && file.exists()) {
            final Matcher matcher = FILENAME_PATTERN.matcher(file.getName());
            if (matcher.matches()) {
                return Long.valueOf(matcher.group(1));
            }
        }
        return null;
    }

    /**
     * get File number for given file. The file does not need to exist.
     *
     */
    public static Long getFileNumForDeletedFile(final File file) {
        // Same parse as getFileNum but without the existence check, so it works after the file is
        // gone.
        if (file != null) {
            final Matcher matcher = FILENAME_PATTERN.matcher(file.getName());
            if (matcher.matches()) {
                return Long.valueOf(matcher.group(1));
            }
        }
        return null;
    }

    /**
     * @return true if there is a valid Current File. False Otherwise
     */
    public boolean doesCurrentFileExist() {
        return getCurrentFile() != null;
    }

    public void updateCurrentFile() throws IOException {
        // If the newest plain file vanished from disk, it is dropped from the ring so the writer
        // below makes a fresh one. A missing .gz entry is left alone.
        if (!mOrderedFiles.isEmpty()) {
            File currentFile = mOrderedFiles.getLast();
            if (!currentFile.exists() && !currentFile.getName().endsWith(".gz")) {
                mOrderedFiles.remove(currentFile);
            }
        }

        if (mWriter != null) {
            mWriter.updateCurrentFile();
        }
    }

    /*
     * Deletes Timestamp file if exists
     */
    void deleteTimestampFile(final File eventFile) {
        final File timestampFile = getTimestampFile(eventFile);
        boolean timestampFileTracked = timestampFile.exists();
        if (timestampFileTracked && !timestampFile.delete()) {
            Log.e(Constants.TAG, "Failed to delete timestamp file: " + timestampFile.getAbsolutePath());
        } else if (!timestampFileTracked) {
            Log.w(Constants.TAG, "No timestamp file existed for event file: " + eventFile.getAbsolutePath());
        }
    }

    File getTimestampFile(File eventFile) {
        // The number is zero-padded to 19 digits, e.g. file number 42 gives
        // "message-timestamps.0000000000000000042".
        return new File(getFileDir(), String.format(Locale.US, "message-timestamps.%019d", getFileNumForDeletedFile(eventFile)));
    }

    /**
     * Open a FileRing for writing at the next available file.
     * @throws IOException
     */
    public Writer openForWriting() throws IOException {
        ensureInitialized();
        // Only one Writer exists per ring and it is reused. If its constructor throws, mWriter
        // stays null and the next call tries again.
        synchronized (this) {
            if (mWriter == null) {
                mWriter = new Writer();
            }
            return mWriter;
        }

    }

    /**
     * Get all of the files, useful for loading the ring.
     */
    public List<File> getFiles() {
        ensureInitialized();
        // Returns the live list, not a copy, so callers see later rotations and deletions.
        return mOrderedFiles;
    }

    /**
     * Reads the current file. May return null if the current file does not
     * exist or is gzipped.
     */
    public File getCurrentFile() {
        ensureInitialized();
        if (mOrderedFiles.isEmpty()) {
            return null;
        }

        File newFile = mOrderedFiles.getLast();

        // A .gz last entry means the ring was just rotated, so there is no plain current file yet.
        if (newFile.getName().endsWith(".gz")) {
            return null;
        }

        if (!newFile.exists()) {
            return null;
        }

        return newFile;
    }

    public State getState() {
        ensureInitialized();
        return new State(mCurrentFileSize, mRingSize);
    }

    /**
     * Remove the oldest file in the ring.
     *
     * @return {@code true} if successful, {@code false} otherwise.
     */
    public boolean deleteOldest() {
        ensureInitialized();
        // LinkedList.getFirst() throws NoSuchElementException when the ring is empty.
        return deleteFile(mOrderedFiles.getFirst());
    }

    /**
     * Delete a file specified by the param.
     *
     * @return {@code true} if successful, {@code false} otherwise.
     */
    public synchronized boolean deleteFile(File file) {
        ensureInitialized();
        if (mOrderedFiles.contains(file)) {
            // The length is read before deleting, because a deleted file reports length 0.
            final long size = file.length();
            if (file.delete()) {
                mRingSize -= size;
                mOrderedFiles.remove(file);
                Log.i(Constants.TAG, "Successfully deleted File part of the ring: " + file.getAbsolutePath());
                return true;
            } else {
                Log.e(Constants.TAG, "Failed to delete File part of the ring: " + file.getAbsolutePath());
                // The entry is dropped even when the delete fails, so the ring stops tracking that
                // file.
                mOrderedFiles.remove(file);
                return false;
            }
        } else {
            Log.w(Constants.TAG, "Tried to delete File not part of the ring: " + file.getAbsolutePath());
            return false;
        }
    }

    /**
     * Initialize the existing files. Don't try to initialize more than once.
     */
    private synchronized void ensureInitialized() {
        // The check sits inside the synchronized method, so only one thread runs initialize().
        if (!mIsInitialized) {
            Log.i(Constants.TAG, "File ring not initialized, initializing");
            initialize();
        }
    }

    /**
     * Actually does the work of initialization
     */
    private void initialize() {
        // mFileDir might not exist
        File[] files = mFileDir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String fileToTest) {
                File file = new File(dir, fileToTest);
                if (!file.exists()) {
                    Log.w(Constants.TAG, "File does not exist, ignoring " + file.getAbsolutePath());
                    return false;
                }

                if (!file.canWrite()) {
                    Log.w(Constants.TAG, "Cannot write to file, ignoring " + file.getAbsolutePath());
                    return false;
                }

                if (file.isDirectory()) {
                    Log.i(Constants.TAG, "File is a directory, ignoring " + file.getAbsolutePath());
                    return false;
                }

                return FILENAME_PATTERN.matcher(fileToTest).matches();
            }
        });

        // According to documentation, listFiles may return null
        if (files == null) {
            Log.e(Constants.TAG,
                    String.format("Failed to load FileRing files for mFileDir.path=%s. Using empty list!",
                            mFileDir.getAbsolutePath()));
            // listFiles() returns null when the directory does not exist yet, so startup continues
            // with an empty ring.
            files = new File[]{};
        }

        // Sort by file number, ascending.
        sortFileArray(files);
        mOrderedFiles = new LinkedList<File>();
        mRingSize = 0;
        for (File file : files) {
            mRingSize += file.length();
            mOrderedFiles.add(file);
            Log.i(Constants.TAG, "Found existing file at " + file.getAbsolutePath());
        }

        Log.i(Constants.TAG, String.format("Found %d files in ring, total size %d bytes",
                mOrderedFiles.size(), mRingSize));
        if (!mOrderedFiles.isEmpty()) {
            // Resuming from the highest number lets createNewFile() continue after it instead of
            // reusing a name.
            mCurrentFileSize = mOrderedFiles.getLast().length();
            mCurrentFileNum = getFileNum(mOrderedFiles.getLast());
        }
        mIsInitialized = true;
    }

    /**
     * Sort the array of files based on their number, ascending.
     */
    private void sortFileArray(final File[] files) {
        Arrays.sort(files, new Comparator<File>() {

            @Override
            public int compare(File f1, File f2) {
                final Long f1Num = getFileNum(f1);
                final Long f2Num = getFileNum(f2);
                if (f1Num != null && f2Num != null) {
                    return f1Num.compareTo(f2Num);
                }

                // if the names aren't of the right format, just
                // treat them as equals
                Log.e(Constants.TAG,
                        String.format("Unexpected failure to match file name to pattern, f1: %s, f2: %s",
                                f1.getName(), f2.getName()));
                // Reached when a file vanished after listing, because getFileNum needs the file to
                // exist.
                return 0;
            }

        });
    }

    private File getFileDir() {
        return new File(mContext.getFilesDir(), mName);
    }

    /**
     * A class for writing to a file ring.
     */
    public class Writer implements Closeable {

        private OutputStream mOutputStream;

        private Writer() throws IOException {
            // Opens the output stream right away, so a Writer is always ready to write once built.
            initialize();
        }

        /**
         * Checks to see whether the current file exists. If it does not, we need to regenerate given file for writing.
         *
         * @throws IOException this method throws an IO exception when the file can not be created
         */
        public void updateCurrentFile() throws IOException {
            if (!doesCurrentFileExist()) {
                createNewFile();
            }
        }

        /**
         * Writes the byte array to the end of the file ring, and also flushes
         * data to disk.
         *
         * @param buff The data to write
         * @return The current stream writer
         * @throws IOException
         */
        public synchronized Writer write(byte[] buff) throws IOException {
            // The listener must be set before writing, or this throws NullPointerException when
            // the current file is missing. The write below still goes to whatever stream is open.
            if (!doesCurrentFileExist()) {
                mFileStateChangeListener.onCurrentFileDeleted();
            }

            if (mOutputStream == null) {
                initialize();
            }

            mOutputStream.write(buff);
            // Sizes count uncompressed bytes as written. They are flushed on every call so a crash
            // loses at most the current buffer.
            mCurrentFileSize += buff.length;
            mRingSize += buff.length;
            mOutputStream.flush();
            return this;
        }


        /**
         * Closes the current file.
         */
        @Override
        public synchronized void close() throws IOException {
            if (mOutputStream != null) {
                mOutputStream.close();
                mOutputStream = null;
            }
        }

        /**
         * Begin writing to a new file. Gzips the current file and changes
         * this class's state.
         *
         * @throws IOException
         */
        public synchronized Writer rotateRing() throws IOException {
            ensureInitialized();
            // Rotating an empty file would only produce an empty .gz and burn a file number.
            if (mCurrentFileSize == 0) {
                Log.w(Constants.TAG, "Tried to rotate, but current file is empty, no op");
                return this;
            }

            // With the current file gone there is nothing to gzip, so the listener is told and no
            // rotation happens.
            if (!doesCurrentFileExist()) {
                mFileStateChangeListener.onCurrentFileDeleted();
                return this;
            }

            try {
                if (mOutputStream != null) {
                    mOutputStream.close();
                    mOutputStream = null;
                }

                if (!mOrderedFiles.isEmpty()) {
                    tryGzipFile(mOrderedFiles.getLast());
                }
            } finally {
                // Runs even if close() throws, so writing always continues on a fresh file.
                // tryGzipFile catches its own errors.
                createNewFile();
            }

            return this;
        }

        private void initialize() throws IOException {
            // The newest plain file is reopened in append mode. A missing or .gz newest file gets
            // a new numbered file instead.
            if (mOrderedFiles.isEmpty()) {
                createNewFile();
            } else {
                final File mostRecentFile = mOrderedFiles.getLast();
                if (!mostRecentFile.exists()) {
                    mOrderedFiles.remove(mostRecentFile);
                    createNewFile();
                } else if (mostRecentFile.getName().endsWith(".gz")) {
                    Log.i(Constants.TAG,
                            "Most recent file in ring is a GZIP file, creating a new file. GZIP file: "
                                    + mostRecentFile.getAbsolutePath());
                    createNewFile();
                } else {
                    mCurrentFileNum = getFileNum(mostRecentFile);

                    mOutputStream = new BufferedOutputStream(new FileOutputStream(mostRecentFile, true));

                    Log.i(Constants.TAG, "Opened file for writing: " + mostRecentFile.getAbsolutePath());
                }
            }
        }

        private void createNewFile() throws IOException {
            // Increment before formatting, e.g. number 7 gives "file.0000000000000000008".
            // FileOutputStream without append truncates any file already at that name.
            mCurrentFileNum++;
            final File newFile = new File(mFileDir, String.format("file.%019d", mCurrentFileNum));
            mOutputStream = new BufferedOutputStream(new FileOutputStream(newFile));
            // Re-parsing works only because the stream above has just created the file.
            mCurrentFileNum = getFileNum(newFile);
            // Appending makes the new file the current one for getCurrentFile().
            mOrderedFiles.addLast(newFile);
            mCurrentFileSize = 0;
        }

        /**
         * Gzip a file, does some sanity checks and manipulation of FileRing's
         * state. Usually, this method should be called on the current file
         * before creating a new one.
         */
        void tryGzipFile(File file) {
            boolean didGzip = false;
            long copied = 0;
            // block to gzip the file
            {
                GZIPOutputStream gzipOutputStream = null;
                FileInputStream inputStream = null;

                try {
                    try {
                        final String gzipName = file.getAbsolutePath() + ".gz";
                        // The .gz is written beside the original and overwrites any earlier .gz of
                        // the same name.
                        gzipOutputStream = new GZIPOutputStream(new FileOutputStream(gzipName, false), 1024);

                        inputStream = new FileInputStream(file);
                        byte[] buff = new byte[1024];
                        int read;
                        while ((read = inputStream.read(buff)) > 0) {
                            gzipOutputStream.write(buff, 0, read);
                            copied += read;
                        }
                    } finally {

                        // Closing the GZIP stream writes the trailer. If that throws, didGzip
                        // stays false.
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (gzipOutputStream != null) {
                            gzipOutputStream.close();
                        }
                    }
                    // only counts as gzipped once both streams closed cleanly
                    didGzip = true;
                } catch (Exception e) {
                    Log.w(Constants.TAG, "Exception gzipping file, continuing on", e);
                }
            }

            cleanUpAfterGzip(didGzip, file, copied);
        }

        /**
         * Update metrics, delete the origin file regardless and delete the failed
         * gzip File if failing.
         *
         * @param didGzip       has gzip operation successfully executed or not
         * @param file          the original file
         * @param bytesCopied   the number of bytes written to the gzip stream
         */
        void cleanUpAfterGzip(boolean didGzip, File file, long bytesCopied) {
            // Read before deleteFile(), which removes the file and subtracts its size from the
            // ring.
            final long uncompressedSize = file.length();
            final String originalFileName = file.getName();
            final File gzipFile = new File(file.getAbsolutePath() + ".gz");
            final MetricEvent metricEvent = mMetricHelper.createMetricEvent(NexusMetricHelper.MetricOperation.GZIP, mName);

            // delete uncompressed file after successful compression or failure
            deleteFile(file);

            // Success also needs every byte to have been copied: bytes read must equal the file's
            // length. On failure the plain data is already deleted.
            if (didGzip && gzipFile.exists() && bytesCopied == uncompressedSize) {
                // The .gz takes the end slot until the next createNewFile() appends after it, and
                // its compressed size counts toward the ring.
                mOrderedFiles.addLast(gzipFile);
                mRingSize += gzipFile.length();
                Log.i(Constants.TAG, String.format("Successfully compressed file %s; original size: %d bytes; " +
                        "new size: %d bytes", gzipFile.getAbsolutePath(), bytesCopied, gzipFile.length()));
                Log.i(Constants.TAG, String.format("New ring size: %d bytes", mRingSize));

                metricEvent.addCounter("Success", 1.0);
                // Uncompressed over compressed size, e.g. 10,000 bytes squeezed to 2,500 gives
                // 4.0.
                metricEvent.addCounter("CompressionRatio", (float) uncompressedSize / gzipFile.length());
            } else {
                metricEvent.addCounter("Failure", 1.0);
                Log.w(Constants.TAG, String.format("Failed to gzip file %s; total bytes written: %d; deleting failed " +
                        "gzip file", originalFileName, bytesCopied));
                // The timestamp file is named by the gz file's number and goes with the failed gz.
                deleteTimestampFile(gzipFile);
                if (!gzipFile.delete()) {
                    Log.w(Constants.TAG, "Failed to delete gzip file");
                }
            }
            mMetricHelper.record(metricEvent);
        }
    }

    /**
     * Factory used to create filerings
     */
    public static class Factory {
        private final Context mContext;
        private final NexusMetricHelper mMetricHelper;

        @Inject
        public Factory(final Context context, final NexusMetricHelper metricHelper) {
            mContext = context;
            mMetricHelper = metricHelper;
        }

        public FileRing create(final String name) {
            return new FileRing(mContext, mMetricHelper, name);
        }
    }
}
