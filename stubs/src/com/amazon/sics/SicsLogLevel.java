// Stand-in for com.amazon.sics.SicsLogLevel (SICS image cache, outside code, not served).
package com.amazon.sics;

public enum SicsLogLevel {
    Error
}
