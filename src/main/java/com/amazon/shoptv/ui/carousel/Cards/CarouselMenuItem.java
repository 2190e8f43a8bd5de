package com.amazon.shoptv.ui.carousel.Cards;

import android.content.Context;

import com.amazon.shoptv.R;

/**
 * This is the base class for actions the user can take on a CarouselItem.
 */

public abstract class CarouselMenuItem {

    /**
     * Carousel Menu Action.
     */
    public enum Action {
        /**
         * Each action carries the string resource for its menu label. A new action needs its own
         * resource id.
         */
        REMOVE(R.string.mini_product_carousel_menu_delete);

        private int mDisplayNameResourceId;

        private Action(int resourceId) {
            mDisplayNameResourceId = resourceId;
        }

        public int getDisplayNameResourceId() {
            return mDisplayNameResourceId;
        }
    }

    private Action mAction;

    /**
     * @param action associated with this item.
     */
    public CarouselMenuItem(Action action) {
        mAction = action;
    }

    /**
     * Resolves the label from resources on every call. A null action fails here, since the
     * constructor accepts it without a check.
     */
    public String getName(Context context) {
        return context.getResources().getString(mAction.getDisplayNameResourceId());
    }

    /**
     * @param item that this action will be executed upon.
     */
    public abstract void execute(MiniProductCarouselItem item);
}
