// Stand-in for com.amazon.sics.SicsImageState (SICS image cache, outside code, not served),
// in rising order: not on disk, on disk, decoded in memory.
package com.amazon.sics;

public enum SicsImageState {
    NotLoaded,
    Downloaded,
    Available
}
