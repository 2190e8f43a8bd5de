/*
 * Stand-in for React Native (outside code; the npm build carries native engine libraries, so not used): the activity's own BACK
 * handling, used when JavaScript doesn't take the key.
 */
package com.facebook.react.modules.core;

public interface DefaultHardwareBackBtnHandler {
    void invokeDefaultOnBackPressed();
}
