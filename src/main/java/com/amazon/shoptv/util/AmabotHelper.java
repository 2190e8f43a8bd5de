/*
 * Builds one CampaignItem from a map of lowercase option keys. The item kind comes from the
 * itemtype option or, failing that, from whichever of browsenodeid, searchterm or asins is set.
 * For the "al-channels-v1" type it parses channel indexes and expiry days from JSON, then asks the
 * injected live service for recent broadcasts. It then blocks the calling thread for up to three
 * seconds on a latch that the inner callback releases on success, error or cancel. That callback
 * fills a synchronized per-channel map shared with createCampaignItem, converting each broadcast
 * with getAmazonLiveCampaignItem and dropping those that isExpired rejects.
 */
package com.amazon.shoptv.util;

import android.content.Context;

import com.amazon.shoptv.R;
import com.amazon.shoptv.model.Treatment;
import com.amazon.shoptv.model.WebLab;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.errorhandling.InternalErrorType;
import com.amazon.shoptv.platform.util.SuccessErrorCallback;
import com.amazon.shoptv.tvshoppingservice.service.TVSSAmazonLiveService;
import com.amazon.shoptv.ui.amazonlive.models.AmazonLiveBroadcastModel;
import com.amazon.shoptv.ui.campaigns.AmazonLiveCampaignItem;
import com.amazon.shoptv.ui.campaigns.CampaignItem;
import com.amazon.shoptv.ui.campaigns.ChannelCampaignItem;
import com.amazon.shoptv.ui.campaigns.VideoCampaignItem;
import com.amazon.shoptv.ui.grid.models.ProductGridItem;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import lombok.AllArgsConstructor;
import lombok.NonNull;

import org.apache.commons.lang3.math.NumberUtils;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Instant;

public class AmabotHelper {

    @Inject
    ErrorLogger mErrorLogger;
    @Inject
    Context mContext;
    @Inject
    WeblabHelper mWeblabHelper;
    @Inject
    TVSSAmazonLiveService mTvssAmazonLiveService;

    /**
     * Holds the callback of the latest channel-list request; each such call replaces it, and it is
     * not read back anywhere in this class.
     */
    private AmazonLiveShowSuccessErrorCallback mAmazonLiveShowSuccessErrorCallback;

