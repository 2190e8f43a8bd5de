/*
 * Holds one product variation: its asin, price string, badge and list of integer indices.
 */
package com.amazon.shoptv.tvshoppingservice.model.product;

import java.util.List;

import lombok.Getter;

@Getter
public class Variation {
  private String asin;
  private String buyingPrice;
  private Badge badge;
  private List<Integer> variationIndices;
}
