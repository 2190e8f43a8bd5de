/*
 * Stand-in for React Native (outside code; the npm build carries native engine libraries, so not used): the JavaScript module that
 * receives a native view's events.
 */
package com.facebook.react.uimanager.events;

import com.facebook.react.bridge.WritableMap;

public interface RCTEventEmitter {
    void receiveEvent(int targetTag, String eventName, WritableMap event);
}
