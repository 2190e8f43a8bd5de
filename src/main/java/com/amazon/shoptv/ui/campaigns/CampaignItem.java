/*
 * Product grid item that adds a settable campaign id; Lombok equality compares that id plus
 * everything ProductGridItem compares.
 */
package com.amazon.shoptv.ui.campaigns;

import com.amazon.shoptv.ui.grid.models.ProductGridItem;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class CampaignItem extends ProductGridItem {
  /**
   * Not set by either constructor, so it stays null until setCampaignId is called.
   */
  private String mCampaignId;

  public CampaignItem(String itemId, String title) {
    super(itemId, title);
  }

  public CampaignItem(String itemId, List<ProductGridItem> items) {
    super(itemId, items);
  }
}
