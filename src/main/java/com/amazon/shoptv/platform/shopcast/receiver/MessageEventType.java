/*
 * Kinds of event a shopcast message payload can report.
 */
package com.amazon.shoptv.platform.shopcast.receiver;

public enum MessageEventType {
    UPDATE_FEED,
    START_VIDEO,
    STOP_VIDEO,
    CURRENT_TIMESTAMP,
    TV_CONNECTION_LOST
}
