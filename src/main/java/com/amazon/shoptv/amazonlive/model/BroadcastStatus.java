/*
 * Lists the lifecycle states a broadcast can be in, from SETUP to COMPLETED.
 */
package com.amazon.shoptv.amazonlive.model;

public enum BroadcastStatus {
    SETUP, SCHEDULED, LIVE, POST_LIVE, COMPLETED
}
