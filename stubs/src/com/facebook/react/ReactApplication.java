/*
 * Stand-in for React Native (outside code; the npm build carries native engine libraries, so not used): an application that hosts
 * React.
 */
package com.facebook.react;

public interface ReactApplication {
    ReactNativeHost getReactNativeHost();
}
