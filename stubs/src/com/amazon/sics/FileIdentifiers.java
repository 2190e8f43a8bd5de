// Stand-in for com.amazon.sics.FileIdentifiers (SICS image cache, outside code, not served):
// makes IFileIdentifier values, equal when they name the same source, file and version.
package com.amazon.sics;

import java.io.File;

public final class FileIdentifiers {
    private FileIdentifiers() {
    }

    /** An id for an existing local file, versioned by its modification time; null if there is no such file. */
    public static IFileIdentifier valueOf(final String path) {
        final File file = new File(path);
        return file.isFile() ? new FileIdentifier(path, path, (int) (file.lastModified() / 1000)) : null;
    }

    /** An id for a local file that needs no download. */
    public static IFileIdentifier valueOf(final String path, final int version) {
        return new FileIdentifier(path, path, version);
    }

    /** An id for an image downloaded from url into the file dlFilename. */
    public static IFileIdentifier valueOf(final String url, final String dlFilename, final int version) {
        return new FileIdentifier(url, dlFilename, version);
    }

    private static final class FileIdentifier implements IFileIdentifier {
        private final String mFilename;
        private final String mDlFilename;
        private final int mVersion;

        FileIdentifier(final String filename, final String dlFilename, final int version) {
            mFilename = filename;
            mDlFilename = dlFilename;
            mVersion = version;
        }

        @Override
        public String getFilename() {
            return mFilename;
        }

        @Override
        public String getDlFilename() {
            return mDlFilename;
        }

        @Override
        public boolean equals(final Object other) {
            if (!(other instanceof FileIdentifier)) {
                return false;
            }
            final FileIdentifier id = (FileIdentifier) other;
            return mFilename.equals(id.mFilename) && mDlFilename.equals(id.mDlFilename) && mVersion == id.mVersion;
        }

        @Override
        public int hashCode() {
            return (mFilename.hashCode() * 31 + mDlFilename.hashCode()) * 31 + mVersion;
        }

        @Override
        public String toString() {
            return mFilename + " -> " + mDlFilename;
        }
    }
}
