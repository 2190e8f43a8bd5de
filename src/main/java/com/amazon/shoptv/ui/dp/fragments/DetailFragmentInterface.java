package com.amazon.shoptv.ui.dp.fragments;

import com.amazon.shoptv.ui.dp.components.DetailSectionActions;

/**
 * Contract between the detail page and its sections: focus navigation inside a section, viewport
 * enter and leave events, variation reloads, and callback deregistration.
 */
public interface DetailFragmentInterface {

    /**
     * Sets the actions the section uses to interact with the current displayed section.
     */
    void setSectionAction(DetailSectionActions detailSectionActions);

    /**
     * Whether the section has more navigable views.
     */
    boolean hasMoreNavigableViews(int count);

    /**
     * Moves to a navigable view inside the section.
     */
    void goToNavigableView(int count);

    /**
     * This mean that this section starts to be the current shown section in the viewport.
     */
    void onBecomeCurrentSection();

    /**
     * This mean that this section is being out of the current shown section in the viewport
     */
    void onLeavingCurrentSection();

    /**
     * Called when the product variation reloads, so the views inside this section can be reloaded.
     */
    void onProductVariationReload();

    /**
     * Stops delivery promise updates for this section.
     */
    void deregisterDeliveryPromiseCallback();

    /**
     * Stops product updates for this section.
     */
    void deregisterProductCallback();

    /**
     * End of the page animation.
     */
    void onPageAnimationComplete();
}
