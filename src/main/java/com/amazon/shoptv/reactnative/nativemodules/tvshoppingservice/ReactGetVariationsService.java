/*
 * Exposes a React Native method that fetches product variations and returns them to JavaScript
 * through a promise. getVariations passes the params string to VariationsService. The callback
 * settles the promise: a success resolves it with the response serialized to a JSON string by a
 * lazily created Gson, while an error, a cancellation or a serialization failure rejects it with
 * the ServiceCallError code.
 */
package com.amazon.shoptv.reactnative.nativemodules.tvshoppingservice;

import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.service.VariationsService;
import com.amazon.shoptv.tvshoppingservice.model.product.VariationsResponse;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class ReactGetVariationsService extends ReactContextBaseJavaModule {

    private static final String NAME = "GetVariationsService";
    /**
     * One rejection code shared by the three failure paths, so JavaScript tells them apart only by
     * message.
     */
    private static final String SERVICE_CALL_ERROR = "ServiceCallError";

    private VariationsService mVariationsService;
    /**
     * Created on the first successful response by getParser and reused after that.
     */
    private Gson mGson;
   
    public ReactGetVariationsService(ReactApplicationContext reactContext, final VariationsService variationsService) {
        super(reactContext);
        mVariationsService = variationsService;
    }
    
    @ReactMethod
    public void getVariations(String params, final Promise promise) {

        mVariationsService.tvssGetVariations(params, new Callback<VariationsResponse>() {
            @Override
            public void onSuccess(VariationsResponse variationsResponse) {
                try {
                    // JavaScript receives a string, not an object, and must parse it itself.
                    promise.resolve(getParser().toJson(variationsResponse));
                } catch (JsonParseException e) {
                    promise.reject(SERVICE_CALL_ERROR, "Error parsing response to JSON: " + e.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                // Passing the exception lets React Native carry its message across to JavaScript.
                promise.reject(SERVICE_CALL_ERROR, e);
            }

            @Override
            public void onCancel() {
                promise.reject(SERVICE_CALL_ERROR, "getVariations call Cancelled.");
            }
        });
    }

    private Gson getParser() {
        if (mGson == null) {
            mGson = new Gson();
        }
        return mGson;
    }

    @Override
    public String getName() {
        // JavaScript looks up this module by the name returned here.
        return NAME;
    }
}
