/*
 * Holds one broadcast's ids, titles, media URLs, status, feature group, schedule window and video
 * orientation. Lombok adds a getter for each field, equals and hashCode compared over all fields,
 * and a builder that feeds the constructor.
 */
package com.amazon.shoptv.amazonlive.model;

import java.util.Date;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode
public class Broadcast {
    private String broadcastId;
    private String broadcastTitle;
    private String showId;
    private String showTitle;

    /**
     * Fields without private are visible to same-package code, which can change them after
     * construction and so alter equals and hashCode.
     */
    String hlsUrl;
    String slateImageUrl;
    private String sponsoredImageUrl;
    /**
     * Typed with the tvshoppingservice BroadcastStatus, not the enum declared in this package.
     */
    private com.amazon.shoptv.tvshoppingservice.model.amazonlive.BroadcastStatus state;
    String showFeatureGroup;
    Date scheduleStartTime;
    Date scheduleEndTime;
    private String videoOrientation;

    /**
     * Package-private, so code in other packages builds instances through Broadcast.builder().
     */
    @Builder
    Broadcast(final String broadcastId, final String broadcastTitle, final String showId,
                     final String showTitle, final String hlsUrl,
                     final String slateImageUrl, final String sponsoredImageUrl,
                     final com.amazon.shoptv.tvshoppingservice.model.amazonlive.BroadcastStatus state,
                     final String showFeatureGroup,
                     final Date scheduleStartTime, final Date scheduleEndTime,
                     final String videoOrientation) {
        this.broadcastId = broadcastId;
        this.broadcastTitle = broadcastTitle;
        this.showId = showId;
        this.showTitle = showTitle;
        this.hlsUrl = hlsUrl;
        this.slateImageUrl = slateImageUrl;
        this.sponsoredImageUrl = sponsoredImageUrl;
        this.state = state;
        this.showFeatureGroup = showFeatureGroup;
        this.scheduleStartTime = scheduleStartTime;
        this.scheduleEndTime = scheduleEndTime;
        this.videoOrientation = videoOrientation;
    }

}
