/*
 * Exposes brand, price, hue, source and cropped image URLs, and crop size and position as ints.
 */
package com.amazon.searchapp.retailsearch.model;

public interface AirstreamProduct {
  String getBrand();
  RgbaColor getPrimaryHue();
  String getCroppedImageUrl();
  String getPrice();
  String getSourceImageUrl();
  boolean getSaved();
  int getSourceImageHeight();
  int getCropWidth();
  boolean getShouldCrop();
  int getCropHeight();
  int getSourceImageWidth();
  int getHorizontalCropPosition();
  int getVerticalCropPosition();

  /**
   * The only mutator in this type, it changes the flag that getSaved returns.
   */
  void setSaved(boolean saved);
}
