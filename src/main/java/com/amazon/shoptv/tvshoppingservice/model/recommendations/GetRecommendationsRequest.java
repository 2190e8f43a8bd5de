/*
 * Groups the parameters for a recommendations request. With only a no-args constructor and
 * getters, the int fields default to 0, the flag to false, and the others to null. equals and
 * hashCode compare all six fields.
 */
package com.amazon.shoptv.tvshoppingservice.model.recommendations;

import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;

/*
    Struct to house all parameter used to get recommendations
 */
@Getter
@EqualsAndHashCode
@NoArgsConstructor
public class GetRecommendationsRequest {
  private String widgetGroupId;
  private int maxWidgets;
  private int minRecsPerWidget;
  private int maxRecsPerWidget;
  private boolean getBasicProductOffers;
  private Map<String, String> contextMetaData;
}
