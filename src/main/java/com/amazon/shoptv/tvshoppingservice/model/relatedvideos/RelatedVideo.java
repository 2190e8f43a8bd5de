/*
 * Describes one related video by its videoAsin, title, media info and thumbnail image URL, all
 * read through getters with no setters generated.
 */
package com.amazon.shoptv.tvshoppingservice.model.relatedvideos;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;

@NoArgsConstructor
public class RelatedVideo {

    @Getter
    private String videoAsin;

    @Getter
    private String title;

    /**
     * The no-argument constructor does not enforce the non-null marker, so a newly constructed
     * instance holds null here.
     */
    @Getter
    @NonNull
    private MediaInfo video;

    @Getter
    private String videoThumbnailImageUrl;

}
