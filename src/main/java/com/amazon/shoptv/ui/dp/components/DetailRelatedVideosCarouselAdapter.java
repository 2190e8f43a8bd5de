package com.amazon.shoptv.ui.dp.components;

import android.content.Context;
import android.support.v17.leanback.widget.ArrayObjectAdapter;
import android.support.v17.leanback.widget.SinglePresenterSelector;

import com.amazon.shoptv.model.RelatedVideo;
import com.amazon.shoptv.ui.carousel.CardPresenters.DetailRelatedVideoCardViewPresenter;
import com.amazon.shoptv.ui.carousel.Cards.RelatedVideoCarouselItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The horizontal scrollable carousel for similar videos.
 */
public class DetailRelatedVideosCarouselAdapter extends ArrayObjectAdapter {

    private Context mContext;

    /**
     * Constructor: Initializes adapter and creates Cards nested into current Carousel.
     * Uses single presenter, a Presenter that can only render a single type of cardview.
     * @param context to create presenter on, nested element.
     * @param relatedVideos RelatedVideo objects to create CarouselItems for provided elements.
     */
    public DetailRelatedVideosCarouselAdapter(Context context, List<RelatedVideo> relatedVideos) {
        // The context is kept so the presenter can be created with it.
        this.mContext = context;
        final DetailRelatedVideoCardViewPresenter detailRelatedVideoCardViewPresenter =
                new DetailRelatedVideoCardViewPresenter(this.mContext);
        final SinglePresenterSelector singlePresenterSelector = new SinglePresenterSelector(
                detailRelatedVideoCardViewPresenter);

        setPresenterSelector(singlePresenterSelector);

        createListOfCarouselItems(relatedVideos);
    }

    /**
     * Creates a List of Carousel items for the provided RelatedVideo objects.
     * @param relatedVideos RelatedVideo objects to create CarouselItems for.
     */
    public void createListOfCarouselItems(List<RelatedVideo> relatedVideos) {
        // Null or empty input returns before clear(), so the adapter keeps whatever items it
        // already had.
        if (relatedVideos == null || relatedVideos.isEmpty()) {
            return;
        }
        final List<RelatedVideoCarouselItem> itemList = new ArrayList<>();
        for (RelatedVideo relatedVideo : relatedVideos) {
            itemList.add(new RelatedVideoCarouselItem(relatedVideo.getImageUrl(), relatedVideo.getVideoUrl(),
                    relatedVideo.getTitle(), relatedVideo.getAsin()));
        }

        // Existing items are cleared before the new ones are added, so a later call swaps the
        // whole list instead of appending to it.
        clear();
        addAll(0, itemList);
        // Every position from 0 to the new size is reported as changed.
        notifyArrayItemRangeChanged(0, itemList.size());
    }
}
