package com.amazon.mobile.ssnap.clientstore.filestore;

import android.text.TextUtils;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The version of a downloaded file as its server gave it (Last-Modified and ETag), kept so the
 * next download can be conditional. Either part may be null.
 */
public class FileVersion {
    private static final String LAST_MODIFIED = "lastModified";
    private static final String ETAG = "etag";

    private final String mLastModifiedDate;
    private final String mEtag;

    private FileVersion(String lastModifiedDate, String etag) {
        mLastModifiedDate = lastModifiedDate;
        mEtag = etag;
    }

    public static FileVersion parse(Headers headers) {
        return new FileVersion(headers.get("Last-Modified"), headers.get("ETag"));
    }

    /**
     * A null, empty or unreadable record gives a version with neither part.
     */
    public static FileVersion parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return new FileVersion(null, null);
        }
        try {
            JSONObject object = new JSONObject(json);
            return new FileVersion(object.optString(LAST_MODIFIED, null), object.optString(ETAG, null));
        } catch (JSONException e) {
            return new FileVersion(null, null);
        }
    }

    public String toJSONString() {
        JSONObject object = new JSONObject();
        try {
            object.putOpt(LAST_MODIFIED, mLastModifiedDate);
            object.putOpt(ETAG, mEtag);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return object.toString();
    }

    public String getLastModifiedDate() {
        return mLastModifiedDate;
    }

    public String getEtag() {
        return mEtag;
    }
}
