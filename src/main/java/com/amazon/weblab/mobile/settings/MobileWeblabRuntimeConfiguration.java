package com.amazon.weblab.mobile.settings;

import java.io.File;

/**
 * Where the client keeps its treatments between runs, which service it asks and whether it
 * updates as soon as it is created.
 */
public class MobileWeblabRuntimeConfiguration {
    private String mDirectory;
    private MobileWeblabServiceEndpoint mEndpoint = MobileWeblabServiceEndpoint.PROD;
    private boolean mUpdateAtInitEnabled = true;

    public MobileWeblabRuntimeConfiguration(String directory) {
        setDirectory(directory);
    }

    /**
     * @throws IllegalArgumentException when the directory is missing or not writable
     */
    private void setDirectory(String directory) {
        if (directory == null || !new File(directory).isDirectory() || !new File(directory).canWrite()) {
            throw new IllegalArgumentException("Directory is not a writable directory: " + directory);
        }
        mDirectory = directory;
    }

    public String getDirectory() {
        return mDirectory;
    }

    public MobileWeblabServiceEndpoint getEndpoint() {
        return mEndpoint;
    }

    public void setEndpoint(MobileWeblabServiceEndpoint endpoint) {
        mEndpoint = endpoint;
    }

    public boolean isUpdateAtInitEnabled() {
        return mUpdateAtInitEnabled;
    }

    public void setUpdateAtInitEnabled(boolean updateAtInitEnabled) {
        mUpdateAtInitEnabled = updateAtInitEnabled;
    }
}
