/*
 * Campaign card carrying a video URL and a video type, both fixed at construction. Every instance
 * is marked Type.VIDEO_CARD after the parent constructor runs, overriding any type that
 * constructor set.
 */
package com.amazon.shoptv.ui.campaigns;

import com.amazon.shoptv.ui.grid.models.ProductGridItem;

import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@EqualsAndHashCode(callSuper = true)
@Getter
public class VideoCampaignItem extends CampaignItem {
  private final String mVideoUrl;
  private final String mVideoType;

  public VideoCampaignItem(String itemId, String videoUrl, String videoType) {
    // Passes a new empty list, so each card gets its own product list, never a shared one.
    this(itemId, videoUrl, videoType, new ArrayList<>());
  }

  public VideoCampaignItem(String itemId, String videoUrl, String videoType,
      List<ProductGridItem> items) {
    super(itemId, items);
    mVideoUrl = videoUrl;
    setType(Type.VIDEO_CARD);
    mVideoType = videoType;
  }
}
