/*
 * Checks that downloaded or about-to-be-stored content matches a signature verified against a
 * certificate chain, using one file store for certificate chains and another for signature records
 * keyed by the content URI. Fresh responses and content to store both go through
 * fetchCertChainAndValidate, which loads the chain, runs the secure validator and, only on
 * success, writes the signature as JSON under the content URI. validateCachedFile later reads that
 * record back, looks up the cached chain it names and re-checks the cached file synchronously.
 * Validation failures are counted as a metric and surfaced as GeneralSecurityException, and debug
 * builds with validation turned off skip each check.
 */
package com.amazon.mobile.ssnap.clientstore.signaturevalidation;

import android.net.Uri;
import android.text.TextUtils;

import bolts.Continuation;
import bolts.Task;

import com.amazon.mobile.ssnap.clientstore.developerhooks.DeveloperHooks;
import com.amazon.mobile.ssnap.clientstore.featurestore.FetchResponse;
import com.amazon.mobile.ssnap.clientstore.filestore.FileStore;
import com.amazon.mobile.ssnap.clientstore.filestore.FileVersion;
import com.amazon.mobile.ssnap.clientstore.metrics.ClientStoreMetric;
import com.amazon.mobile.ssnap.internal.security.SecureContentValidator;
import com.amazon.mobile.ssnap.metrics.SsnapMetricEvent;
import com.amazon.mobile.ssnap.metrics.SsnapMetricsHelper;
import com.google.common.base.Charsets;
import com.google.common.io.Closeables;

import dagger.Lazy;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.util.Locale;

import javax.inject.Named;

import okhttp3.Headers;

public class FileSignatureValidatorImpl implements FileSignatureValidator {
    /**
     * Labels sent as the "Task" metadata of a failure metric, telling a fresh validation apart
     * from a re-check of a cached file.
     */
    static String FETCH_CERT_CHAIN = "Fetch Cert Chain Task";
    static String VALIDATE_CACHED_FILE = "Validate Cached File";

    /**
     * Resolved through get() only when a signature is actually checked, so a skipped validation
     * never needs the validator.
     */
    private final Lazy<SecureContentValidator> mSecureContentValidator;

    /**
     * Certificate chains, keyed by the chain URL taken from a signature.
     */
    private final FileStore mCertificateStore;
    /**
     * Signature records as FileSignature JSON, keyed by the URI of the content they sign;
     * validateCachedFile reads back what fetchCertChainAndValidate writes here.
     */
    private final FileStore mSignatureStore;

    private final SsnapMetricsHelper mMetricsHelper;

    private final DeveloperHooks mDeveloperHooks;

    public FileSignatureValidatorImpl(
            final Lazy<SecureContentValidator> secureContentValidator,
            @Named("CertificateStore") final FileStore certificateStore,
            @Named("SignatureStore") final FileStore signatureStore,
            final SsnapMetricsHelper metricsHelper,
            final DeveloperHooks developerHooks) {
        mSecureContentValidator = secureContentValidator;
        mCertificateStore = certificateStore;
        mSignatureStore = signatureStore;
        mMetricsHelper = metricsHelper;
        mDeveloperHooks = developerHooks;
    }

    @Override
    public void validateCachedFile(final Uri uri, final File firewheelFile) throws Exception {
        if (shouldSkipValidation()) {
            return;
        }

        if (firewheelFile == null || !firewheelFile.exists()) {
            throw new FileNotFoundException("File with signature should be cached");
        }

        final Task<FetchResponse<File>> signatureTask = mSignatureStore.getCachedFile(uri);
        signatureTask.waitForCompletion();
        if (signatureTask.isFaulted()) {
            throw new IOException("Signature file task failed", signatureTask.getError());
        }
        if (signatureTask.getResult() == null) {
            throw new IOException("Signature file task has no result");
        }
        final File signatureFile = signatureTask.getResult().getResponse();
        if (!signatureFile.exists()) {
            throw new FileNotFoundException("Signature file should be cached");
        }

        // Throws IOException for unreadable or malformed JSON and IllegalArgumentException when a
        // key is missing, so a corrupt record stops the check here.
        final FileSignature fileSignature = FileSignature.parse(signatureFile);

        final String base64Signature = fileSignature.getBase64Signature();

        final Uri certificateChainUrl = fileSignature.getCertificateChainUrl();
            final Task<FetchResponse<File>> certTask = mCertificateStore.getCachedFile(certificateChainUrl);
        certTask.waitForCompletion();
        if (certTask.isFaulted()) {
            throw new IOException("Certificate chain file task failed", certTask.getError());
        }
        if (certTask.getResult() == null) {
            throw new IOException("Certificate chain file task has no result");
        }
        final File certificateChainFile = certTask.getResult().getResponse();
        if (!certificateChainFile.exists()) {
            throw new FileNotFoundException("Certificate chain file should be cached");
        }

        // The stream is opened only after every lookup has passed and is closed in the finally
        // block whether or not validation succeeds.
        final FileInputStream fileInputStream = new FileInputStream(firewheelFile);
        try {
            mSecureContentValidator.get().validate(fileInputStream, base64Signature, certificateChainFile);
        } catch (IOException|GeneralSecurityException e) {
            // The signature record for this URI is removed before the failure is logged; wrapping
            // makes both I/O and signature errors reach the caller as GeneralSecurityException.
            mSignatureStore.removeEntry(uri);
            logSignatureValidationFailed(uri, base64Signature, e, VALIDATE_CACHED_FILE);
            throw new GeneralSecurityException(e);
        } finally {
            Closeables.closeQuietly(fileInputStream);
        }
    }

