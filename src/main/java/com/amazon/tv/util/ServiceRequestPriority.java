package com.amazon.tv.util;

/**
 * Priority of an image request: HIGH uses the image manager's base priority, MEDIUM one less.
 */
public enum ServiceRequestPriority {
    HIGH,
    MEDIUM
}
