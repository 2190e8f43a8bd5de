/*
 * Read-only model of one live broadcast, with getters generated by Lombok and no setters or
 * constructors, so its fields can only be filled by reflection during deserialization. It nests
 * InaudibleTonesMetadata, separate product and general carousel item lists, and pinned messages.
 * BroadcastResponse returns it singly, and the list responses return it in lists.
 */
package com.amazon.shoptv.tvshoppingservice.model.amazonlive;

import java.util.Date;
import java.util.List;

import lombok.Getter;

@Getter
public class Broadcast {
    private String url;
    private InaudibleTonesMetadata inaudibleTonesMetadata;
    private String slateImageUrl;
    private String sponsoredImageUrl;
    private String state;
    private String channelTitle;
    private String channelId;
    private String broadcastTitle;
    private String broadcastId;
    private String onsiteStoreId;
    private String linkCode;
    private String publicChatroomHuddleId;
    private Date actualStart;
    private Date actualEnd;
    private List<ProductCarouselItem> productCarouselItems;
    private List<CarouselItem> carouselItems;
    private String showFeatureGroup;
    private String chatStatus;
    private List<PinnedMessage> pinnedMessageItems;
    private String followEntityId;
    private String followEntityType;
}
