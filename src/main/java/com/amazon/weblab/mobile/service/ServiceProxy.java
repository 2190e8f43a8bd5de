/*
 * Sends each call as a JSON POST built on the shared fields from base. The post helper checks the
 * status, reads the whole reply and parses it, and every IO or JSON failure surfaces as
 * MobileWeblabException. getTreatmentAssignments turns the reply into TreatmentAssignment objects;
 * recordTrigger reports SUCCESS whenever the POST succeeds.
 */
package com.amazon.weblab.mobile.service;

import com.amazon.weblab.mobile.model.CustomerInfo;
import com.amazon.weblab.mobile.model.MobileWeblabException;
import com.amazon.weblab.mobile.model.MobileWeblabTriggerResult;
import com.amazon.weblab.mobile.model.SessionInfo;
import com.amazon.weblab.mobile.model.TreatmentAssignment;
import com.amazon.weblab.mobile.settings.MobileWeblabClientAttributes;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * JSON over HTTP: POST {endpoint}/treatments answers {"treatments":{name:{"treatment","locked"}}}
 * for the weblabs asked for; POST {endpoint}/trigger records that a treatment was shown.
 */
public class ServiceProxy implements IServiceProxy {
    /**
     * Used for both connect and read, so a stalled service blocks the calling thread for at most
     * about 10 s in each phase.
     */
    private static final int TIMEOUT_MILLIS = 10000;

    private final String mEndpoint;
    private final MobileWeblabClientAttributes mAttributes;

    public ServiceProxy(String endpoint, MobileWeblabClientAttributes attributes) {
        mEndpoint = endpoint;
        mAttributes = attributes;
    }

    @Override
    public Map<String, TreatmentAssignment> getTreatmentAssignments(Map<String, String> weblabs, SessionInfo session,
                                                                    CustomerInfo customer) throws MobileWeblabException {
        try {
            // In org.json, put with a null value removes the key, so null attributes are left out
            // of the request rather than sent as null.
            JSONObject request = base(session, customer)
                    .put("clientId", mAttributes.getIdentifier())
                    .put("application", mAttributes.getApplicationName())
                    .put("version", mAttributes.getApplicationVersion())
                    .put("os", mAttributes.getOs() == null ? null : mAttributes.getOs().name())
                    .put("osVersion", mAttributes.getOsVersion())
                    .put("weblabs", new JSONObject(weblabs));
            // A reply without a treatments object, such as an empty 204 body parsed as {}, gives
            // an empty map.
            JSONObject treatments = post("/treatments", request).optJSONObject("treatments");
            Map<String, TreatmentAssignment> result = new HashMap<>();
            if (treatments != null) {
                for (Iterator<String> it = treatments.keys(); it.hasNext();) {
                    String name = it.next();
                    // A non-object entry throws JSONException, which fails the whole call rather
                    // than skipping that weblab.
                    JSONObject assignment = treatments.getJSONObject(name);
                    // Service results can always trigger. locked defaults to false when absent.
                    result.put(name, new TreatmentAssignment(name, assignment.getString("treatment"),
                            assignment.optBoolean("locked", false), true));
                }
            }
            return result;
        } catch (IOException | JSONException e) {
            // Callers see one checked type for network, status and parse failures alike.
            throw new MobileWeblabException("Could not get treatments", e);
        }
    }

    @Override
    public MobileWeblabTriggerResult recordTrigger(TreatmentAssignment treatment, SessionInfo session,
                                                   CustomerInfo customer) throws MobileWeblabException {
        try {
            // The trigger reply body is parsed but not read, so any 2xx reply counts as recorded.
            post("/trigger", base(session, customer).put("weblab", treatment.getWeblab())
                    .put("treatment", treatment.getTreatment()));
            return MobileWeblabTriggerResult.SUCCESS;
        } catch (IOException | JSONException e) {
            throw new MobileWeblabException("Could not record trigger", e);
        }
    }

    /**
     * Fields shared by every request; null IDs are dropped by put.
     */
    private JSONObject base(SessionInfo session, CustomerInfo customer) throws JSONException {
        return new JSONObject().put("sessionId", session.getSessionId())
                .put("marketplaceId", session.getMarketplaceId())
                .put("customerId", customer.getDirectedId());
    }

    private JSONObject post(String path, JSONObject body) throws IOException, JSONException {
        // Fails before opening a connection when the factory found no URL.
        if (mEndpoint == null || mEndpoint.isEmpty()) {
            throw new IOException("No weblab service endpoint configured");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(mEndpoint + path).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            // Enabling output makes HttpURLConnection send a POST with this body.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // Reading the code sends the request and waits for the status line.
            int code = connection.getResponseCode();
            // Only 2xx is accepted; for example 304 or 500 throws and is wrapped by the caller.
            if (code < 200 || code >= 300) {
                throw new IOException("Weblab service answered " + code);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buf = new byte[4096];
                // read returns -1 at end of stream, which ends the loop.
                for (int n; (n = in.read(buf)) > 0;) {
                    bytes.write(buf, 0, n);
                }
            }
            // Trimmed so a reply of only whitespace counts as empty.
            String text = bytes.toString("UTF-8").trim();
            return text.isEmpty() ? new JSONObject() : new JSONObject(text);
        } finally {
            // Runs even when writing, the status check or parsing throws.
            connection.disconnect();
        }
    }
}
