/*
 * Wraps a list of related videos; the same list reference is stored and returned, so callers share
 * it.
 */
package com.amazon.shoptv.model;

import java.util.List;

public class RelatedVideosGroup {
    protected List<RelatedVideo> mRelatedVideos;

    public RelatedVideosGroup(List<RelatedVideo> relatedVideos) {
        mRelatedVideos = relatedVideos;
    }

    public List<RelatedVideo> getRelatedVideos() {
        return mRelatedVideos;
    }
}
