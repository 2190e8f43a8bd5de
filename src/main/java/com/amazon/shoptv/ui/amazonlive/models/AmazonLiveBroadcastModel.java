/*
 * Converts a service Broadcast into a serializable UI model. The constructor copies scalar fields,
 * parses the state and chat status strings into enums, supplies defaults for a missing link code
 * and follow fields, and wraps product and carousel items in their model types. After construction
 * only justClaimedPromoCode has a setter; getActivePromoCode and isLive derive answers from the
 * copied data.
 */
package com.amazon.shoptv.ui.amazonlive.models;

import com.amazon.shoptv.tvshoppingservice.model.amazonlive.Broadcast;
import com.amazon.shoptv.tvshoppingservice.model.amazonlive.CarouselItem;
import com.amazon.shoptv.tvshoppingservice.model.amazonlive.CustomCarouselItem;
import com.amazon.shoptv.tvshoppingservice.model.amazonlive.InaudibleTonesMetadata;
import com.amazon.shoptv.tvshoppingservice.model.amazonlive.PinnedMessage;
import com.amazon.shoptv.tvshoppingservice.model.amazonlive.ProductCarouselItem;
import com.amazon.shoptv.util.CustomTilesUtils;
import com.amazon.shoptv.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Lombok generates a getter for every field and equals/hashCode over all fields, so two models
 * built from the same broadcast differ once one has justClaimedPromoCode set.
 */
@Getter
@EqualsAndHashCode
public class AmazonLiveBroadcastModel implements Serializable {

    private final String url;
    private InaudibleTonesMetadata inaudibleTonesMetadata;
    private String slateImageUrl;
    private String sponsoredImageUrl;
    private final BroadcastState state;
    private ChatStatus chatStatus;
    private final String channelTitle;
    private final String channelId;
    private final String broadcastTitle;
    private final String broadcastId;
    private final String showFeatureGroup;
    private final String onsiteStoreId;
    private final String linkCode;
    private final String publicChatroomHuddleId;

    private Date scheduledStart;
    private Date scheduledEnd;
    private Date actualStart;
    private Date actualEnd;

    private final List<ProductCarouselItemModel> productCarouselItems;
    private final List<CarouselItemModel> carouselItems;
    private List<PinnedMessage> pinnedMessageItems = null;

    @Setter
    private boolean justClaimedPromoCode = false;

    private String followEntityId;
    private String followEntityType;

    public AmazonLiveBroadcastModel(final Broadcast broadcast) {
        this.url = broadcast.getUrl();
        this.slateImageUrl = broadcast.getSlateImageUrl();
        if (broadcast.getInaudibleTonesMetadata() != null) {
            this.inaudibleTonesMetadata = broadcast.getInaudibleTonesMetadata();
        }
        this.sponsoredImageUrl = broadcast.getSponsoredImageUrl();
        // Enum.valueOf throws IllegalArgumentException for a state string that names no
        // BroadcastState constant, and a null state fails too, so construction requires a known
        // state.
        this.state = BroadcastState.valueOf(broadcast.getState());

        // Chat status is optional: when absent chatStatus stays null, but a present unknown value
        // still throws from valueOf.
        if (broadcast.getChatStatus() != null) {
            this.chatStatus = ChatStatus.valueOf(broadcast.getChatStatus());
        }

        this.channelTitle = broadcast.getChannelTitle();
        this.channelId = broadcast.getChannelId();
        this.broadcastTitle = broadcast.getBroadcastTitle();
        this.broadcastId = broadcast.getBroadcastId();
        this.showFeatureGroup = broadcast.getShowFeatureGroup();
        this.onsiteStoreId = broadcast.getOnsiteStoreId();

        // A missing link code falls back to "ilv", so linkCode is always non-null afterwards.
        if (broadcast.getLinkCode() != null) {
            this.linkCode = broadcast.getLinkCode();
        } else {
            this.linkCode = "ilv";
        }

        this.publicChatroomHuddleId = broadcast.getPublicChatroomHuddleId();
        this.actualStart = broadcast.getActualStart();
        this.actualEnd = broadcast.getActualEnd();

        this.productCarouselItems = new ArrayList<>();
        this.carouselItems = new ArrayList<>();
        // Unlike getCarouselItems below, this list is not null-checked, so a broadcast must supply
        // one, even if empty.
        for (final ProductCarouselItem productCarouselItem : broadcast.getProductCarouselItems()) {
            this.productCarouselItems.add(new ProductCarouselItemModel(productCarouselItem));
        }

        if (broadcast.getCarouselItems() != null) {
            for (final CarouselItem carouselItem : broadcast.getCarouselItems()) {
                // Only PRODUCT and CUSTOM_TILE_TEMPLATED items are kept; any other type is
                // dropped, and each cast requires the type string to match the item's runtime
                // class.
                if ("PRODUCT".equals(carouselItem.getCarouselItemType())) {
                    final ProductCarouselItem productCarouselItem = (ProductCarouselItem) carouselItem;
                    this.carouselItems.add(new ProductCarouselItemModel(productCarouselItem));
                } else if ("CUSTOM_TILE_TEMPLATED".equals(carouselItem.getCarouselItemType())) {
                    final CustomCarouselItem customCarouselItem = (CustomCarouselItem) carouselItem;
                    this.carouselItems.add(new CustomCarouselItemModel(customCarouselItem));
                }
            }
        }

        // Runs after both item kinds are added, so it receives the full mixed carousel list.
        CustomTilesUtils.removeCustomTiles(this.carouselItems);

        if (broadcast.getPinnedMessageItems() != null) {
            this.pinnedMessageItems = broadcast.getPinnedMessageItems();
        }

        // Follow fields default to an empty string unless StringUtils.isNotNullNotEmpty accepts
        // the broadcast's value.
        followEntityId = "";
        if (StringUtils.isNotNullNotEmpty(broadcast.getFollowEntityId())) {
            followEntityId = broadcast.getFollowEntityId();
        }

        followEntityType = "";
        if (StringUtils.isNotNullNotEmpty(broadcast.getFollowEntityType())) {
            followEntityType = broadcast.getFollowEntityType();
        }
    }

    /**
     * Returns the promotion id of the first ACTIVE pinned message in list order, or an empty
     * string when there are no pinned messages or none is active.
     */
    public String getActivePromoCode() {
        if (pinnedMessageItems == null) {
            return "";
        }
        String activePromoCode = "";

        for (final PinnedMessage pinnedMessage : pinnedMessageItems) {
            if (pinnedMessage.getStatus() == PinnedMessage.PinnedMessageStatus.ACTIVE) {
                activePromoCode = pinnedMessage.getPromotionId();
                break;
            }
        }
        return activePromoCode;
    }

    /**
     * True only in the LIVE state; SETUP, POST_LIVE and COMPLETE all count as not live.
     */
    public boolean isLive() {
        return BroadcastState.LIVE.equals(getState());
    }
}
