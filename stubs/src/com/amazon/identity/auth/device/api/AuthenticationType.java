/*
 * Stand-in for the device sign-in library (MAP, outside code, not served): how a connection is
 * signed.
 */
package com.amazon.identity.auth.device.api;

public enum AuthenticationType {
    ADPAuthenticator,
    OAuth
}
