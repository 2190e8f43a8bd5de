/*
 * Holds one product warning: a Type constant, a heading and content text.
 */
package com.amazon.shoptv.tvshoppingservice.model.product;

import lombok.Getter;

@Getter
public class Warning {
  public enum Type {
    PROP65, CHOKING_HAZARD, OTHER, UNKNOWN
  }

  private Type type;
  private String heading;
  private String content;
}
