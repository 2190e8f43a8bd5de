/*
 * Stand-in for React Native (outside code; the npm build carries native engine libraries, so not used): where a React instance's
 * host activity is in its life.
 */
package com.facebook.react.common;

public enum LifecycleState {
    BEFORE_CREATE,
    BEFORE_RESUME,
    RESUMED
}
