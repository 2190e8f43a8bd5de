package com.amazon.mobile.ssnap.clientstore.signaturevalidation;

import android.net.Uri;

import bolts.Task;

import java.io.File;
import java.io.InputStream;

import okhttp3.Headers;

/**
 * Checks content against a detached base64 signature and the certificate chain it names.
 */
public interface FileSignatureValidator {
    /**
     * This implementation always validates without explicit error.
     */
    final FileSignatureValidator NO_OP = new FileSignatureValidator() {
        @Override
        public Task<Void> validateResponse(final Uri uri, final InputStream content, final Headers headers) {
            return Task.forResult(null);
        }

        @Override
        public Task<Void> validateContentToStore(final Uri uri, final String encodedBase64Signature, final FileSignature signature) {
            return Task.forResult(null);
        }

        @Override
        public void validateCachedFile(final Uri uri, final File firewheelFile) {
            // NO OP
        }
    };

    /**
     * Validates the given content and response headers.
     * <p/>
     * If the content cannot be validated the returned task fails.
     */
    Task<Void> validateResponse(Uri uri, InputStream content, Headers headers);

    /**
     * Validates a cached file.
     */
    void validateCachedFile(Uri uri, File firewheelFile) throws Exception;

    /**
     * Validates the given content before storing.
     */
    Task<Void> validateContentToStore(Uri uri, String encodedBase64Signature, FileSignature signature);
}
