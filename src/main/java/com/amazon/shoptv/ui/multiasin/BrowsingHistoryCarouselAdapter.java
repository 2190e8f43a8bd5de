/*
 * Shows a paginated carousel of browsing-history product cards that the user can remove one at a
 * time. The constructor either seeds the adapter with the items it was handed or asks the base
 * class to load from position 0, and the initial-page hook is overridden to do nothing.
 * createPresenterSelector pairs loading placeholders with a spinner card and products with a mini
 * card whose menu carries a remove action. That action calls the browsing-history service and
 * drops the card from this adapter only when the service answers true.
 */
package com.amazon.shoptv.ui.multiasin;

import android.content.Context;
import android.support.v17.leanback.widget.ClassPresenterSelector;
import android.support.v17.leanback.widget.PresenterSelector;

import com.amazon.shoptv.platform.util.SuccessErrorCallback;
import com.amazon.shoptv.service.WebLabService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSBrowsingHistoryService;
import com.amazon.shoptv.ui.carousel.CardPresenters.LoadingSpinnerCardPresenter;
import com.amazon.shoptv.ui.carousel.CardPresenters.MiniProductCardViewPresenter;
import com.amazon.shoptv.ui.carousel.Cards.CarouselMenuItem;
import com.amazon.shoptv.ui.carousel.Cards.LoadingCarouselItem;
import com.amazon.shoptv.ui.carousel.Cards.MiniProductCarouselItem;
import com.amazon.shoptv.ui.multiasin.adapter.PaginatedCarouselAdapter;
import com.amazon.shoptv.ui.multiasin.dataprovider.BrowsingHistoryDataProvider;

import java.util.List;

public class BrowsingHistoryCarouselAdapter extends PaginatedCarouselAdapter {
    private final TVSSBrowsingHistoryService mTVSSBrowsingHistoryService;
    private final WebLabService mWeblabService;

    public BrowsingHistoryCarouselAdapter(BrowsingHistoryDataProvider dataProvider,
                                          TVSSBrowsingHistoryService tvssBrowsingHistoryService,
                                          WebLabService weblabService,
                                          List<MiniProductCarouselItem> initialItems,
                                          Context context,
                                          boolean enableVideoAutoplay) {
        super(dataProvider, context, enableVideoAutoplay);
        mTVSSBrowsingHistoryService = tvssBrowsingHistoryService;
        mWeblabService = weblabService;

        // A non-null list, even an empty one, is inserted at index 0 and skips the loadMore(0)
        // fetch; only null starts a load.
        if (initialItems != null) {
            addAll(0, initialItems);
        } else {
            loadMore(0);
        }
    }

    @Override
    protected PresenterSelector createPresenterSelector() {
        // Every mini product card shares this one presenter, so each card offers the same remove
        // action, and autoplay is copied from mEnableVideoAutoplay once the selector is
        // registered.
        MiniProductCardViewPresenter miniProductCardViewPresenter = new MiniProductCardViewPresenter(mContext, new RemoveMenuItem());
        ClassPresenterSelector classPresenterSelector = new ClassPresenterSelector();
        classPresenterSelector.addClassPresenter(LoadingCarouselItem.class, new LoadingSpinnerCardPresenter(mContext));
        classPresenterSelector.addClassPresenter(MiniProductCarouselItem.class, miniProductCardViewPresenter);

        setPresenterSelector(classPresenterSelector);
        miniProductCardViewPresenter.setIsVideoAutoPlayEnabled(mEnableVideoAutoplay);
        return classPresenterSelector;
    }

    @Override
    protected void loadInitialPage() {
        // Disable loading initial page
    }

    /**
     * Inner, non-static class, so execute can reach the adapter's service field and its
     * remove(item); the field is read when execute runs, not when the menu item is built.
     */
    private class RemoveMenuItem extends CarouselMenuItem {
        public RemoveMenuItem() {
            super(Action.REMOVE);
        }

        @Override
        public void execute(final MiniProductCarouselItem item) {
            // If the service answers false or calls onError, the card stays in the carousel and
            // nothing is shown to the user.
            SuccessErrorCallback<Boolean> callback = new SuccessErrorCallback<Boolean>() {
                @Override
                public void onSuccess(final Boolean removed) {
                    if (removed) {
                        BrowsingHistoryCarouselAdapter.this.remove(item);
                    }
                }

                @Override
                public void onError(final Exception error) {
                }
            };

            mTVSSBrowsingHistoryService.removeFromBrowsingHistory(item.getAsin(), callback);
        }
    }
}
