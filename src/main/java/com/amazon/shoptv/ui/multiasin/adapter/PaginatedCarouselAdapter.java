/*
 * Carousel adapter that appends product cards page by page from a PagedDataProvider, showing a
 * loading spinner card while a page is in flight. On construction it resets the provider, installs
 * presenters for spinner and product cards, and requests page 0. Each later loadMore call asks the
 * provider whether another page exists before loading. When the page arrives, its items are
 * appended at the end.
 */
package com.amazon.shoptv.ui.multiasin.adapter;

import android.content.Context;
import android.support.v17.leanback.widget.ClassPresenterSelector;
import android.support.v17.leanback.widget.PresenterSelector;

import com.amazon.shoptv.R;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.ui.carousel.CardPresenters.LoadingSpinnerCardPresenter;
import com.amazon.shoptv.ui.carousel.CardPresenters.MiniProductCardViewPresenter;
import com.amazon.shoptv.ui.carousel.Cards.LoadingCarouselItem;
import com.amazon.shoptv.ui.carousel.Cards.MiniProductCarouselItem;
import com.amazon.shoptv.ui.carousel.ScrollingLoadAdapter;
import com.amazon.shoptv.ui.multiasin.dataprovider.PagedDataProvider;

import java.util.List;

/**
 * An Adapter used for any carousel which loads items as pages from a PagedDataProvider
 */
public class PaginatedCarouselAdapter extends ScrollingLoadAdapter {
    protected final PagedDataProvider mPagedDataProvider;
    protected final Context mContext;
    protected final boolean mEnableVideoAutoplay;

    public PaginatedCarouselAdapter(PagedDataProvider pagedDataProvider,
                                    Context context,
                                    boolean enableVideoAutoplay) {
        mPagedDataProvider = pagedDataProvider;
        mContext = context;
        mEnableVideoAutoplay = enableVideoAutoplay;
        // Reset must come before the first load, because the providers' hasNextPage reports false
        // until resetState runs, and loadMore would otherwise return at once.
        mPagedDataProvider.resetState();
        // Presenters are installed before loading so that the spinner card added by loadMore
        // already has a presenter.
        setPresenterSelector(createPresenterSelector());
        loadInitialPage();
    }

    @Override
    public void loadMore(int pageNumber) {
        // When paging is over, this returns before adding a spinner, so no spinner is left behind.
        if (!mPagedDataProvider.hasNextPage()) {
            //No more pages--return
            return;
        }
        addLoadingSpinner();
        mPagedDataProvider.loadPage(pageNumber, new Callback<List<MiniProductCarouselItem>>() {
            @Override
            public void onSuccess(List<MiniProductCarouselItem> result) {
                // Every outcome removes the spinner first, which keeps exactly one spinner per
                // request and places new items after it is gone.
                removeLoadingSpinner();
                if (result == null || result.isEmpty()) {
                    return;
                }
                // Appends at the current end of the list, so earlier pages keep their positions.
                addAll(size(), result);
            }

            @Override
            public void onError(Exception exception) {
                removeLoadingSpinner();
            }

            @Override
            public void onCancel() {
                removeLoadingSpinner();
            }
        });
    }

    /**
     * Maps each item class to its presenter, so LoadingCarouselItem draws a spinner and
     * MiniProductCarouselItem draws a product card; subclasses may override this to add more card
     * types.
     */
    protected PresenterSelector createPresenterSelector() {
        MiniProductCardViewPresenter itemPresenter = new MiniProductCardViewPresenter(mContext);
        ClassPresenterSelector presenterSelector = new ClassPresenterSelector();
        LoadingSpinnerCardPresenter loadingSpinnerCardPresenter = new LoadingSpinnerCardPresenter(mContext);

        presenterSelector.addClassPresenter(LoadingCarouselItem.class, loadingSpinnerCardPresenter);
        presenterSelector.addClassPresenter(MiniProductCarouselItem.class, itemPresenter);

        itemPresenter.setIsVideoAutoPlayEnabled(mEnableVideoAutoplay);
        int miniProductCardInsetSize =
                mContext.getResources().getDimensionPixelSize(R.dimen.p6);
        itemPresenter.setVideoAutoPlayHeroCardTopPadding(miniProductCardInsetSize);
        itemPresenter.setEnableLightningDeals(true);
        return presenterSelector;
    }

    protected void loadInitialPage() {
        // The first page is number 0.
        loadMore(0);
    }
}
