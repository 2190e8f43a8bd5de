/*
 * Holds the values DetailActivity takes from its launch intent: ASIN, ref marker, affiliate ID,
 * web app name, promo code, a terms-and-conditions flag, and broadcast and channel IDs. The
 * @Inject no-arg constructor leaves the strings null and the flag false until an
 * updateWithIntentParams overload runs. Lombok @Getter generates a read method for each field.
 */
package com.amazon.shoptv.ui.dp;

import javax.inject.Inject;

import lombok.Getter;

/**
 * Holds the detail page's intent parameters. Whenever intent params are needed in detail
 * activity, should ask this class.
 */
public class DetailPageIntentParams {

  @Getter private String mAsin;
  @Getter private String mRefMarker;
  @Getter private String mAffiliateID;
  @Getter private String mWebAppName;
  @Getter private String mPromoCode;
  /**
   * Stored as a boolean parsed from the string passed to updateWithIntentParams.
   */
  @Getter private boolean mTermsAndConditions;
  @Getter private String mBroadcastID;
  @Getter private String mChannelID;

  @Inject
  public DetailPageIntentParams() {}

  /**
   * Six-argument form that passes null for broadcast and channel IDs. Calling it after the
   * eight-argument form therefore clears both IDs.
   */
  public void updateWithIntentParams(
      String ASIN,
      String refMarker,
      String affiliateID,
      String webAppName,
      String promoCode,
      String termsAndConditions) {
    updateWithIntentParams(
        ASIN, refMarker, affiliateID, webAppName, promoCode, termsAndConditions, null, null);
  }

  public void updateWithIntentParams(
      String ASIN,
      String refMarker,
      String affiliateID,
      String webAppName,
      String promoCode,
      String termsAndConditions,
      String broadcastId,
      String channelId) {
    // Every field is overwritten on each call, so nothing from an earlier call survives.
    mAsin = ASIN;
    mRefMarker = refMarker;
    mAffiliateID = affiliateID;
    mWebAppName = webAppName;
    mPromoCode = promoCode;
    // Boolean.parseBoolean returns true only for "true" in any letter case; null, "yes" and "1"
    // all give false.
    mTermsAndConditions = Boolean.parseBoolean(termsAndConditions);
    mBroadcastID = broadcastId;
    mChannelID = channelId;
  }
}
