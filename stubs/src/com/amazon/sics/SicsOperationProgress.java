// Stand-in for com.amazon.sics.SicsOperationProgress (SICS image cache, outside code, not served):
// which state of an image is asked for, the one it has or the one requested.
package com.amazon.sics;

public enum SicsOperationProgress {
    Current,
    Request
}
