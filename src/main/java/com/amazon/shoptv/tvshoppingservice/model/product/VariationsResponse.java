/*
 * Response pairing a product's variations with their dimensions; both lists are marked @NonNull.
 */
package com.amazon.shoptv.tvshoppingservice.model.product;

import com.amazon.shoptv.tvshoppingservice.TVSSResponse;

import java.util.List;

import lombok.Getter;
import lombok.NonNull;

@Getter
public class VariationsResponse implements TVSSResponse {
  @NonNull
  private List<Variation> variations;

  @NonNull
  private List<VariationDimension> dimensions;
}
