package com.amazon.shoptv.ui.amazonlive;

import android.support.v17.leanback.widget.ArrayObjectAdapter;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.support.v17.leanback.widget.ListRow;
import android.support.v17.leanback.widget.ListRowPresenter;
import android.support.v17.leanback.widget.Row;
import android.support.v17.leanback.widget.RowPresenter;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.amazon.shoptv.R;
import com.amazon.shoptv.model.Treatment;
import com.amazon.shoptv.model.WebLab;
import com.amazon.shoptv.platform.util.SuccessErrorCallback;
import com.amazon.shoptv.tvshoppingservice.model.amazonlive.BroadcastStatus;
import com.amazon.shoptv.tvshoppingservice.service.TVSSAmazonLiveService;
import com.amazon.shoptv.ui.amazonlive.models.AmazonLiveBroadcastModel;
import com.amazon.shoptv.ui.carousel.rowPresenters.AbstractListRowPresenter;
import com.amazon.shoptv.util.DrawableBackgroundUtils;
import com.amazon.shoptv.util.ImageUrlFormat;
import com.amazon.shoptv.util.ViewUtils;
import com.amazon.shoptv.util.WeblabHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * List Row Presenter for the Amazon Live Landing Page
 */
public class AmazonLiveBroadcastsListRowPresenter extends AbstractListRowPresenter {
    /**
     * Presenter for the live and completed rows of the Amazon Live landing page. Each bound row
     * starts hidden and fetches its own broadcasts. It is faded in once items arrive, or removed
     * from the grid if none arrive or the call fails.
     */
    private static final String TAG = AmazonLiveBroadcastsListRowPresenter.class.getCanonicalName();

    private AmazonLiveBroadcastsOverlayCarousel mCarousel;
    private TVSSAmazonLiveService mTVSSAmazonLiveService;
    private int mProductCarouselItemHeight;
    private final WeblabHelper mWeblabHelper;
    private final Map<HorizontalGridView, RecyclerView.OnScrollListener> mScrollListeners = new WeakHashMap<>();

    public AmazonLiveBroadcastsListRowPresenter(int productCarouselItemHeight,
                                                AmazonLiveBroadcastsOverlayCarousel carousel,
                                                TVSSAmazonLiveService mTVSSAmazonLiveService,
                                                WeblabHelper weblabHelper) {
        super(2, carousel, carousel.getActivity());

        this.mCarousel = carousel;
        this.mProductCarouselItemHeight = productCarouselItemHeight;
        this.mTVSSAmazonLiveService = mTVSSAmazonLiveService;
        mWeblabHelper = weblabHelper;

        setSelectEffectEnabled(false);
        enableChildRoundedCorners(true);
    }

    // Triggered when the row view is attached to the window.
    @Override
    protected void onRowViewAttachedToWindow(RowPresenter.ViewHolder holder) {
        super.onRowViewAttachedToWindow(holder);

        // Every row this presenter receives must be an AmazonLiveBroadcastsListRow, or this cast
        // throws ClassCastException.
        AmazonLiveBroadcastsListRow row = (AmazonLiveBroadcastsListRow) holder.getRow();

        // Selects the live row when its view is attached.
        if(row.getId() == AmazonLiveBroadcastsOverlayCarousel.AMAZON_LIVE_LANDING_PAGE_LIVE_ROW_ID) {
            mCarousel.selectRowSmooth(row);
        }
    }

    // Tells whether a row is an Amazon Live Landing page row.
    private boolean isAmazonLiveLandingPageRow(Row row) {
        return (row.getId() == AmazonLiveBroadcastsOverlayCarousel.AMAZON_LIVE_LANDING_PAGE_LIVE_ROW_ID
                || row.getId() == AmazonLiveBroadcastsOverlayCarousel.AMAZON_LIVE_LANDING_PAGE_COMPLETED_ROW_ID
                || row.getId() == AmazonLiveBroadcastsOverlayCarousel.AMAZON_LIVE_LANDING_PAGE_UPCOMING_ROW_ID);
    }

