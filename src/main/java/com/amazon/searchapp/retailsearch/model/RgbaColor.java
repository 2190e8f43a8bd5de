/*
 * Exposes red, green and blue values as ints, used as a product hue.
 */
package com.amazon.searchapp.retailsearch.model;

public interface RgbaColor {
  int getRed();
  int getGreen();
  int getBlue();
}
