/*
 * Stand-in for React Native (outside code; the npm build carries native engine libraries, so not used): a module native code offers
 * to JavaScript under its name.
 */
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}
