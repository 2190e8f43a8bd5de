/*
 * Product detail holder with getters only; descriptions and details are key/value pairs, while
 * warnings and clips use their own types.
 */
package com.amazon.mshop.json.model;

import java.util.Vector;

/**
 * Full product details: descriptions, details, media rating, warnings and video clips.
 */
public class ExtraProductInfo {
    /**
     * Each Vector stays null unless filled from outside, and each getter returns the stored Vector
     * itself.
     */
    private Vector<KeyValuePair> descs;
    private Vector<KeyValuePair> details;
    private String mediaRating;
    private Vector<ProductWarning> productWarnings;
    private Vector<VideoClip> videoClips;

    public Vector<KeyValuePair> getDescs() {
        return descs;
    }

    public Vector<KeyValuePair> getDetails() {
        return details;
    }

    public String getMediaRating() {
        return mediaRating;
    }

    public Vector<ProductWarning> getProductWarnings() {
        return productWarnings;
    }

    public Vector<VideoClip> getVideoClips() {
        return videoClips;
    }
}
