/*
 * Describes one variation dimension: its display string, key, values and swatch image URLs, each
 * field marked @NonNull.
 */
package com.amazon.shoptv.tvshoppingservice.model.product;

import java.util.List;

import lombok.Getter;
import lombok.NonNull;

@Getter
public class VariationDimension {
  @NonNull
  private String displayString;
  @NonNull
  private String dimensionKey;
  @NonNull
  private List<String> values;
  @NonNull
  private List<String> swatchImageUrls;
}
