/*
 * Sends GET or POST requests over an HttpURLConnection that a callback opens for the stored URL,
 * adding the stored headers and fixed timeouts to each request. POST returns the response stream,
 * while GET reads the response and then closes it. A running flag and a cancelled flag, shared
 * under the object's lock, let cancel() from another thread defer the disconnect until the sending
 * thread leaves executeActualSend. Callers set the URL and headers first, then call get, post or
 * postJSON.
 */
package com.amazon.shoptv.platform.authentication;

import com.amazon.mshop.json.ServiceConnection;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * URL connection with additional methods.
 */
public class SignedConnection implements ServiceConnection {
    /**
     * Called once per send with mUrl; each call replaces mConnection with the connection it
     * returns.
     */
    private final ConnectionCallback mCallback;

    interface ConnectionCallback {
        HttpURLConnection openSignedConnection(String url) throws IOException;
    }

    private String mUrl;
    private HttpURLConnection mConnection;
    /**
     * Once set, nothing clears this flag, so every later send on this object returns null without
     * opening a connection.
     */
    private boolean mCancelled;
    /**
     * True only while executeActualSend runs; while it is set, close() marks the connection
     * cancelled instead of disconnecting it.
     */
    private boolean mRunning;

    private final Map<String, String> mHeaders;

    /**
     * Milliseconds, used for both the connect and the read timeout.
     */
    private static final int TIMEOUT = 30000;

    private static final String GET  = "GET";
    private static final String POST = "POST";
    private static final String JSON_CONTENT_TYPE = "application/json";

    SignedConnection(final ConnectionCallback callback) {
        mCallback = callback;
        mHeaders = new HashMap<String, String>();
    }

    public void setUrl(final String url) {
        mUrl = url;
    }

    public void addHeader(final String key, final String value) {
        mHeaders.put(key, value);
    }

    /**
     * Open a get connection to the url
     *
     * @throws java.io.IOException
     *             if the url cannot be opened.
     */
    public InputStream get() throws IOException {
        return send(GET, null, null);
    }

    /**
     * Open a post connection to the url
     *
     * @throws java.io.IOException
     *             if the url cannot be opened.
     */
    public InputStream post() throws IOException {
        return send(POST, null, null);
    }

    /**
     * Open a post connection to the url and write the data into the request body
     *
     * @param contentType
     *            the content type header to add to this request
     * @param data
     *            the data to attach to the request body
     * @return the input stream for the request
     * @throws IOException
     *             thrown when the request fails
     */
    public InputStream post(final String contentType, final byte[] data) throws IOException {
        return send(POST, contentType, data);

    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.amazon.mshop.json.ServiceConnection#postJSON(
     * java.lang.String)
     */
    @Override
    public InputStream postJSON(final String requestBody) throws IOException {
        // String.getBytes() encodes with the platform default charset, so Content-Length counts
        // those bytes: "{}" gives 2.
        return send(POST, JSON_CONTENT_TYPE, requestBody.getBytes());
    }

    private InputStream send(final String method, final String contentType, final byte[] data)
            throws IOException {
        InputStream responseStream = null;
        // The first call only checks for cancellation; the second sets mRunning, unless a cancel
        // arrived between the two locked calls. If cancelled, null is returned without sending.
        if (!checkStateAndAbortIfCancelled(false, false) && !checkStateAndAbortIfCancelled(true, true)) {
            try {
                responseStream = executeActualSend(method, contentType, data);
            } catch (IOException ioException) {
                debugException(ioException);
                throw ioException;
            } finally {
                // Clears mRunning and, if cancel() or close() was called during the send, performs
                // the disconnect it deferred.
                checkStateAndAbortIfCancelled(true, false);
            }
        }
        return responseStream;
    }

    /**
     * Cancels a running or idle connection.
     */
    @Override
    public synchronized void cancel() {
        // During a send, close() only re-marks the flag, and send's finally block closes the
        // connection.
        mCancelled = true;
        close();
    }

    /**
     * @see com.amazon.mshop.json.ServiceConnection#getResponseCode()
     */
    @Override
    public int getResponseCode() {
        // Returns 0 when no send has opened a connection (mConnection is null) or the call fails.
        int responseCode = 0;
        try {
            responseCode = mConnection.getResponseCode();
        } catch (Exception e) {
            // ignore exception and return the default value
        }
        return responseCode;
    }

