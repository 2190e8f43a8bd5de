// Stand-in for the device metrics client API (outside code, not served): kind of a data point
// (CT counter, TI timer, DV discrete value, CK clickstream key).
package com.amazon.client.metrics;

public enum DataPointType {
    CT,
    TI,
    DV,
    CK
}
