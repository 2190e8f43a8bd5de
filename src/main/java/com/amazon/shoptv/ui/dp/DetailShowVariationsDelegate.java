/*
 * Declares three callbacks for handling product variations and their twister.
 */
package com.amazon.shoptv.ui.dp;

public interface DetailShowVariationsDelegate {

  void dismissVariationsTwisterOnUp();

  void loadProductVariation(String asin);

  void checkAndLoadVariationsTwister();
}
