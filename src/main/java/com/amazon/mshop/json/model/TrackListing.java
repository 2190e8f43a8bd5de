/*
 * Describes one track by title, number, duration and media address, all strings held as given.
 */
package com.amazon.mshop.json.model;

@SuppressWarnings("all")
public class TrackListing {

    private String title;
    /**
     * The track number is text, so sorting on it orders lexically and puts "10" before "2" unless
     * it is parsed first.
     */
    private String trackNumber;
    private String duration;
    private String mediaUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public String getTrackNumber() {
        return trackNumber;
    }

    public void setTrackNumber(String value) {
        this.trackNumber = value;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String value) {
        this.duration = value;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String value) {
        this.mediaUrl = value;
    }

}
