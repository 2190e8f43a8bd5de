/*
 * Carries one message's event type, video ASIN, system time and playback time. It exposes only
 * setters, so nothing in this class reads the values back.
 */
package com.amazon.shoptv.platform.shopcast.receiver;

public class MessagePayload {
    private long systime;
    private long playbackTime;
    private MessageEventType eventType;
    private String videoAsin;

    public void setSystime(long systime) {
        this.systime = systime;
    }

    public void setPlaybackTime(long playbackTime) {
        this.playbackTime = playbackTime;
    }

    public void setEventType(MessageEventType eventType) {
        this.eventType = eventType;
    }

    public void setVideoAsin(String asin) {
        this.videoAsin = asin;
    }
}
