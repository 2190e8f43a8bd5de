package com.amazon.shoptv.ui.quicksim;

import com.amazon.shoptv.ui.carousel.Cards.MultiImageCarouselItem;

/**
 * Quick Sim Item Click Listener is to notify when user clicks on a quick sim enhanced carousel item.
 */
public interface QuickSimItemClickListener {

    /**
     * This method is invoked when any of the Quick Sim items is clicked.
     * @param multiImageCarouselItem : this gives the item that user has clicked on.
     */
    void onItemClicked(final MultiImageCarouselItem multiImageCarouselItem);
}
