/*
 * Wraps an AWS IoT MQTT manager that links one device to two per-device topics. The constructor
 * derives a MESSAGES topic for outgoing messages and a REQUESTS topic for incoming ones, builds a
 * time-stamped client id and Cognito credentials, sets a keep-alive, and registers a
 * connection-lost last will on the MESSAGES topic. connect subscribes to REQUESTS whenever the
 * status becomes Connected and passes incoming messages and every status change to the caller.
 * sendMessage publishes strings to MESSAGES at QoS1, and disconnect closes the link, so the
 * expected order is construct, connect, send, then disconnect.
 */
package com.amazon.shoptv.platform.shopcast.receiver;

import android.content.Context;
import android.util.Log;

import com.amazon.shoptv.platform.shopcast.ShopcastConstants;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttLastWillAndTestament;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttMessageDeliveryCallback;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttNewMessageCallback;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wrapper for communicating with AWS MQTT IoT service.
 */
public class AWSMQTTClient {

    private static final String TAG = AWSMQTTClient.class.getCanonicalName();

    /**
     * Set to MESSAGES topic on construction
     */
    private String mMQTTTopic;

    /**
     * Set to REQUESTS topic on construction
     */
    private String mMQTTRequestTopic;

    /**
     * Manager, created on construction
     */
    private AWSIotMqttManager mAWSIotMqttManager;

    /**
     * Cognito caching credential provider created on construction
     */
    private CognitoCachingCredentialsProvider mCognitoCachingCredentialsProvider;

    /**
     * generateClientId must run first, because it sets mMQTTTopic, which the last will below is
     * addressed to.
     */
    AWSMQTTClient(Context context, String deviceId) {
        String clientId = generateClientId(deviceId);

        mCognitoCachingCredentialsProvider = new CognitoCachingCredentialsProvider(context,
                "COGNITO_IDENTITY_POOL_ID_PLACEHOLDER", ShopcastConstants.SHOPCAST_REGION);

        mAWSIotMqttManager = new AWSIotMqttManager(clientId, "IOT_ENDPOINT_PLACEHOLDER");

        // setKeepAlive takes seconds: 1800000 ms / 1000 = 1800 s, or 30 minutes between keep-alive
        // pings.
        mAWSIotMqttManager.setKeepAlive(1800000 / 1000);

        /**
         * Set the Last Will and Testament for automatic connection loss announce
         */
        try {
            // If building the JSON fails, the error is only logged and the client goes on with no
            // connection-lost message registered.
            String lostConnectionMessage = new JSONObject().put("eventType", MessageEventType.TV_CONNECTION_LOST).toString();
            mAWSIotMqttManager.setMqttLastWillAndTestament(
                    new AWSIotMqttLastWillAndTestament(mMQTTTopic, lostConnectionMessage, AWSIotMqttQos.QOS1));
        } catch (JSONException e) {
            Log.e(TAG, "Error while building last will and testament message");
        }

    }

    /**
     * Sets both topic fields as a side effect as well as returning the id. For device id abc the
     * topics are TV/abc/MESSAGES and PHONE/abc/REQUESTS, and the id is FIRETVabc followed by the
     * current millisecond time, so each construction uses a new client id.
     */
    private String generateClientId(String deviceId) {
        mMQTTTopic = "TV/" + deviceId + "/MESSAGES";
        mMQTTRequestTopic = "PHONE/" + deviceId + "/REQUESTS";
        return "FIRETV" + deviceId + System.currentTimeMillis();
    }

    /**
     * Each change to Connected issues a fresh subscribe before the caller's callback runs, so the
     * caller sees Connected only after that request is made; every other status is passed through
     * untouched.
     */
    void connect(final AWSIotMqttClientStatusCallback callback, final AWSIotMqttNewMessageCallback awsIotMqttNewMessageCallback) throws Exception {
        mAWSIotMqttManager.connect(mCognitoCachingCredentialsProvider, new AWSIotMqttClientStatusCallback() {
            @Override
            public void onStatusChanged(final AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus status,
                                        final Throwable throwable) {
                if (AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected == status) {
                    Log.d(TAG, "Request Topic: " + mMQTTRequestTopic);
                    mAWSIotMqttManager.subscribeToTopic(mMQTTRequestTopic, AWSIotMqttQos.QOS0, new AWSIotMqttNewMessageCallback() {
                        @Override
                        public void onMessageArrived(String topic, byte[] data) {
                            awsIotMqttNewMessageCallback.onMessageArrived(topic, data);
                        }
                    });
                    // Lets the manager restore the subscription by itself after a reconnect.
                    mAWSIotMqttManager.setAutoResubscribe(true);
                }

                callback.onStatusChanged(status, throwable);
            }
        });
    }

    /*
     Sends a message to the service
     */
    void sendMessage(final String message) {

        // A null message or topic is only logged; nothing is queued or retried.
        if (message == null) {
            Log.d(TAG, "Message is null, can't send the message");
            return;
        }
        if (mMQTTTopic == null) {
            Log.d(TAG, "Topic not set, can't send the message");
            return;
        }

        Log.d(TAG, " Sending message " + message);

        // QoS1 asks the broker to acknowledge delivery. The delivery status is only logged and
        // never reaches the caller, and the trailing null is the user data handed back to that
        // callback.
        mAWSIotMqttManager.publishString(message, mMQTTTopic, AWSIotMqttQos.QOS1, new AWSIotMqttMessageDeliveryCallback() {
            @Override
            public void statusChanged(MessageDeliveryStatus status, Object userData) {
                Log.d(TAG, "STATUS:  " + status);
            }
        }, null);
    }


    /**
     * Gently disconnect the client.
     */
    void disconnect() {
        Log.d(TAG, " ...Disconnecting ");
        mAWSIotMqttManager.disconnect();
    }

}
