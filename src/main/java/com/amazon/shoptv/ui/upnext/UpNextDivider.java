/*
 * Subclass of ImageCarouselItem with no members, giving divider entries a distinct type for
 * UpNextDividerPresenter.
 */
package com.amazon.shoptv.ui.upnext;

import com.amazon.shoptv.ui.carousel.Cards.ImageCarouselItem;

public class UpNextDivider extends ImageCarouselItem {
}
