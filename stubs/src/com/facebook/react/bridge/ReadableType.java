/*
 * Stand-in for React Native (outside code; the npm build carries native engine libraries, so not used): the kinds of value a
 * JavaScript map or array holds.
 */
package com.facebook.react.bridge;

public enum ReadableType {
    Null,
    Boolean,
    Number,
    String,
    Map,
    Array
}
