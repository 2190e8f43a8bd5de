// Stand-in for the Minerva metrics client API (outside code, not served): attributes the client fills in itself.
package com.amazon.minerva.client.api;

public enum Predefined {
    DEVICE_TYPE,
    MARKETPLACE_ID
}
