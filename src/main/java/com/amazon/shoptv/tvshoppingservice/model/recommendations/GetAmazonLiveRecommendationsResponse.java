/*
 * Wraps a builder-supplied list of live recommendations in a single response.
 */
package com.amazon.shoptv.tvshoppingservice.model.recommendations;

import java.util.List;

import lombok.Builder;
import lombok.Getter;

@Getter
@Builder
public class GetAmazonLiveRecommendationsResponse {

  private List<AmazonLiveRecommendation> recommendations;
}
