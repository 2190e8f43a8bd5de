/*
 * Lists the operating systems a weblab client can name; only ANDROID.
 */
package com.amazon.weblab.mobile.settings;

public enum MobileWeblabOS {
    ANDROID
}
