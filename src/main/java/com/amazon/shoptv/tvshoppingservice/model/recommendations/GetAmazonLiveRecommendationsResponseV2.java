/*
 * Holds two live recommendation lists, home tab and live tab, each set separately through the
 * builder; an unset list stays null.
 */
package com.amazon.shoptv.tvshoppingservice.model.recommendations;

import java.util.List;

import lombok.Builder;
import lombok.Getter;

@Getter
@Builder
public class GetAmazonLiveRecommendationsResponseV2 {

    private List<AmazonLiveRecommendation> homeTabRecommendations;
    private List<AmazonLiveRecommendation> liveTabRecommendations;
}
