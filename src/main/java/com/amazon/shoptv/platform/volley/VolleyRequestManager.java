/*
 * Routes Volley requests to one of two queues after a connectivity check. start() must run first;
 * it builds the main queue on an AuthHttpStack using OAuth and the injected account. A request
 * whose URL contains one of five TVSS host fragments goes instead to a second queue, created and
 * started on first use. That queue's connections use an SSL socket factory that trusts a bundled
 * CA certificate, and a hostname verifier limited to the same fragments. When offline, addRequest
 * hands a NoNetworkConnectionException straight to the request and queues nothing.
 */
package com.amazon.shoptv.platform.volley;

import android.content.Context;
import android.util.Log;

import com.amazon.identity.auth.device.api.AuthenticationType;
import com.amazon.shoptv.R;
import com.amazon.shoptv.platform.ApplicationComponent;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.authentication.Authentication;
import com.amazon.shoptv.util.NetworkConnectionUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

@Singleton
public class VolleyRequestManager implements ApplicationComponent {
    private static final String TAG = VolleyRequestManager.class.getCanonicalName();
    /**
     * Main queue, null until start() runs; getServiceRequestQueue returns it as is, so non-TVSS
     * requests need start() to have been called.
     */
    RequestQueue mRequestQueue;
    /**
     * Built on the first TVSS request and reused for every later one.
     */
    RequestQueue mTemporaryTVSSQueue;
    @Inject
    Authentication mAuthentication;
    @Inject
    Context mApplicationContext;
    @Inject
    ErrorLogger mErrorLogger;