    // Show or hide the row header and row content based on selection and whether the row is above
    // of the selected row.
    @Override
    protected void onRowViewSelected(RowPresenter.ViewHolder holder, boolean selected) {
        // Only the three landing page row ids get the show and hide handling; other rows go
        // straight to the superclass.
        if(holder.getRow() != null) {
            boolean isAmazonLiveRow = isAmazonLiveLandingPageRow(holder.getRow());
            if(isAmazonLiveRow) {
                if (selected == true) {
                    ViewUtils.showView(holder.getHeaderViewHolder().view, AmazonLiveBroadcastsOverlayCarousel.FADE_IN_ROW_CONTENT_ANIMATION_DURATION_IN_MS, 0, false);
                    ViewUtils.showView(holder.view, AmazonLiveBroadcastsOverlayCarousel.FADE_IN_ROW_CONTENT_ANIMATION_DURATION_IN_MS, 0, false);
                } else {
                    if(mCarousel != null && mCarousel.getAdapter() != null ) {
                        // ArrayObjectAdapter.indexOf returns -1 for a row no longer in the
                        // adapter, so a removed row counts as above the selection.
                        boolean isRowAboveOfTheSelectedRow =
                                (((ArrayObjectAdapter)mCarousel.getAdapter()).indexOf(holder.getRow())
                                        < mCarousel.getSelectedRowIndex());

                        // Rows below the selection keep their visibility. Only rows scrolled past
                        // upward fade out, over 200 ms with no delay.
                        if(isRowAboveOfTheSelectedRow) {
                            ViewUtils.hideView(holder.getHeaderViewHolder().view,
                                    AmazonLiveBroadcastsOverlayCarousel.FADE_OUT_ROW_CONTENT_ANIMATION_DELAY_IN_MS,
                                    AmazonLiveBroadcastsOverlayCarousel.FADE_OUT_ROW_CONTENT_ANIMATION_DURATION_IN_MS,
                                    0, false);
                            ViewUtils.hideView(holder.view,
                                    AmazonLiveBroadcastsOverlayCarousel.FADE_OUT_ROW_CONTENT_ANIMATION_DELAY_IN_MS,
                                    AmazonLiveBroadcastsOverlayCarousel.FADE_OUT_ROW_CONTENT_ANIMATION_DURATION_IN_MS,
                                    0, false);
                        }
                    }
                }
            }
        }

        // Runs after the visibility changes, for every row, including rows without the landing
        // page ids.
        super.onRowViewSelected(holder, selected);
    }

    /**
     * Bind the current ViewHolder to fetch broadcasts for each row with its own broadcast status
     * for the Amazon Live landing page.
     *
     * @param vh: View Holder of this presenter
     * @param object: the row object
     */
    @Override
    protected void onBindRowViewHolder(RowPresenter.ViewHolder vh, Object object) {
        super.onBindRowViewHolder(vh, object);

        ListRow row = (ListRow)object;

        if(isAmazonLiveLandingPageRow(row)) {
            final AmazonLiveBroadcastsListRowPresenter.ViewHolder listRowVH = (AmazonLiveBroadcastsListRowPresenter.ViewHolder)vh;
            // The parent of the row view is hidden and faded as a whole, so the row takes no space
            // while its data loads.
            final View rowContainerView = (View)listRowVH.view.getParent();

            HorizontalGridView horizontalGridView = listRowVH.getGridView();
            // Cards are taller than product cards; the product is truncated to an int. For
            // example, an item height of 200 gives a row height of 270.
            horizontalGridView.setRowHeight((int)(mProductCarouselItemHeight * 1.35));
            horizontalGridView.setHorizontalMargin(mCarousel.getResources().getDimensionPixelOffset(R.dimen.amazon_live_landing_page_carousel_item_spacing));

            // Header and row stay GONE until the callback either fades them in or removes the row.
            // An empty or failed row is therefore never shown.
            vh.getHeaderViewHolder().view.setVisibility(View.GONE);
            rowContainerView.setVisibility(View.GONE);

            final AmazonLiveBroadcastsListRow amazonLiveBroadcastsListRow = (AmazonLiveBroadcastsListRow) row;

            // Record farthest broadcast item selected in the row as a metric.
            //
            // Record this when scrolling so that it can get updated in case the user scrolls to
            // a different item after she selected a farthest one.
            RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // The selected position is read on every scroll event, not only when scrolling
                    // ends, so the last position reached is the one recorded.
                    int farthestBroadcastItemSelectedPosition = ((HorizontalGridView) recyclerView).getSelectedPosition();
                    recordFarthestItemSelectedInRowMetric(amazonLiveBroadcastsListRow,
                            farthestBroadcastItemSelectedPosition);
                }
            };
            RecyclerView.OnScrollListener previousScrollListener = mScrollListeners.put(horizontalGridView, scrollListener);
            if (previousScrollListener != null) {
                horizontalGridView.removeOnScrollListener(previousScrollListener);
            }
            horizontalGridView.addOnScrollListener(scrollListener);

