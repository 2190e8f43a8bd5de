/*
 * Carousel item for a broadcast that adds a video URL, the broadcast model and an optional
 * background drawable to the image URL kept by ImageCarouselItem. Equality includes the superclass
 * fields as well as these three.
 */
package com.amazon.shoptv.ui.amazonlive;

import android.graphics.drawable.Drawable;

import com.amazon.shoptv.ui.amazonlive.models.AmazonLiveBroadcastModel;
import com.amazon.shoptv.ui.carousel.Cards.ImageCarouselItem;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@EqualsAndHashCode(callSuper = true)
public class AmazonLiveBroadcastCarouselItem extends ImageCarouselItem {
    @Getter
    private String mVideoUrl;
    @Getter
    private AmazonLiveBroadcastModel mBroadcast;
    private Drawable mBackground;

    public AmazonLiveBroadcastCarouselItem(String videoUrl, String imageUrl, AmazonLiveBroadcastModel broadcast) {
        super(imageUrl);
        mVideoUrl = videoUrl;
        mBroadcast = broadcast;
    }

    /**
     * Returns a new mutated drawable built from the stored one's constant state, so each card can
     * change its copy without affecting the stored drawable or other cards. It returns null when
     * no background is set or the drawable has no constant state.
     */
    public Drawable getBackground() {
        if(mBackground != null && mBackground.getConstantState() != null) {
            return mBackground.getConstantState().newDrawable().mutate();
        }
        return null;
    }

    public void setBackground(Drawable background) {
        mBackground = background;
    }
}
