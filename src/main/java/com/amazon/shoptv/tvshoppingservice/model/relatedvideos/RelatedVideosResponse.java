/*
 * Carries related videos as lists of RelatedVideo keyed by string, plus a string-to-string map of
 * product image URLs.
 */
package com.amazon.shoptv.tvshoppingservice.model.relatedvideos;

import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;

@NoArgsConstructor
public class RelatedVideosResponse {
    @Getter
    private Map<String, String> productImageUrls;

    /**
     * The no-argument constructor does not enforce the non-null marker, so this map is null after
     * construction.
     */
    @Getter
    @NonNull
    private Map<String, List<RelatedVideo>> relatedVideos;
}
