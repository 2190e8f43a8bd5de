/*
 * Models the buttons shown with an Amazon Live broadcast as carousel items. The abstract base
 * holds a drawable id, a button type and a pressed flag, and three nested subclasses decide what a
 * click and setActivate do. Only the full-screen button reacts to clicks: it flips its flag, asks
 * the controller to toggle full screen with the new state and marks its view activated to match.
 * The follow button only mirrors setActivate onto its view, and the empty button ignores both
 * calls.
 */
package com.amazon.shoptv.ui.amazonlive;

import android.support.v17.leanback.widget.Presenter;

import com.amazon.shoptv.R;
import com.amazon.shoptv.ui.amazonlive.models.AmazonLiveBroadcastModel;
import com.amazon.shoptv.ui.amazonlive.views.AmazonLiveButtonView;
import com.amazon.shoptv.ui.carousel.Cards.AbstractCarouselItem;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NonNull;

@Getter
@EqualsAndHashCode(callSuper = true)
public abstract class AmazonLiveButton extends AbstractCarouselItem {
    public enum ButtonType {
        FULL_SCREEN, FOLLOW, EMPTY
    }

    private int mButtonImageId;
    @NonNull private ButtonType mButtonType;
    /**
     * Starts false, so the first full-screen click turns full screen on. Because the Lombok
     * equality annotation covers every non-static field, flipping this flag changes the item's
     * equals and hashCode.
     */
    protected boolean mIsPressed = false;

    public AmazonLiveButton(int buttonImageId,
                            ButtonType buttonType) {
        mButtonImageId = buttonImageId;
        mButtonType = buttonType;
    }

    public abstract void buttonClicked(AmazonLiveController amazonLiveController,
                                       Presenter.ViewHolder itemViewHolder,
                                       AmazonLiveBroadcastModel amazonLiveBroadcastModel,
                                       String sourceName);

    /**
     * Reuses the full-screen drawable but carries the EMPTY type and has no behaviour of its own.
     */
    public static class AmazonLiveEmptyButton extends AmazonLiveButton {
        public AmazonLiveEmptyButton() {
            super(R.drawable.amazon_live_button_fullscreen_selector, ButtonType.EMPTY);
        }

        @Override
        public void buttonClicked(AmazonLiveController amazonLiveController, Presenter.ViewHolder itemViewHolder, AmazonLiveBroadcastModel amazonLiveBroadcastModel, String sourceName) {
            // Do nothing
        }

        @Override
        public void setActivate(Presenter.ViewHolder itemViewHolder, boolean isPressed) {
            // Do nothing
        }
    }

    public static class AmazonLiveFollowButton extends AmazonLiveButton {
        private static final String TAG = AmazonLiveFollowButton.class.getCanonicalName();
        public AmazonLiveFollowButton() {
            super(R.drawable.amazon_live_button_follow_selector, ButtonType.FOLLOW);
        }

        @Override
        public void setActivate(Presenter.ViewHolder itemViewHolder, boolean isPressed) {
            // The view-holder view may not be an AmazonLiveButtonView, so the check skips
            // activation instead of failing the cast.
            if (itemViewHolder.view instanceof AmazonLiveButtonView) {
                ((AmazonLiveButtonView) itemViewHolder.view).setActivated(isPressed);
            }
        }

        @Override
        public void buttonClicked(AmazonLiveController amazonLiveController,
                                  Presenter.ViewHolder itemViewHolder,
                                  AmazonLiveBroadcastModel amazonLiveBroadcastModel,
                                  String sourceName) {
            // DO nothing right now
        }
    }

    public static class AmazonLiveFullScreenButton extends AmazonLiveButton {
        public AmazonLiveFullScreenButton() {
            super(R.drawable.amazon_live_button_fullscreen_selector, ButtonType.FULL_SCREEN);
        }

        @Override
        public void buttonClicked(AmazonLiveController amazonLiveController,
                                  Presenter.ViewHolder itemViewHolder,
                                  AmazonLiveBroadcastModel amazonLiveBroadcastModel,
                                  String sourceName) {
            // Flips the flag before the controller call, so true is passed on the first click and
            // false on the second, and so on.
            mIsPressed = !mIsPressed;

            amazonLiveController.toggleFullScreen(mIsPressed, amazonLiveBroadcastModel, sourceName);

            if (itemViewHolder.view instanceof AmazonLiveButtonView) {
                ((AmazonLiveButtonView) itemViewHolder.view).setActivated(mIsPressed);
            }
        }

        @Override
        public void setActivate(Presenter.ViewHolder itemViewHolder, boolean isPressed) {
            // Do nothing for now.
        }
    }

    /**
     * Lets a presenter set a button's activated look from outside a click; whether the view
     * changes depends on the subclass.
     */
    public abstract void setActivate(Presenter.ViewHolder itemViewHolder, boolean isPressed);
}
