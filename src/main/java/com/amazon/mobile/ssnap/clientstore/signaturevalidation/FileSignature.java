package com.amazon.mobile.ssnap.clientstore.signaturevalidation;

import android.net.Uri;

import com.google.common.base.Charsets;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.common.io.Files;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A signature for a file.  This type includes a base64 signature and the location of the corresponding certificate chain.
 *
 * The following JSON is a representation of a signature:
 *
 *     {
 *         "base64Signature": "...",
 *         "certificateChainUrl": "https://..."
 *     }
 */
public class FileSignature {

    private final String mBase64Signature;
    private final Uri mCertificateChainUrl;

    /**
     * Both values must be non-null or IllegalArgumentException is thrown, so the getters never
     * return null.
     */
    public FileSignature(final String base64Signature, final Uri certificateChainUrl) {
        Preconditions.checkArgument(base64Signature != null, "base64 signature cannot be null");
        Preconditions.checkArgument(certificateChainUrl != null, "certificate chain url cannot be null");
        mBase64Signature = base64Signature;
        mCertificateChainUrl = certificateChainUrl;
    }

    /**
     * Creates a {@code FileSignature} from JSON.
     * @param jsonObject the JSON
     * @throws IllegalArgumentException if {@code jsonObject} is missing any value
     */
    public FileSignature(JSONObject jsonObject) {
        Preconditions.checkArgument(jsonObject != null, "JSON Signature cannot be null");
        // The keys are checked before reading so that a missing key gives a message naming it. Any
        // remaining JSONException is rethrown as IllegalArgumentException, matching the documented
        // contract.
        Preconditions.checkArgument(jsonObject.has("base64Signature"), "Provided JSON Signature must have key 'base64Signature'");
        Preconditions.checkArgument(jsonObject.has("certificateChainUrl"), "Provided JSON Signature must have key 'certificateChainUrl'");
        try {
            mBase64Signature = jsonObject.getString("base64Signature");
            // Uri.parse does not validate its input, so any string is accepted as the chain URL.
            mCertificateChainUrl = Uri.parse(jsonObject.getString("certificateChainUrl"));
        } catch (JSONException jsonException) {
            throw  new IllegalArgumentException("Invalid JSON Signature", jsonException);
        }
    }

    /**
     * Creates a {@code FileSignature} from a JSON file.
     * @param signatureFile the JSON signature file
     * @throws IOException if {@code signatureFile} is unreadable
     * @throws IllegalArgumentException if {@code signatureFile} is missing any value
     */
    public static FileSignature parse(File signatureFile) throws IOException {
        // A missing file is reported as FileNotFoundException, a subtype of IOException, before
        // any read is tried.
        if (!signatureFile.exists()) {
            throw new FileNotFoundException("Signature file does not exist.");
        }
        try {
            String content = Files.toString(signatureFile, Charsets.UTF_8);
            JSONObject jsonObject = new JSONObject(content);
            return new FileSignature(jsonObject);
        } catch (JSONException jsonException) {
            throw new IOException("Invalid JSON Signature file format", jsonException);
        } catch (IOException ioException) {
            throw new IOException("I/O error while reading JSON Signature file", ioException);
        }
    }

    /**
     * Writes the same two keys the JSON constructor reads, so the output can be read back by
     * parse.
     */
    public String toJsonString() {
        return new JSONObject(ImmutableMap.of(
                "base64Signature", mBase64Signature,
                "certificateChainUrl", mCertificateChainUrl.toString()
        )).toString();
    }

    public String getBase64Signature() {
        return mBase64Signature;
    }

    public Uri getCertificateChainUrl() {
        return mCertificateChainUrl;
    }
}