    /**
     * Returns null for the "live" type, for channel JSON that fails to parse or yields no
     * broadcasts, for a set but non-numeric browsenodeid, when no branch matches, and when an item
     * from the later branches has no image URL. Branches are tried in a fixed order, so a
     * non-blank browsenodeid hides searchterm and asins even when it is not numeric.
     */
    public CampaignItem createCampaignItem(String campaignId, Map<String, String> options,
        boolean videoHeroEnabled, boolean channelCarouselEnabled) {
        String heading = options.get("heading");
        String subheading = options.get("subheading");
        String imageUrl = options.get("imageurl");

        String amabotItemType = options.get("itemtype");
        String videoItemUrl = options.get("videourl");
        String searchTerm = options.get("searchterm");
        String browseNodeId = options.get("browsenodeid");
        String asins = options.get("asins");
        String videoTitles = options.get("videotitles");
        String videoUrls = options.get("videourllist");
        String videoThumbnails = options.get("videothumbslist");
        String channelDescription = options.get("channeldescription");

        List<String> rowTitles = new ArrayList<>();
        CampaignItem campaignItem = null;
        // The landing-page item is built only under treatment T1 and returns before the image
        // check, so a null imageurl is kept. Under any other treatment this type string matches
        // none of the later types, so selection falls through to the browsenodeid, searchterm and
        // asins checks.
        if ("al-landing-page".equals(amabotItemType)
            && mWeblabHelper
            .getTreatment(WebLab.AMAZON_LIVE_LANDING_PAGE) == Treatment.T1) {
            // no asin is needed for the landing page item
            campaignItem = new CampaignItem(null, imageUrl);
            campaignItem.setPrimaryTag(heading);
            campaignItem.setSecondaryTag(subheading);
            campaignItem.setType(ProductGridItem.Type.AMAZON_LIVE_LANDING_PAGE);
            return campaignItem;
        } else if ("al-channels-v1".equals(amabotItemType)) {
            String channelsJson = options.get("channels");
            String expireTimeDaysJson = options.get("expiretimedays");

            LinkedHashMap<String, String> channelIndexToId = null;
            try {
                // Expects a JSON object mapping a channel index string to a channel id, such as
                // {"0":"c1","1":"c2"}. LinkedHashMap keeps that order, which sets the order of the
                // combined result. Malformed JSON is logged and leaves the map null, and Gson also
                // returns null for an absent channels option, so both cases return null below.
                channelIndexToId = new Gson().fromJson(
                    channelsJson,
                    new TypeToken<LinkedHashMap<String, String>>() {
                    }.getType());
            } catch (JsonSyntaxException e) {
                mErrorLogger.logError(new com.amazon.shoptv.platform.errorhandling.InternalError(
                    InternalErrorType.IE126));
            }

            if (channelIndexToId == null) {
                return null;
            }

            // Synchronized because the service callback appends to these lists, possibly from
            // another thread. Each requested channel gets an empty list up front so onSuccess can
            // append without creating one.
            Map<String, List<CampaignItem>> channelToCampaignItem =
                Collections.synchronizedMap(new LinkedHashMap<String, List<CampaignItem>>());
            for (String channelId : channelIndexToId.values()) {
                channelToCampaignItem.put(channelId, new ArrayList<CampaignItem>());
            }

            HashMap<String, Integer> channelToExpireTime = new HashMap<>();
            try {
                // Expiry days use the same channel index keys, so {"0":7} with the channels above
                // becomes c1 -> 7. Indexes with no matching channel and null day counts are
                // dropped, and a channel with no entry never expires. A parse error is logged and
                // leaves this map empty.
                HashMap<String, Integer> channelIndexToExpireDays =
                    new Gson().fromJson(
                        expireTimeDaysJson,
                        new TypeToken<HashMap<String, Integer>>() {
                        }.getType());

                if (channelIndexToExpireDays != null) {
                    for (String channelIndex : channelIndexToExpireDays.keySet()) {
                        String channelId = channelIndexToId.get(channelIndex);
                        Integer channelExpireTime = channelIndexToExpireDays.get(channelIndex);

                        if (channelId != null && channelExpireTime != null) {
                            channelToExpireTime.put(channelId, channelExpireTime);
                        }
                    }
                }
            } catch (JsonSyntaxException e) {
                mErrorLogger.logError(new com.amazon.shoptv.platform.errorhandling.InternalError(
                    InternalErrorType.IE126));
            }

            // wait up to 3 seconds for the recent broadcasts of all channels
            CountDownLatch latch = new CountDownLatch(1);
            // The latch starts at one and each of the callback's three outcomes counts it down, so
            // the first outcome to arrive releases the wait.
            mAmazonLiveShowSuccessErrorCallback =
                new AmazonLiveShowSuccessErrorCallback(latch, channelToCampaignItem,
                    channelToExpireTime);
            List<String> channelIdsList = new ArrayList<>(channelIndexToId.values());
            mTvssAmazonLiveService.getRecentBroadcastsForChannels(channelIdsList,
                1, 0L, mAmazonLiveShowSuccessErrorCallback);
            try {
                // The boolean result of await is ignored. After a timeout the method goes on with
                // whatever the callback has added so far, and broadcasts added later are not in
                // the returned item. An interrupt is logged and handled the same way.
                latch.await(3L, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                mErrorLogger.logError(new com.amazon.shoptv.platform.errorhandling.InternalError(
                    InternalErrorType.IE127));
            }

            List<ProductGridItem> campaignItems = new ArrayList<>(channelIndexToId.size());
            // Iterating the values of a synchronized map requires holding its lock, so this copy
            // cannot interleave with a late onSuccess append.
            synchronized (channelToCampaignItem) {
                for (List<CampaignItem> channelCampaignItems : channelToCampaignItem.values()) {
                    campaignItems.addAll(channelCampaignItems);
                }
            }

            // Nothing survived, for example because every request failed or every broadcast was
            // expired or unusable, so no item is produced.
            if (campaignItems.isEmpty()) {
                return null;
            }

            // Wraps the broadcast items grouped by channel in channel order. Returning here skips
            // the shared heading, subheading, campaign id and image check below.
            campaignItem = new CampaignItem(null, campaignItems);
            campaignItem.setType(ProductGridItem.Type.AMAZON_LIVE_CHANNELS);
            return campaignItem;
        } else if ("live".equals(amabotItemType)) {
            // live items produce no campaign item
            return null;
        } else if ("deals".equals(amabotItemType) || "dynamic_deals".equals(amabotItemType)) {
            // Passes the apiparams option in the constructor position that other branches fill
            // with a browse node, a search term or ASINs.
            campaignItem = new CampaignItem(options.get("apiparams"), imageUrl);
            campaignItem.setType(ProductGridItem.Type.GATEWAY_DEALS);
        } else if (org.apache.commons.lang3.StringUtils.isNotBlank(browseNodeId)) {
            // NumberUtils.isNumber accepts any Java number literal, such as 123 or 1.5, not only
            // digits. A rejected value leaves campaignItem null, so the method returns null.
            if (NumberUtils.isNumber(browseNodeId)) {
                campaignItem = new CampaignItem(browseNodeId, imageUrl);
                campaignItem.setType(ProductGridItem.Type.BROWSE_NODE_ID);
            }
        } else if (org.apache.commons.lang3.StringUtils.isNotBlank(searchTerm)) {
            campaignItem = new CampaignItem(searchTerm, imageUrl);
            campaignItem.setType(ProductGridItem.Type.SEARCH);
        } else //noinspection ConstantConditions
            if (asins != null) {
                // Whitespace is stripped before splitting, so "A1, B2" becomes "A1,B2" and gives
                // two items. "A1," still counts as multi-ASIN, but split drops the trailing empty
                // piece, giving one item.
                asins = asins.replaceAll("\\s+", "");
                boolean multiAsin = asins.contains(",");
                if (multiAsin) {
                    List<String> asinList = Arrays.asList(asins.split(","));
                    List<ProductGridItem> productGridItemList =
                        new ArrayList<>(asinList.size());
                    for (String asin : asinList) {
                        productGridItemList.add(new ProductGridItem(asin, ""));
                    }
                    // Campaign Item should contain a Video only when both ASINs and video are provided
                    if (videoHeroEnabled && amabotItemType == null && videoItemUrl != null) {
                        // Reaching here also requires itemtype to be absent, so a typed item with
                        // a videourl stays plain multi-ASIN. The carousel form needs both the flag
                        // and videourllist; without either, a VideoCampaignItem labelled
                        // "campaign" wraps the same ASIN items.
                        if (channelCarouselEnabled && videoUrls != null) {
                            List<String
                                > videoUrlList =
                                Arrays.asList(videoUrls.trim().split("\\s*,\\s*"));
                            Set<Map.Entry<String, String>> allCampaignItemFieldsSet =
                                options.entrySet();
                            // Every option whose key contains "channelcarouseltitlerow" becomes a
                            // row title, in the options map's iteration order, so title order
                            // depends on the map type the caller passes.
                            for (Map.Entry<String, String> entry : allCampaignItemFieldsSet) {
                                if (entry.getKey().contains(
                                    "channelcarouseltitlerow")) {
                                    rowTitles.add(entry.getValue());
                                }
                            }
                            campaignItem =
                                new ChannelCampaignItem(imageUrl, videoItemUrl, productGridItemList);
                            ((ChannelCampaignItem) campaignItem).setVideoUrls(videoUrlList);
                            ((ChannelCampaignItem) campaignItem)
                                .setRowTitles(rowTitles);
                            if (videoTitles != null) {
                                List<String
                                    > videoTitlesList =
                                    Arrays.asList(videoTitles.trim().split("\\s*,\\s*"));
                                ((ChannelCampaignItem) campaignItem)
                                    .setVideoTitles(videoTitlesList);
                            }
                            if (videoThumbnails != null) {
                                List videoThumbnailsList =
                                    Arrays.asList(videoThumbnails.trim().split("\\s*,\\s*"));
                                ((ChannelCampaignItem) campaignItem)
                                    .setVideoThumbnails(videoThumbnailsList);
                            }
                            campaignItem.setPrimaryTag(heading);
                            campaignItem.setSecondaryTag(channelDescription);
                        } else {
                            campaignItem =
                                new VideoCampaignItem(imageUrl, videoItemUrl, "campaign",
                                    productGridItemList);
                        }
                    } else {
                        campaignItem = new CampaignItem(imageUrl, productGridItemList);
                        campaignItem.setType(ProductGridItem.Type.MULTI_ASIN);
                    }
                } else {
                    // Without a comma the whole stripped string is one ASIN, so an empty asins
                    // value still yields a SINGLE item with an empty id.
                    campaignItem = new CampaignItem(asins, imageUrl);
                    campaignItem.setType(ProductGridItem.Type.SINGLE);
                }
            }

        // Finishing step for the deals, browse node, search and ASIN branches. An item with a null
        // image URL is discarded; otherwise heading, subheading and campaign id are applied.
        if (campaignItem != null) {
            if (campaignItem.getImageUrl() == null) {
                return null;
            }
            campaignItem.setPrimaryTag(heading);
            campaignItem.setSecondaryTag(subheading);
            campaignItem.setCampaignId(campaignId);
        }
        return campaignItem;
    }

    /**
     * Returns null when the broadcast or its URL is missing. The slate image is preferred, with a
     * bundled drawable path as the fallback, which needs mContext. The broadcast id becomes the
     * campaign id, and the broadcast title serves as both broadcast title and primary tag.
     */
    private AmazonLiveCampaignItem getAmazonLiveCampaignItem(AmazonLiveBroadcastModel broadcast) {
        if (broadcast == null || org.apache.commons.lang3.StringUtils.isBlank(broadcast.getUrl())) {
            return null;
        }
        String imageUrl;
        if (org.apache.commons.lang3.StringUtils.isNotBlank(broadcast.getSlateImageUrl())) {
            imageUrl = broadcast.getSlateImageUrl();
        } else {
            if (mContext == null) {
                return null;
            }
            imageUrl = ResourceUtils
                .getDrawablePath(mContext, R.drawable.bg_china_amzn_light);
        }
        AmazonLiveCampaignItem campaignItem =
            new AmazonLiveCampaignItem(imageUrl, broadcast);
        campaignItem.setCampaignId(broadcast.getBroadcastId());
        campaignItem.setChannelId(broadcast.getChannelId());
        campaignItem.setBroadcastTitle(broadcast.getBroadcastTitle());
        campaignItem.setPrimaryTag(broadcast.getBroadcastTitle());
        campaignItem.setSecondaryTag(broadcast.getChannelTitle());
        campaignItem.setType(ProductGridItem.Type.GATEWAY_LIVE);
        return campaignItem;
    }

    /**
     * Counts whole days in the America/Los_Angeles zone from the start of the broadcast's start
     * day. With daysToExpire 2, a show starting at any hour of a Pacific day expires at midnight
     * Pacific two days later, and the cutoff is inclusive. A null end time or a null day count
     * means not expired.
     */
    private boolean isExpired(AmazonLiveBroadcastModel broadcast, Integer daysToExpire) {
        if (broadcast.getActualEnd() == null || daysToExpire == null) {
            return false;
        }

        DateTimeZone dateTimeZone = DateTimeZone.forID("America/Los_Angeles");

        DateTime showDate =
            new DateTime(broadcast.getActualStart().getTime()).toDateTime(dateTimeZone)
                .withTimeAtStartOfDay().plusDays(daysToExpire);

        boolean isExpired = false;
        if (Instant.now().getMillis() >= showDate.getMillis()) {
            isExpired = true;
        }

        return isExpired;
    }

    @AllArgsConstructor
    protected class AmazonLiveShowSuccessErrorCallback
        extends SuccessErrorCallback<List<AmazonLiveBroadcastModel
        >> {

        @NonNull
        private CountDownLatch latch;

        @NonNull
        private Map<String, List<CampaignItem>>
            channelToCampaignItem;

        @NonNull
        private Map<String, Integer>
            channelToExpireTime;

        @Override
        public void onSuccess(List<AmazonLiveBroadcastModel> broadcasts) {
            // Appends each broadcast that converts to an item and is not expired to its channel's
            // list, under the map's lock. The latch is released only after the whole list has been
            // processed.
            for (AmazonLiveBroadcastModel broadcast : broadcasts) {
                AmazonLiveCampaignItem campaignItem = getAmazonLiveCampaignItem(broadcast);
                if (campaignItem != null && !isExpired(broadcast,
                    channelToExpireTime.get(broadcast.getChannelId()))) {
                    synchronized (channelToCampaignItem) {
                        channelToCampaignItem.get(broadcast.getChannelId()).add(campaignItem);
                    }
                }
            }
            latch.countDown();
        }

        @Override
        public void onError(Exception error) {
            // Failure releases the waiter without adding anything, so the caller then finds no
            // broadcasts and returns null.
            latch.countDown();
        }

        @Override
        public void onCancel() {
            latch.countDown();
        }
    }
}