            final BroadcastStatus status = amazonLiveBroadcastsListRow.getStatus();

            // Invoke the V2 or the legacy GetBroadcastsForStatus service call depending on the
            // weblab treatment.
            //
            // Objective: Fetch corresponding broadcast data for each row with its broadcast status
            // in order to display them on Amazon Live landing page. Upon completion of this call,
            // go through each individual broadcast and use its slate thumbnail, if present.
            //
            // Populate carousel item with each broadcast and that broadcast's thumbnail url, and
            // store the essential data in AmazonLiveBroadcastModel.
            //
            if (mWeblabHelper.getTreatment(WebLab.TVSS_AMAZON_LIVE_V2_API_INVOKE) == Treatment.T1) {
                // The V2 call expects PAST where the legacy call uses COMPLETED. Every other
                // status is passed unchanged.
                BroadcastStatus mappedStatus = status;
                if (status.equals(BroadcastStatus.COMPLETED)) {
                    mappedStatus = BroadcastStatus.PAST;
                }
                // The callback is built with the original status, so both calls hand COMPLETED
                // to the callback.
                mTVSSAmazonLiveService.getBroadcastsForStatusV2(mappedStatus,
                        createCallBack(status, amazonLiveBroadcastsListRow, vh, rowContainerView));
            }
            else {
                // Legacy call with the fixed offset of 200 and start index 0 from the carousel.
                mTVSSAmazonLiveService.getBroadcastsForStatus(status,
                        AmazonLiveBroadcastsOverlayCarousel.AMAZON_LIVE_GET_BROADCASTS_SERVICE_API_DEFAULT_OFFSET,
                        AmazonLiveBroadcastsOverlayCarousel.AMAZON_LIVE_GET_BROADCASTS_SERVICE_API_DEFAULT_START_INDEX,
                        null,
                        createCallBack(status, amazonLiveBroadcastsListRow, vh, rowContainerView));

            }
        }
    }

    /**
     * Builds the handler for one row's fetch. It keeps the row, its view holder and its container
     * so the result can be applied to that row only.
     */
    private SuccessErrorCallback<List<AmazonLiveBroadcastModel>> createCallBack(final BroadcastStatus status, final AmazonLiveBroadcastsListRow amazonLiveBroadcastsListRow, final RowPresenter.ViewHolder listRowVH, final View rowContainerView) {
        return new SuccessErrorCallback<List<AmazonLiveBroadcastModel>>() {
            @Override
            public void onSuccess(List<AmazonLiveBroadcastModel> broadcastModelList) {
                List<AmazonLiveBroadcastCarouselItem> amazonLiveBroadcastCarouselItemList = new ArrayList<>();

                // For completed broadcasts, only take at most the first
                // MAX_TOTAL_COMPLETED_BROADCASTS of them.
                List<AmazonLiveBroadcastModel> returnedBroadcastModelList = broadcastModelList;
                if (BroadcastStatus.COMPLETED.equals(status)){
                    // End index is min(MAX_TOTAL_COMPLETED_BROADCASTS, size). For example, 60
                    // results give 48 items and 10 results give all 10. subList is a view of the
                    // response list, not a copy.
                    int endOfReturnedBroadcastList = AmazonLiveBroadcastsOverlayCarousel.MAX_TOTAL_COMPLETED_BROADCASTS >= broadcastModelList.size() ?
                            broadcastModelList.size() : AmazonLiveBroadcastsOverlayCarousel.MAX_TOTAL_COMPLETED_BROADCASTS;

                    returnedBroadcastModelList = broadcastModelList.subList(AmazonLiveBroadcastsOverlayCarousel.AMAZON_LIVE_GET_BROADCASTS_SERVICE_API_DEFAULT_START_INDEX, endOfReturnedBroadcastList);
                }

                // Go through each broadcast in response and build a carousel item from its
                // essential data, including its slate thumbnail url.
                for (AmazonLiveBroadcastModel broadcastModel : returnedBroadcastModelList) {
                    String amazonLiveBroadcastCarouselItemImageUrl;

                    // Make sure this broadcastModel has slate thumbnail url and the carousel has an
                    // activity context, otherwise, don't bother appending image processing parameters.
                    if (broadcastModel.getSlateImageUrl() != null && mCarousel.getActivity() != null) {
                        amazonLiveBroadcastCarouselItemImageUrl = ImageUrlFormat.AMAZON_LIVE_LANDING_PAGE_BROADCAST_THUMBNAIL.process(mCarousel.getActivity(),
                                broadcastModel.getSlateImageUrl(),
                                true);
                    } else {
                        amazonLiveBroadcastCarouselItemImageUrl = broadcastModel.getSlateImageUrl();
                    }

                    AmazonLiveBroadcastCarouselItem cardItem =
                            new AmazonLiveBroadcastCarouselItem(broadcastModel.getUrl(),
                                    amazonLiveBroadcastCarouselItemImageUrl, broadcastModel);

                    // If broadcast item slate thumbnail url is not found, set background
                    // gradient default placeholder on carousel item.
                    if (amazonLiveBroadcastCarouselItemImageUrl == null) {
                        cardItem.setBackground(DrawableBackgroundUtils.getGradientDrawableBackground());
                    }

                    amazonLiveBroadcastCarouselItemList.add(cardItem);
                }

                // Remove corresponding row that doesn't have any broadcast with that status.
                if (amazonLiveBroadcastCarouselItemList.isEmpty()) {
                    // The row removes itself from the adapter of rows it was built with. No
                    // fade-in runs, so it never becomes visible.
                    amazonLiveBroadcastsListRow.getListRowAdapter().remove(amazonLiveBroadcastsListRow);
                } else {
                    ((ArrayObjectAdapter) amazonLiveBroadcastsListRow.getAdapter())
                            .addAll(AmazonLiveBroadcastsOverlayCarousel.AMAZON_LIVE_GET_BROADCASTS_SERVICE_API_DEFAULT_START_INDEX,
                                    amazonLiveBroadcastCarouselItemList);

                    // Fade in row header and content.
                    ViewUtils.fadeInView(listRowVH.getHeaderViewHolder().view,
                            AmazonLiveBroadcastsOverlayCarousel.FADE_IN_ROW_CONTENT_ANIMATION_DURATION_IN_MS,
                            AmazonLiveBroadcastsOverlayCarousel.FADE_IN_ROW_CONTENT_ANIMATION_DELAY_IN_MS);
                    ViewUtils.fadeInView(rowContainerView,
                            AmazonLiveBroadcastsOverlayCarousel.FADE_IN_ROW_CONTENT_ANIMATION_DURATION_IN_MS,
                            AmazonLiveBroadcastsOverlayCarousel.FADE_IN_ROW_CONTENT_ANIMATION_DELAY_IN_MS);
                }
            }

            @Override
            public void onError(Exception ex) {
                Log.e(TAG, "createCallBack OnError");

                // Remove corresponding row that encountered service error.
                amazonLiveBroadcastsListRow.getListRowAdapter().remove(amazonLiveBroadcastsListRow);
            }
        };
    }
}
