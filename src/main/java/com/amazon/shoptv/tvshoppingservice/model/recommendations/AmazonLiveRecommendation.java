/*
 * Value for one live recommendation, created only through the Lombok builder; @ToString renders
 * every field.
 */
package com.amazon.shoptv.tvshoppingservice.model.recommendations;

import lombok.Builder;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@Builder
public class AmazonLiveRecommendation {

  private String recommendationType;

  private String recommendationId;

  /**
   * Boxed types are used, so rank and createdTime stay null when the builder does not set them.
   */
  private Integer rank;

  private String title;

  private String description;

  private String thumbnailImageUrl;

  private String heroImageUrl;

  private Long createdTime;

  private String hlsUrl;

  private String videoOrientation;
}