    /**
     * A new verifier is returned on each call, one per TVSS connection.
     */
    private HostnameVerifier getHostnameVerifier() {
        return new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                // A host passes only if the platform default verifier accepts it and its name
                // contains a listed fragment. For example, a host containing "tvss-iad" with a
                // matching certificate passes, but any other host is refused even with a valid
                // certificate. The list matches isTVSSRequest, so the two must change together.
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
                        && (hostname.contains("tvss-na.integ")
                        || hostname.contains("tvss-eu.integ")
                        || hostname.contains("tvss-iad")
                        || hostname.contains("tvss-dub")
                        || hostname.contains("tvss-dpz-segment1"));
            }
        };
    }

    private TrustManager[] getWrappedTrustManagers(TrustManager[] trustManagers) {
        // Assumes the factory's first trust manager is an X509TrustManager; any other type throws
        // ClassCastException here.
        final X509TrustManager originalTrustManager = (X509TrustManager) trustManagers[0];
        return new TrustManager[] {
                new X509TrustManager() {
                    @Override
                    public X509Certificate[] getAcceptedIssuers() {
                        return originalTrustManager.getAcceptedIssuers();
                    }

                    @Override
                    public void checkClientTrusted(X509Certificate[] certs, String authType) {
                        try {
                            if (certs != null && certs.length > 0){
                                certs[0].checkValidity();
                            } else {
                                originalTrustManager.checkClientTrusted(certs, authType);
                            }
                        } catch (CertificateException e) {
                            Log.w("checkClientTrusted", e.toString());
                        }
                    }

                    @Override
                    public void checkServerTrusted(X509Certificate[] certs, String authType)
                            throws CertificateException {
                        // Server chains must lead to the bundled CA
                        originalTrustManager.checkServerTrusted(certs, authType);
                    }
                }
        };
    }

    /**
     * Loads the certificate from raw resource R.raw.amazon, stores it in a fresh BKS keystore,
     * derives trust managers from that keystore, wraps them, and initialises a TLS context. It
     * runs again for every TVSS connection, so the resource is re-read each time.
     */
    private SSLSocketFactory getSSLSocketFactory() throws CertificateException, KeyStoreException, IOException, NoSuchAlgorithmException, KeyManagementException {
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        InputStream certificateInputStream = mApplicationContext.getResources().openRawResource(R.raw.amazon);
        Certificate certificate = certificateFactory.generateCertificate(certificateInputStream);
        certificateInputStream.close();

        // Empty keystore holding only the bundled CA certificate.
        KeyStore keyStore = KeyStore.getInstance("BKS");
        // Loading with null input initialises an empty keystore; setCertificateEntry would throw
        // KeyStoreException on an unloaded one.
        keyStore.load(null,null);
        keyStore.setCertificateEntry("ca", certificate);

        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init(keyStore);
        TrustManager[] wrappedTrustManagers = getWrappedTrustManagers(trustManagerFactory.getTrustManagers());
        SSLContext sslContext = SSLContext.getInstance("TLS");

        // Null key managers mean no client certificate is offered; a null SecureRandom selects the
        // default source.
        sslContext.init(null, wrappedTrustManagers, null);
        return sslContext.getSocketFactory();
    }

    /**
     * The account is read once here, so the main queue keeps using it until start() is called
     * again.
     */
    public void start() {
        mRequestQueue = Volley.newRequestQueue(mApplicationContext,
                new AuthHttpStack(mApplicationContext, AuthenticationType.OAuth, mAuthentication.getAccount()));
        mRequestQueue.start();
    }

    public RequestQueue getRequestQueue() {
        return mRequestQueue;
    }

    /**
     * Connectivity is checked on every call. When offline, deliverError runs synchronously on the
     * caller's thread, so callbacks such as GsonRequest's onError fire before this method returns.
     */
    public <T> void addRequest(Request<T> request) {
        if (!NetworkConnectionUtils.isConnectedToNetwork(mApplicationContext, mErrorLogger)) {
            request.deliverError(new NoNetworkConnectionException("No Network Connection"));
            return;
        }
        getServiceRequestQueue(request).add(request);
    }

    public <T> void addTVSSRequestNoRetry(Request<T> request) {
        addTVSSRequestWithNumRetries(request, 0);
    }

    /**
     * Each attempt gets a 30000 ms timeout, with numRetry retries and Volley's default backoff
     * multiplier. With 0 retries, as addTVSSRequestNoRetry passes, a request gets one 30-second
     * attempt before its error is delivered.
     */
    private <T> void addTVSSRequestWithNumRetries(Request<T> request, int numRetry) {
        request.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                numRetry,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Goes through addRequest, so TVSS requests also get the connectivity check and queue
        // routing.
        addRequest(request);
    }

    /**
     * For example, a URL containing "tvss-dub" goes to the TVSS queue, started here on first use;
     * any other URL goes to mRequestQueue.
     */
    private RequestQueue getServiceRequestQueue(Request request) {
        if (isTVSSRequest(request)) {
            if (mTemporaryTVSSQueue == null) {
                mTemporaryTVSSQueue = createRequestQueueWithHurlStack();
                mTemporaryTVSSQueue.start();
            }
            return mTemporaryTVSSQueue;
        }
        return mRequestQueue;
    }

    /**
     * Determine if the request is to TVSS
     *
     * @param request is any request being made
     * @return true if the request is a TVSS request
     */
    private boolean isTVSSRequest(Request request) {
        // Plain substring match anywhere in the URL, so a fragment in the path or query also
        // counts as TVSS.
        return (request.getUrl().contains("tvss-na.integ")
                || request.getUrl().contains("tvss-eu.integ")
                || request.getUrl().contains("tvss-iad")
                || request.getUrl().contains("tvss-dub")
                || request.getUrl().contains("tvss-dpz-segment1"));
    }

    /**
     * Creates a request queue with a SSL socket factory and HostNameVerifier
     *
     * @return a request queue that can handle TVSS
     */
    private RequestQueue createRequestQueueWithHurlStack() {
        // Create an HurlStack instance that sets SSLSocketFactory and HostNameVerifier when opening connections
        HurlStack hurlStack = new HurlStack() {
            @Override
            protected HttpURLConnection createConnection(URL url) throws IOException {
                // Plain HurlStack connection, cast to HTTPS so the TVSS socket factory and
                // verifier can be set; TVSS URLs must therefore be https.
                HttpsURLConnection connection = (HttpsURLConnection) super.createConnection(url);
                try {
                    connection.setSSLSocketFactory(getSSLSocketFactory());
                    connection.setHostnameVerifier(getHostnameVerifier());
                } catch (Exception e) {
                    Log.e(TAG, "Error while trying to set SSLSocketFactory and HostNameVerifier", e);
                }
                return connection;
            }
        };

        return Volley.newRequestQueue(mApplicationContext, hurlStack);
    }
}
