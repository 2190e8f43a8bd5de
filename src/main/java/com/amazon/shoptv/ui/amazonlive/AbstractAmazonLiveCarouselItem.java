/*
 * Holds a carousel card's deal-reveal time and texts, percent off and item type, plus an
 * activation flag kept as LiveData. Only the protected MutableLiveData is written. The public
 * LiveData is an identity map of it, so observers see the same values but cannot set them.
 * setActivated posts the flag and also pushes it to mCardView when that is non-null.
 */
package com.amazon.shoptv.ui.amazonlive;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;

import com.amazon.shoptv.ui.carousel.Cards.ImageCarouselItem;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

@EqualsAndHashCode(callSuper = true)
public abstract class AbstractAmazonLiveCarouselItem extends ImageCarouselItem {
    protected MutableLiveData<Boolean> _mIsActivated = new MutableLiveData<>();
    @Getter
    public LiveData<Boolean> mIsActivated =
            Transformations.map(
                    _mIsActivated,
                    input -> input
            );
    @Getter
    private AmazonLiveImageCardView mCardView;
    @Getter
    protected long mDealRevealTime;
    @Getter
    @NonNull
    protected String mDealRevealText;
    @Getter
    @NonNull
    protected String mDealRevealSubtext;
    @NonNull
    @Getter
    protected String mCarouselItemType;
    @Getter
    protected int mPercentOff;

    public AbstractAmazonLiveCarouselItem(String id, String buttonId) {
        super(id, buttonId);
    }

    public AbstractAmazonLiveCarouselItem(String id, String buttonId, long dealRevealTime, String dealRevealText, String dealRevealSubtext, int percentOff, String carouselItemType) {
        super(id, buttonId);
        this.mDealRevealTime = dealRevealTime;
        this.mDealRevealText = dealRevealText;
        this.mDealRevealSubtext = dealRevealSubtext;
        this.mPercentOff = percentOff;
        this.mCarouselItemType = carouselItemType;
        // Starts the flag at false; postValue delivers it later on the main thread, so a read
        // right after construction can still see null.
        this._mIsActivated.postValue(false);
    }

    /**
     * A current time equal to the reveal time counts as revealed: reveal 1000 and current 1000
     * gives true.
     */
    boolean isDealRevealed(long currentTime) {
        return mDealRevealTime <= currentTime;
    }

    /**
     * A reveal time of 0, or a null or whitespace-only text, makes this false.
     */
    boolean isDealReveal() {
        return mDealRevealTime > 0 && StringUtils.isNotBlank(mDealRevealText) && StringUtils.isNotBlank(mDealRevealSubtext);
    }

    public void setActivated(boolean active) {
        _mIsActivated.postValue(active);
        if(mCardView != null) {
            mCardView.setActivated(active);
        }
    }

    /**
     * Null, as before the first posted value arrives, is treated as false.
     */
    public boolean isActivated() {
        return mIsActivated.getValue() != null && mIsActivated.getValue().booleanValue();
    }

    public LiveData<Boolean> getIsActivatedLiveData() {
        return mIsActivated;
    }
}
