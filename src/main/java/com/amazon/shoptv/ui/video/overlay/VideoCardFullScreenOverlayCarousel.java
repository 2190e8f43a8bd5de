package com.amazon.shoptv.ui.video.overlay;

import android.os.Bundle;
import android.support.v17.leanback.widget.ArrayObjectAdapter;
import android.support.v17.leanback.widget.PresenterSelector;
import android.support.v17.leanback.widget.Row;
import android.support.v17.leanback.widget.SinglePresenterSelector;

import com.amazon.shoptv.dagger2.DaggerActivityComponentProvider;
import com.amazon.shoptv.platform.metrics.MetricsUtil;
import com.amazon.shoptv.ui.amazonlive.AbstractFullScreenVideoOverlayCarousel;
import com.amazon.shoptv.ui.video.VideoPlaybackControllerListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Fragment that Extends {@link AbstractFullScreenVideoOverlayCarousel} class and implements {@link VideoPlaybackControllerListener}.
 * It is used to create a grid-style carousel to display products associated with
 * a video in the full screen overlay view
 */
public class VideoCardFullScreenOverlayCarousel extends AbstractFullScreenVideoOverlayCarousel implements VideoPlaybackControllerListener {
    private List<String> mAsins;
    private String mVideoName;

    /**
     * Factory method to create the Video Card Carousel Fragment
     * @param videoName name of the video shown with the Carousel
     * @param asins Products asins to display on the carousel
     * @return VideoCardFullScreenOverlayCarousel object instance of this class for the given input param
     */
    public static VideoCardFullScreenOverlayCarousel newInstance(String videoName, List<String> asins) {
        // Blank names and null or empty lists are left out of the arguments, so onCreate reads
        // them back as null and no products row is added.
        VideoCardFullScreenOverlayCarousel carousel = new VideoCardFullScreenOverlayCarousel();
        Bundle args = new Bundle();
        if (StringUtils.isNotBlank(videoName)) {
            args.putString("video_name", videoName);
        }
        if (asins != null && !asins.isEmpty()) {
            // putStringArrayList needs an ArrayList, so the list is copied; later changes to the
            // caller's list do not reach the fragment.
            args.putStringArrayList("products", new ArrayList(asins));
        }
        carousel.setArguments(args);
        return carousel;
    }

    @Override
    public String getGridIdentifier() {
        // Joins "FullVideoFTV" and the video name with "_" to build the metrics id. mVideoName
        // stays null until onCreate has read the arguments.
        return MetricsUtil.removePrefixFromMetricSuffix("_", com.amazon.shoptv.util.StringUtils.concatenateWithSeparator("_",
                "FullVideoFTV",
                mVideoName));
    }

    @Override
    public String getGridRowIdentifier(Row row) {
        // Only the products row gets a metrics id; any other row reports null.
        return (row instanceof VideoCardProductsListRow)
                ? "products"
                : null;
    }

    @Override
    public void injectCarouselFragment(DaggerActivityComponentProvider daggerActivityComponentProvider) {
        daggerActivityComponentProvider.getActivityDaggerComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.getArguments();
        if (args != null) {
            // Both fields stay null when the factory left the value out of the arguments.
            mAsins = args.getStringArrayList("products");
            mVideoName = args.getString("video_name");
        }
    }

    /**
     * Implemented method from {@link VideoPlaybackControllerListener} interface,
     * called when the PlayBackControl gets displayed
     *
     * The method selects the first row
     */
    @Override
    public void onControllerShown() {
        setSelectedPosition(0);
    }

    /**
     * Implemented method from {@link VideoPlaybackControllerListener} interface,
     * called when the PlayBackControl gets concealed
     *
     * The method selects the second row
     */
    @Override
    public void onControllerHidden() {
        setSelectedPosition(1);
    }

    @Override
    public ArrayObjectAdapter createListRowsAdapter() {
        ArrayObjectAdapter adapter = super.createListRowsAdapter();
        if (mAsins != null && !mAsins.isEmpty()) {
            // Row id 2 is the id VideoCardListRowPresenter checks before it styles and loads a
            // row, so both places must change together. With no ASINs the products row is never
            // added.
            adapter.add(new VideoCardProductsListRow(2L, mProductsAdapter, mAsins));
        }
        return adapter;
    }

    @Override
    public PresenterSelector getListRowsPresenterSelector() {
        // Every row shares one presenter, which gets the services set by the members injector.
        // Calling this before injection passes those fields unset.
        return new SinglePresenterSelector(new VideoCardListRowPresenter(
                mProductCarouselItemWidth,
                this,
                mProductService,
                mSimilarItemsService,
                mTVSSBasicProductsService,
                mErrorLogger));
    }
}
