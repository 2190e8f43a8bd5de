/*
 * Turns a manifest file into JSON and then into a Manifest. read loads either an app asset or a
 * cache file as UTF-8 text. parse maps that JSON onto Manifest with the shared Gson and keeps the
 * source JSON on the result.
 */
package com.amazon.mobile.ssnap.clientstore.manifeststore;

import com.amazon.mobile.ssnap.clientstore.filestore.AssetFile;
import com.google.common.base.Charsets;
import com.google.common.io.ByteStreams;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

/**
 * Reads a manifest file (from the cache or the app's assets) and parses a plain manifest.
 */
public class ManifestParser {

    @Inject
    public ManifestParser() {
    }

    public JSONObject read(File manifestFile) throws IOException, JSONException {
        // Asset files are opened through their asset stream rather than the file system;
        // try-with-resources closes either stream, even when parsing fails.
        try (InputStream in = manifestFile instanceof AssetFile
                ? ((AssetFile) manifestFile).open() : new FileInputStream(manifestFile)) {
            // The whole file is read into memory before parsing; text that is not a JSON object
            // throws JSONException.
            return new JSONObject(new String(ByteStreams.toByteArray(in), Charsets.UTF_8));
        }
    }

    /**
     * A manifest without a bundle location is refused.
     */
    public Manifest parse(JSONObject manifestJSON) throws JSONException {
        Manifest manifest = Manifest.getGson().fromJson(manifestJSON.toString(), Manifest.class);
        if (manifest == null || manifest.getLocationURL() == null) {
            throw new JSONException("Manifest has no location: " + manifestJSON);
        }
        // Set only after the location check, so a refused manifest never carries its JSON.
        manifest.setManifestJSON(manifestJSON);
        return manifest;
    }
}
