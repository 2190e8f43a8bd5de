// Stand-in for com.amazon.sics.SicsException (SICS image cache, outside code, not served).
package com.amazon.sics;

public class SicsException extends Exception {
    public SicsException(final String message) {
        super(message);
    }
}
