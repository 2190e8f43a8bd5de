/*
 * Names three request kinds: feed update, current timestamp and start-video acknowledgement.
 */
package com.amazon.shoptv.platform.shopcast.receiver;

public enum RequestType {
    UPDATE_FEED_REQUEST,
    CURRENT_TIMESTAMP_REQUEST,
    START_VIDEO_ACKNOWLEDGEMENT
}
