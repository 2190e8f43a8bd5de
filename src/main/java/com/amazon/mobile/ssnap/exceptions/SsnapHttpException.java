package com.amazon.mobile.ssnap.exceptions;

import android.net.Uri;

import java.io.IOException;

/**
 * A download the server answered with an unusable status.
 */
public class SsnapHttpException extends IOException {
    public SsnapHttpException(int responseCode, Uri uri, String message) {
        super(message + " [" + responseCode + " " + uri + "]");
    }
}
