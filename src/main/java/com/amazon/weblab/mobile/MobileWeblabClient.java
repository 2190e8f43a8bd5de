/*
 * Holds the assignments of the registered weblabs in a concurrent map that is first filled from a
 * JSON cache file. updateAsync refreshes the map from the service on a single background thread
 * and rewrites the file. getWeblab wraps the current assignment, or a non-triggerable default, in
 * a WeblabBase that shares this client's executor, proxy, session and customer.
 */
package com.amazon.weblab.mobile;

import android.util.Log;

import com.amazon.weblab.mobile.model.CustomerInfo;
import com.amazon.weblab.mobile.model.MobileWeblabException;
import com.amazon.weblab.mobile.model.SessionInfo;
import com.amazon.weblab.mobile.model.TreatmentAssignment;
import com.amazon.weblab.mobile.service.IServiceProxy;
import com.amazon.weblab.mobile.settings.MobileWeblabClientAttributes;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

/**
 * Keeps the treatments of the client's weblabs. They come from the service on update and are
 * stored in the runtime directory, so a new run starts with the last known assignments; a weblab
 * the service has not assigned gets its default treatment.
 */
class MobileWeblabClient implements IMobileWeblabClient {
    private static final String TAG = "MobileWeblabClient";

    private final MobileWeblabClientAttributes mAttributes;
    private final SessionInfo mSession;
    private final CustomerInfo mCustomer;
    private final IServiceProxy mProxy;
    private final File mCacheFile;
    /**
     * One thread, so updates and any work WeblabBase submits run one at a time in submission
     * order.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    /**
     * Concurrent because updateAsync writes it on the executor thread while getWeblab reads it on
     * callers' threads.
     */
    private final Map<String, TreatmentAssignment> mAssignments = new ConcurrentHashMap<>();

    MobileWeblabClient(MobileWeblabClientAttributes attributes, File directory, SessionInfo session,
                       CustomerInfo customer, IServiceProxy proxy) {
        mAttributes = attributes;
        mSession = session;
        mCustomer = customer;
        mProxy = proxy;
        // One file per client identifier, for example identifier "tv" gives tv.json. The
        // attributes reject an empty identifier.
        mCacheFile = new File(directory, attributes.getIdentifier() + ".json");
        // Loaded before the constructor returns, on the caller's thread, so getWeblab can use
        // cached treatments at once.
        loadCache();
    }

    @Override
    public IMobileWeblab getWeblab(String weblabName) throws IllegalArgumentException, IllegalStateException {
        // The registered default decides whether the name is valid. A cached name that has since
        // been unregistered is therefore rejected.
        String defaultTreatment = mAttributes.getWeblabs().get(weblabName);
        if (defaultTreatment == null) {
            throw new IllegalArgumentException("Weblab not registered with this client: " + weblabName);
        }
        TreatmentAssignment assignment = mAssignments.get(weblabName);
        if (assignment == null) {
            // canTrigger false marks a treatment the service never assigned.
            assignment = new TreatmentAssignment(weblabName, defaultTreatment, false, false);
        }
        // The WeblabBase gets the assignment as it is now; a later update does not change the
        // object already returned.
        return new WeblabBase(assignment, mSession, mCustomer, mExecutor, mProxy, mAttributes.getIdentifier());
    }

    @Override
    public Future<Boolean> updateAsync() throws RejectedExecutionException {
        // The Future yields false when the service call fails. Other runtime exceptions surface
        // from Future.get as an ExecutionException.
        return mExecutor.submit(() -> {
            try {
                Map<String, TreatmentAssignment> assignments =
                        mProxy.getTreatmentAssignments(mAttributes.getWeblabs(), mSession, mCustomer);
                // Merges the new results. Weblabs the service left out keep their earlier cached
                // or updated assignment rather than falling back to the default.
                mAssignments.putAll(assignments);
                // Writes the whole merged map, so the file matches memory after each successful
                // update.
                saveCache();
                return true;
            } catch (MobileWeblabException e) {
                Log.w(TAG, "Weblab update failed", e);
                return false;
            }
        });
    }

    private void loadCache() {
        if (!mCacheFile.exists()) {
            // With no cache file every weblab starts on its default until an update finishes.
            return;
        }
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(mCacheFile.toPath()), StandardCharsets.UTF_8));
            for (Iterator<String> it = json.keys(); it.hasNext();) {
                String name = it.next();
                JSONObject stored = json.getJSONObject(name);
                // Cached entries count as service assignments, so they can trigger. A missing
                // locked flag reads as false.
                mAssignments.put(name, new TreatmentAssignment(name, stored.getString("treatment"),
                        stored.optBoolean("locked", false), true));
            }
        } catch (Exception e) {
            // Any parse failure ends loading; entries read before the failing one stay in the map.
            Log.w(TAG, "Ignoring unreadable weblab cache " + mCacheFile, e);
        }
    }

    private void saveCache() {
        // The output stream truncates the file, so a write that fails partway leaves an incomplete
        // file, which the next load reports and stops on.
        try (FileOutputStream out = new FileOutputStream(mCacheFile)) {
            JSONObject json = new JSONObject();
            for (TreatmentAssignment assignment : mAssignments.values()) {
                json.put(assignment.getWeblab(), new JSONObject().put("treatment", assignment.getTreatment()).put("locked", assignment.isLocked()));
            }
            out.write(json.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            Log.w(TAG, "Could not store weblab cache " + mCacheFile, e);
        }
    }
}
