/*
 * One playable file, given as a duration string, a bit rate and a media address.
 */
package com.amazon.mshop.json.model;

@SuppressWarnings("all")
public class VideoFile {

    private String duration;
    /**
     * Primitive int, so an unset bit rate reads as 0, and the setter accepts any int without a
     * range check.
     */
    private int bitRate;
    private String mediaUrl;

    public String getDuration() {
        return duration;
    }

    public void setDuration(String value) {
        this.duration = value;
    }

    public int getBitRate() {
        return bitRate;
    }

    public void setBitRate(int value) {
        this.bitRate = value;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String value) {
        this.mediaUrl = value;
    }

}
