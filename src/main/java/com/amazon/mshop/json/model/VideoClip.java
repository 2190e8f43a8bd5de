/*
 * Describes one clip by its ids and title, a slate image with its size, and the video files it can
 * be played from.
 */
package com.amazon.mshop.json.model;

import java.util.Vector;

@SuppressWarnings("all")
public class VideoClip {

    private String clipId;
    private String segmentId;
    private String title;
    private String slateImageUrl;
    /**
     * Width and height are boxed and set separately, so one may be null while the other is set; an
     * int ratio such as 640 / 360 also truncates to 1.
     */
    private Integer slateImageWidth;
    private Integer slateImageHeight;
    /**
     * The Vector is stored and returned without copying, so files added through getVideoFiles()
     * become part of this clip.
     */
    private Vector<VideoFile> videoFiles;

    public String getClipId() {
        return clipId;
    }

    public void setClipId(String value) {
        this.clipId = value;
    }

    public String getSegmentId() {
        return segmentId;
    }

    public void setSegmentId(String value) {
        this.segmentId = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public String getSlateImageUrl() {
        return slateImageUrl;
    }

    public void setSlateImageUrl(String value) {
        this.slateImageUrl = value;
    }

    public Integer getSlateImageWidth() {
        return slateImageWidth;
    }

    public void setSlateImageWidth(Integer value) {
        this.slateImageWidth = value;
    }

    public Integer getSlateImageHeight() {
        return slateImageHeight;
    }

    public void setSlateImageHeight(Integer value) {
        this.slateImageHeight = value;
    }

    public Vector<VideoFile> getVideoFiles() {
        return videoFiles;
    }

    public void setVideoFiles(Vector<VideoFile> value) {
        this.videoFiles = value;
    }

}