    @Override
    public Task<Void> validateResponse(final Uri uri, final InputStream content, final Headers headers) {
        if (shouldSkipValidation()) {
            return Task.forResult(null);
        }

        // Both headers are required; an absent or empty value counts SIGNATURE_HEADER_NOT_FOUND
        // and fails the task with the missing header's name, without touching either store.
        final String base64Signature = headers.get("x-amz-meta-ssnap-signature");
        if (TextUtils.isEmpty(base64Signature)) {
            mMetricsHelper.logCounter(
                    new SsnapMetricEvent(ClientStoreMetric.SIGNATURE_HEADER_NOT_FOUND));
            return Task.forError(headerNotFoundError(uri, "x-amz-meta-ssnap-signature"));
        }

        final String certificateChainUrl = headers.get("x-amz-meta-ssnap-certchain-url");
        if (TextUtils.isEmpty(certificateChainUrl)) {
            mMetricsHelper.logCounter(
                    new SsnapMetricEvent(ClientStoreMetric.SIGNATURE_HEADER_NOT_FOUND));
            return Task.forError(headerNotFoundError(uri, "x-amz-meta-ssnap-certchain-url"));
        }

        // The version read from these headers is stored with the signature record;
        // validateContentToStore has no headers and passes null instead.
        final FileVersion fileVersion = FileVersion.parse(headers);

        final FileSignature fileSignature = new FileSignature(base64Signature, Uri.parse(certificateChainUrl));
        // The caller keeps ownership of content, so closeInputStreamWhenDone is false and the
        // stream is left open.
        return fetchCertChainAndValidate(uri, content, fileSignature, fileVersion, false);
    }

    @Override
    public Task<Void> validateContentToStore(
            final Uri uri,
            final String content,
            final FileSignature fileSignature) {

        if (shouldSkipValidation()) {
            return Task.forResult(null);
        }

        // The string is validated as its UTF-8 bytes; this stream is created here, so the flag is
        // true and it is closed once validation finishes.
        return fetchCertChainAndValidate(
                uri,
                new ByteArrayInputStream(content.getBytes(Charsets.UTF_8)),
                fileSignature,
                null,
                true);
    }

    private Task<Void> fetchCertChainAndValidate(
            final Uri fileLocation,
            final InputStream contentInputStream,
            final FileSignature fileSignature,
            final FileVersion fileVersion,
            final boolean closeInputStreamWhenDone) {
        // onSuccess runs the continuation only when the chain fetch succeeds; a failed or
        // cancelled fetch passes straight to the returned task, so nothing is validated or stored.
        return mCertificateStore.getFileAsync(
                FileStore.CachePolicy.STATIC,
                fileSignature.getCertificateChainUrl())
                .onSuccess(new Continuation<FetchResponse<File>, Void>() {
                    @Override
                    public Void then(final Task<FetchResponse<File>> task) throws Exception {
                        try {
                            mSecureContentValidator.get().validate(
                                    contentInputStream, fileSignature.getBase64Signature(),
                                    task.getResult().getResponse());
                        } catch (final IOException|GeneralSecurityException e) {
                            // On failure the cached chain for that URL is removed, the failure is
                            // logged against the content URI, and the wrapped exception faults the
                            // returned task.
                            mCertificateStore.removeEntry(fileSignature.getCertificateChainUrl());
                            logSignatureValidationFailed(fileLocation, fileSignature.getBase64Signature(), e,
                                    FETCH_CERT_CHAIN);
                            throw new GeneralSecurityException(e);
                        } finally {
                            // Runs on success and failure alike, so a stream this class created is
                            // never left open.
                            if (closeInputStreamWhenDone) {
                                contentInputStream.close();
                            }
                        }

                        // Reached only after validation passes, so this path writes a record only
                        // for content that validated; the stored JSON is what FileSignature.parse
                        // reads back in validateCachedFile.
                        mSignatureStore.storeFile(fileLocation, fileSignature.toJsonString(), fileVersion, null);
                        return null;
                    }
                });
    }

    protected boolean shouldSkipValidation() {
        // Both hooks must agree: outside a debug build validation always runs, whatever the
        // disable flag says.
        return mDeveloperHooks.isDebugBuild() && mDeveloperHooks.isSignatureValidationDisabled();
    }

    private GeneralSecurityException headerNotFoundError(
            final Uri uri,
            final String header) {
        // Locale.US keeps the message format independent of the device locale.
        return new GeneralSecurityException(String.format(
                Locale.US,
                "Header '(%s)' not found in response for (%s)",
                                header, uri.toString()));
    }

    protected void logSignatureValidationFailed(
            final Uri uri,
            final String base64Signature,
            final Exception exception,
            final String taskName) {
        // Only a short prefix of the signature goes into the metric, e.g. "AbCdEfGh" is logged as
        // "AbCde"; a signature of five characters or fewer is logged whole.
        final String identifier =
                (base64Signature.length() > 5) ?
                        base64Signature.substring(0, 5) : base64Signature;
        mMetricsHelper.logCounter(new SsnapMetricEvent.Builder(
                ClientStoreMetric.SIGNATURE_VALIDATION_FAILED).exception(exception).uri(uri)
                .metadata("Identifier", identifier).metadata("Task", taskName).build());
    }
}
