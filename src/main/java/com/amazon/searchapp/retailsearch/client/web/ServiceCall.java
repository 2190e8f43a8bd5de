/*
 * Runs one blocking HTTP request and turns its JSON reply into a proxy of the result type through
 * JsonModel.create. execute stores its connection in a volatile field before anything else, so
 * abort on another thread can disconnect it mid-call. The aborted flag is checked after that
 * store, so an abort that came earlier also fails the call. A non-null body makes the request a
 * POST; a null one leaves the default method.
 */
package com.amazon.searchapp.retailsearch.client.web;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One HTTP call to the search service: a GET, or a POST of a JSON body, whose JSON answer is read
 * into the model interface T (see {@link JsonModel}). execute blocks; abort may come from another
 * thread and makes a running or later execute fail.
 *
 * @param <T> the model type of the answer
 */
public abstract class ServiceCall<T> {

    private final Class<T> mResultType;
    private final String mUrl;
    private final String mBody;
    private final String mUserAgent;
    private volatile boolean mAborted;
    private volatile HttpURLConnection mConnection;

    protected ServiceCall(final Class<T> resultType, final String url, final String body, final String userAgent) {
        mResultType = resultType;
        mUrl = url;
        mBody = body;
        mUserAgent = userAgent;
    }

    public T execute() throws Exception {
        final HttpURLConnection connection = (HttpURLConnection) new URL(mUrl).openConnection();
        mConnection = connection;
        try {
            // Checked after mConnection is set, so an abort racing with this point is either seen
            // here or finds the connection to disconnect.
            if (mAborted) {
                throw new IOException("Aborted: " + mUrl);
            }
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Accept", "application/json");
            if (mUserAgent != null) {
                connection.setRequestProperty("User-Agent", mUserAgent);
            }
            if (mBody != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                final OutputStream out = connection.getOutputStream();
                out.write(mBody.getBytes("UTF-8"));
                out.close();
            }
            // Any status but 200, other 2xx codes included, is thrown as an IOException.
            final int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + status + " from " + mUrl);
            }
            final InputStream in = connection.getInputStream();
            final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            final byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            return JsonModel.create(mResultType, new JSONObject(bytes.toString("UTF-8")));
        } finally {
            // Runs whether the call returns or throws, so each execute releases its own
            // connection.
            connection.disconnect();
        }
    }

    public void abort() {
        mAborted = true;
        final HttpURLConnection connection = mConnection;
        if (connection != null) {
            connection.disconnect();
        }
    }
}
