/*
 * Builds the hero carousel by letting AmabotHelper turn each creative into a campaign item, then
 * reordering the results. The order is a live landing page first, then live broadcasts, then
 * not-live ones, then all other items in input order. Amazon Live channel items are flattened into
 * their sub-items, and carousel positions are renumbered at the end.
 */
package com.amazon.shoptv.model.creatives;

import com.amazon.shoptv.tvshoppingservice.model.creatives.Creative;
import com.amazon.shoptv.ui.campaigns.AmazonLiveCampaignItem;
import com.amazon.shoptv.ui.campaigns.CampaignItem;
import com.amazon.shoptv.ui.grid.models.ProductGridItem;
import com.amazon.shoptv.util.AmabotHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class GatewayHeroCarouselItemsFactory {
    public static List<ProductGridItem> create(final List<Creative> creatives, AmabotHelper amabotHelper, final boolean whitelistEnabled) {
        List<ProductGridItem> result = new ArrayList<>();

        List<ProductGridItem> liveItems = new ArrayList<>();
        List<ProductGridItem> notLiveItems = new ArrayList<>();
        CampaignItem liveLandingPage = null;

        for (Creative creative : creatives) {
            final CampaignItem item = amabotHelper.createCampaignItem(
                    creative.getCreativeId(), new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER) {{
                        putAll(creative.getCreativeDetails());
                    }}, whitelistEnabled, true);

            if (item != null) {
                if (item.getType() == ProductGridItem.Type.AMAZON_LIVE_CHANNELS) {
                    for (ProductGridItem subItem : item.getSubItems()) {
                        // Sub-items of any other type are dropped.
                        if (subItem instanceof AmazonLiveCampaignItem) {
                            AmazonLiveCampaignItem amazonLiveItem = (AmazonLiveCampaignItem) subItem;

                            if (amazonLiveItem.getBroadcast().isLive()) {
                                liveItems.add(subItem);
                            } else {
                                notLiveItems.add(subItem);
                            }
                        }
                    }
                } else if (item.getType() == ProductGridItem.Type.AMAZON_LIVE_LANDING_PAGE) {
                    // If several landing pages appear, only the last one is kept.
                    liveLandingPage = item;
                } else {
                    result.add(item);
                }
            }
        }

        // Each insert goes at index 0, so live items end up before not-live ones: with others [A],
        // not-live [N] and live [L], the list becomes [L, N, A].
        result.addAll(0, notLiveItems);
        result.addAll(0, liveItems);

        if (liveLandingPage != null) {
            result.add(0, liveLandingPage);
        }

        // Positions are set only after reordering, so they match the final order.
        for (int i = 0; i < result.size(); i++ ) {
            result.get(i).setCarouselPosition(i);
        }

        return result;
    }
}
