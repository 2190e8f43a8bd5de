package com.amazon.shoptv.ui.campaigns;

import com.amazon.shoptv.ui.grid.models.ProductGridItem;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * The four lists are null until set. Equality and hash cover them together with every inherited
 * field.
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class ChannelCampaignItem extends VideoCampaignItem {
  /**
   * List of video URLs.
   */
  private List<String> mVideoUrls;
  /**
   * List of video thumbnails.
   */
  private List<String> mVideoThumbnails;
  /**
   * List of video titles.
   */
  private List<String> mVideoTitles;
  /**
   * List of row titles.
   */
  private List<String> mRowTitles;

  /**
   * Constructor for a campaign video card.
   *
   * @param itemId item identifier
   * @param staticVideoUrl URL of the video
   * @param items the list of products in the campaign
   */
  public ChannelCampaignItem(String itemId, String staticVideoUrl, List<ProductGridItem> items) {
    // The video type is always the literal "campaign". The static URL becomes the inherited
    // mVideoUrl, which has no setter.
    super(itemId, staticVideoUrl, "campaign", items);
    setType(Type.VIDEO_CARD);
  }
}
