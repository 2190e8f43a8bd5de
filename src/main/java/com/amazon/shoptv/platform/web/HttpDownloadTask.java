/*
 * Fetches one URL with an HTTP GET on a background thread and hands the body, as text, to a
 * listener on the main thread. doInBackground stores any exception in mException and returns null.
 * onPostExecute then picks the listener call by result: non-null goes to onDownloadCompleted, null
 * goes to onDownloadFailed with the stored exception.
 */
package com.amazon.shoptv.platform.web;

import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpDownloadTask extends AsyncTask<URL, Void, String> {
    private static final int HTTP_READ_TIMEOUT        = 10000;
    private static final int HTTP_CONNECTION_TIMEOUT  = 15000;
    private static final int HTTP_BUFFER_READ_SIZE    = 1024;

    private final String mUserAgent;
    private final HttpDownloadTaskListener mTaskListener;
    private Exception mException;

    public HttpDownloadTask(HttpDownloadTaskListener listener, String userAgent) {
        mTaskListener = listener;
        mUserAgent    = userAgent;
    }

    @Override
    protected String doInBackground(URL... urls) {
        String result = null;
        HttpURLConnection connection;
        try {
            // Passing zero or several URLs fails the same way as a network error: the exception is
            // stored and the listener gets onDownloadFailed.
            if (urls.length != 1) {
                throw new IllegalArgumentException("There should only be 1 url in the input.");
            }
            connection = (HttpURLConnection) urls[0].openConnection();
            result = downloadUrl(connection);
        } catch (Exception e) {
            mException = e;
        }
        return result;
    }

    @Override
    protected void onPostExecute(String result) {
        if (result != null) {
            mTaskListener.onDownloadCompleted(result);
        } else {
            // A null result always comes with a stored exception, because downloadUrl either
            // throws or returns output.toString(), which is never null.
            mTaskListener.onDownloadFailed(mException);
        }
    }

    protected String downloadUrl(HttpURLConnection urlConnection) throws IOException {
        // Timeouts are in milliseconds, 10 s to read and 15 s to connect, and the User-Agent given
        // to the constructor goes with the request.
        urlConnection.setReadTimeout(HTTP_READ_TIMEOUT);
        urlConnection.setConnectTimeout(HTTP_CONNECTION_TIMEOUT);
        urlConnection.setRequestProperty("User-Agent", mUserAgent);
        urlConnection.setRequestMethod("GET");

        // Only 200 counts as success. Any other code, including other 2xx codes, disconnects and
        // throws an IOException that names the code.
        if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
            String response = readInputStream(urlConnection.getInputStream());
            urlConnection.disconnect();

            return response;
        } else {
            urlConnection.disconnect();
            throw new IOException("Error connecting to " + urlConnection.toString() +
                                  " HTTP response - " + urlConnection.getResponseCode());
        }
    }

    /**
     * The whole body is held in memory and decoded with the platform default charset, which on
     * Android is UTF-8.
     */
    String readInputStream(InputStream inputStream) throws IOException {
        final ByteArrayOutputStream output = new ByteArrayOutputStream();
        BufferedInputStream bReader = null;

        try {
            bReader = new BufferedInputStream(inputStream);

            int bytesRead;
            byte[] byteBuffer = new byte[HTTP_BUFFER_READ_SIZE];

            // Only the bytes actually read are kept; decoding happens once at the end
            while ((bytesRead = bReader.read(byteBuffer)) != -1) {
                output.write(byteBuffer, 0, bytesRead);
            }
        } finally {
            try {
                // Closing the buffered stream also closes the connection's input stream.
                bReader.close();
            } catch (IOException e) {
                // Closing the buffer reader failed. This is typically ignored.
            }
        }

        return output.toString();
    }

    public interface HttpDownloadTaskListener {
        public void onDownloadCompleted(String string);
        public void onDownloadFailed(Exception e);
    }
}
