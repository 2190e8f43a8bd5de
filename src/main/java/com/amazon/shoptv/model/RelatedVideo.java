/*
 * Carries one related video's ASIN, image URL, video URL, product image URL and title, set by the
 * constructor and exposed through getters with no setters.
 */
package com.amazon.shoptv.model;

public class RelatedVideo {
    protected String asin;
    protected String imageUrl;
    protected String videoUrl;
    protected String productImageUrl;
    protected String title;

    /**
     * Arguments are stored as given, with no null checks; imageUrl and productImageUrl are
     * adjacent strings, so argument order matters.
     */
    public RelatedVideo(String asin, String imageUrl, String videoUrl, String productImageUrl,
        String title) {
        this.asin = asin;
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
        this.productImageUrl = productImageUrl;
        this.title = title;
    }

    public String getAsin() {
        return asin;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public String getTitle() {
        return title;
    }
}
