package com.amazon.shoptv.tvshoppingservice.model.product;

import lombok.Getter;

/*
    Stores a label and its value
 */
@Getter
public class VariationLabel {
  /**
   * Only getters are generated here; there is no equals or hashCode.
   */
  private String label;
  private String value;
}