    /**
     * @see com.amazon.mshop.json.ServiceConnection#getResponseMessage()
     */
    @Override
    public String getResponseMessage() {
        String responseMessage = "";
        try {
            responseMessage = mConnection.getResponseMessage();
        } catch (Exception e) {
            // ignore exception and return the default value
        }
        return responseMessage;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.amazon.mshop.json.ServiceConnection#close()
     */
    @Override
    public synchronized void close() {
        // Leaves the connection to the sending thread, which closes it in send's finally block.
        if (isRunning()) {
            mCancelled = true;
        } else if (mConnection != null) {
            try {
                // Closed in its own try so that disconnect still runs when getInputStream throws,
                // for example on an error status.
                mConnection.getInputStream().close();
            }
            catch (Exception e) {
                // ignore exception
            }
            try {
                mConnection.disconnect();
            }
            catch (Exception e) {
                // ignore exception
            }
        }
    }

    private InputStream executeActualSend(final String method, final String contentType, final byte[] data)
            throws IOException{
        mConnection = mCallback.openSignedConnection(mUrl);
        mConnection.setRequestMethod(method);
        mConnection.setConnectTimeout(TIMEOUT);
        mConnection.setReadTimeout(TIMEOUT);
        // add any headers passed down
        for (final String key : mHeaders.keySet()) {
            // Stored headers are added again on every send from this object.
            mConnection.addRequestProperty(key, mHeaders.get(key));
        }

        // post() with no data sends neither a body nor a Content-Type.
        final boolean hasBody = method.equals(POST) && data != null;
        if (hasBody) {
            mConnection.setRequestProperty("Content-Type", contentType);
            mConnection.setRequestProperty("Content-Length", Integer.toString(data.length));
            mConnection.setDoOutput(true);
        }

        // Build a printable form of the request headers
        debugHeader(method);

        // Writing the body connects the connection, so debugHeader must run first:
        // getRequestProperties throws IllegalStateException once connected.
        if (hasBody) {
            mConnection.getOutputStream().write(data);
        }
        InputStream responseStream = mConnection.getInputStream();

        // A GET request is closed here and returns no response stream.
        if (method.equals(GET)) {
            // mRunning is still true here, so this only sets mCancelled. The connection is closed
            // in send's finally block, and the flag left set makes later sends on this object
            // return null.
            close();
            responseStream = null;
        }

        return responseStream;
    }

    private synchronized boolean isRunning() {
        return mRunning;
    }

    private synchronized boolean isCancelled() {
        return mCancelled;
    }

    /**
     * (false, false) only tests for cancellation; (true, false) clears mRunning first; (true,
     * true) sets mRunning only if not cancelled. Returns true, after closing, when cancelled.
     */
    private synchronized boolean checkStateAndAbortIfCancelled(final boolean matterWhichState,
            final boolean runningState) {
        boolean aborted = true;
        if (matterWhichState && !runningState) {
            // Cleared before close() below, so that close() disconnects instead of only setting
            // the flag again.
            mRunning = false;
        }
        if (isCancelled()) {
            close();
        } else {
            if (matterWhichState && runningState) {
                mRunning = true;
            }
            aborted = false;
        }
        return aborted;
    }

    private void debugHeader(final String method) {
        // Lists the method, the URL and each request property with its values, one per line.
        final StringBuilder output = new StringBuilder(method).append(": ").append(mUrl)
                .append("\n");
        for (final Map.Entry<String, List<String>> header : mConnection.getRequestProperties()
                .entrySet()) {
            output.append(header.getKey()).append(" : ")
                    .append(Arrays.toString(header.getValue().toArray())).append("\n");
        }

        output.toString();
    }

    private void debugException(final IOException ex) throws IOException {
        if (mConnection != null) {
            final StringBuilder output = new StringBuilder();
            // getResponseCode can throw IOException here, which then leaves this method in place
            // of the original exception.
            output.append(mConnection.getResponseCode()).append("\n");
            output.append(mConnection.getResponseMessage()).append("\n");
            for (final Map.Entry<String, List<String>> field : mConnection.getHeaderFields()
                    .entrySet()) {
                output.append(field.getKey()).append(": ");
                for (final String value : field.getValue()) {
                    output.append(value).append(";");
                }
                output.append("\n");
            }

            if (mConnection.getContentLength() > 0) {
                final InputStream input = mConnection.getErrorStream();
                // The buffer is sized from Content-Length, and each read appends the whole buffer
                // decoded with the default charset.
                final byte[] buffer = new byte[mConnection.getContentLength()];
                while (input.read(buffer) != -1) {
                    output.append(new String(buffer));
                }
            }
            output.toString();
        }
    }
}
