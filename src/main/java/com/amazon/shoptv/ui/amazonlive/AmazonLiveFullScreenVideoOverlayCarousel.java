/*
 * Shows an overlay fragment above a broadcast video with a row of broadcast buttons (follow and/or
 * full screen) and a row of product tiles, plus an empty placeholder row that is put on top in
 * full-screen mode to push those rows toward the bottom of the screen. newInstance packs the
 * broadcast and parallel product-id and ASIN lists into the arguments bundle, and onCreate unpacks
 * them into an ordered map. onViewCreated builds the button adapter, applies the initial
 * full-screen state and sizes the grid from the display metrics. Every grid resize and placeholder
 * insert or removal is posted to the main-looper handler, and each post first cancels whatever
 * that handler still had pending.
 */
package com.amazon.shoptv.ui.amazonlive;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v17.leanback.widget.ArrayObjectAdapter;
import android.support.v17.leanback.widget.ClassPresenterSelector;
import android.support.v17.leanback.widget.ListRow;
import android.support.v17.leanback.widget.ListRowPresenter;
import android.support.v17.leanback.widget.PresenterSelector;
import android.support.v17.leanback.widget.Row;
import android.support.v17.leanback.widget.SinglePresenterSelector;
import android.support.v17.leanback.widget.VerticalGridView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.amazon.shoptv.R;
import com.amazon.shoptv.dagger2.DaggerActivityComponentProvider;
import com.amazon.shoptv.followservice.FollowService;
import com.amazon.shoptv.platform.metrics.NexusActionMetricType;
import com.amazon.shoptv.platform.metrics.NexusMetric;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.ui.amazonlive.models.AmazonLiveBroadcastModel;
import com.amazon.shoptv.ui.amazonlive.models.CarouselItemModel;
import com.amazon.shoptv.ui.amazonlive.models.ChatStatus;
import com.amazon.shoptv.ui.amazonlive.models.ProductCarouselItemModel;
import com.amazon.shoptv.ui.amazonlive.presenters.AmazonLiveButtonListRowPresenter;
import com.amazon.shoptv.ui.amazonlive.presenters.AmazonLiveButtonViewPresenter;
import com.amazon.shoptv.ui.amazonlive.presenters.AmazonLiveEmptyViewPresenter;
import com.amazon.shoptv.ui.amazonlive.presenters.AmazonLiveListRowPresenterSelector;
import com.amazon.shoptv.ui.amazonlive.views.AmazonLiveButtonView;
import com.amazon.shoptv.ui.carousel.CardPresenters.ScaledBaseCardViewPresenter;
import com.amazon.shoptv.util.WeblabHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

import lombok.Setter;

/**
 * Modifies the super class by adding 2 rows. One for buttons and another row for products.
 * Also adds the list row presenter customizations to the products list row.
 */
public class AmazonLiveFullScreenVideoOverlayCarousel extends AbstractFullScreenVideoOverlayCarousel {

    private static final String TAG = AmazonLiveFullScreenVideoOverlayCarousel.class.getName();
    /**
     * Product row presenter; null until getListRowsPresenterSelector runs, which is why every
     * lifecycle forward and toggleFullScreen checks it first.
     */
    private AmazonLiveListRowPresenter mAmazonLiveRowPresenter;
    private AmazonLiveButtonListRowPresenter mAmazonLiveButtonRowPresenter;
    private AmazonLiveProductsListRow mAmazonLiveProductsListRow;
    private AmazonLiveBroadcastButtonsRow mAmazonLiveButtonsListRow;
    /**
     * Stays null unless setupButtonsAdapter ran (live broadcast or follow enabled), and then no
     * buttons row is added to the rows adapter.
     */
    protected ArrayObjectAdapter mButtonsAdapter;
    /**
     * Zero until setupButtonCarouselItemDimensions runs, so grid heights that add the button
     * height leave it out when no buttons adapter was built.
     */
    protected int mBroadcastButtonItemWidth;
    protected int mBroadcastButtonItemHeight;
    /**
     * A LinkedHashMap so that product order matches the order in which newInstance listed the
     * items.
     */
    private LinkedHashMap<String, String> mProductIdToAsinMap;
    private Integer mProductsRowHeight;
    /**
     * Run once, with null, at the very end of onViewCreated after the grid is sized and focused.
     */
    @Setter private Callback<Void> mCarouselLoadedCallback;
    private String mRefMarker;
    private BroadcastEventProducer mBroadcastEventProducer;
    private AmazonLiveBroadcastModel mBroadcast;
    @Inject FollowService mFollowService;
    /**
     * Only newInstance creates this, so a fragment built another way has no follow support and
     * isFollowEnabled returns false.
     */
    private AmazonLiveFollowRepository mAmazonLiveFollowRepository;
    @Setter private AmazonLiveButtonView mFullScreenButton;
    @Inject WeblabHelper mWeblabHelper;
    @Inject NexusMetricsLogger mNexusMetricsLogger;

    /**
     * is chat enabled in the broadcast or not
     */
    private boolean chatEnabled = false;
    /**
     * Delay handed to the row auto-hide each time the placeholder row is shown.
     */
    private int mNoInputHideProductRowDelayMS;
    private int mInitialHideProductRowDelayMS;
    /**
     * Built lazily by addPlaceholderRow and reused on every toggle, so indexOf can tell whether it
     * is already in the rows adapter.
     */
    private ListRow mEmptyListRow;
    private AmazonLiveButton mButtonsRowPadder;
    /**
     * Screen size in pixels, filled in onViewCreated; every offset and grid height below is a
     * fraction of these.
     */
    private int mScreenHeight;
    private int mScreenWidth;
    private int mButtonPadding;

    /**
     * Forwards pause to the product row presenter if it has been created.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(mAmazonLiveRowPresenter!= null) {
            mAmazonLiveRowPresenter.onPause();
        }
    }

    /**
     * Forwards destroy to the product row presenter after the base class has torn down.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mAmazonLiveRowPresenter != null) {
            mAmazonLiveRowPresenter.onDestroy();
        }
    }

    /**
     * Forwards resume to the product row presenter if it has been created.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mAmazonLiveRowPresenter != null) {
            mAmazonLiveRowPresenter.onResume();
        }
    }

    @Override
    public void injectCarouselFragment(DaggerActivityComponentProvider daggerActivityComponentProvider) {
        // Fills the @Inject fields (follow service, weblab helper, metrics logger); the metrics
        // logger is used unguarded by recordInaudibleTutorialFocusMetric.
        daggerActivityComponentProvider.getActivityDaggerComponent().inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // retrieve items from fragment argument creation method.
        mBroadcast = (AmazonLiveBroadcastModel) getArguments().getSerializable("BroadcastKey");
        List<String> asinIds = getArguments().getStringArrayList("AsinsIdKey");
        List<String> asins = getArguments().getStringArrayList("AsinsKey");
        // getInt yields 0 when the key is absent.
        mProductsRowHeight = getArguments().getInt("ProductsRowHeightKey");
        // A missing key reads as false, and toggleFullScreen then forces full screen.
        chatEnabled = getArguments().getBoolean("ChatEnabledKey");
        mProductIdToAsinMap = new LinkedHashMap<>();
        if (asinIds != null) {
            for (int i = 0; i < asinIds.size(); i++) {
                // The two lists are index-aligned because newInstance built both from one map's
                // keySet and values.
                mProductIdToAsinMap.put(asinIds.get(i), asins.get(i));
            }
        }
        mRefMarker = getArguments().getString("ref");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mButtonPadding = getResources().getDimensionPixelSize(R.dimen.amazon_live_broadcast_button_item_padding);

        // The delays are read before toggleFullScreen, whose posted placeholder task starts the
        // auto-hide with mNoInputHideProductRowDelayMS.
        setupAutoHideTimer();
        if (mBroadcast != null) {
            // An archived broadcast gets a buttons adapter only when follow is enabled; otherwise
            // no buttons row is created.
            if (mBroadcast.isLive() || isFollowEnabled()) {
                setupButtonsAdapter();
            }
            // always hide the products for an archived broadcast
            toggleFullScreen(!mBroadcast.isLive());
        } else {
            // no broadcast should result in full screen
            toggleFullScreen(true);
        }

        // turn off row scaling
        enableRowScaling(false);

        // The grid is looked up here, after toggleFullScreen has already posted placeholder work,
        // and that posted task runs later on the main looper against this same field.
        mVerticalGridView = findGridViewFromRoot(view);
        mVerticalGridView.setItemAlignmentOffset(0);
        mVerticalGridView.setItemAlignmentOffsetPercent(0);
        mVerticalGridView.setWindowAlignment(VerticalGridView.WINDOW_ALIGN_BOTH_EDGE);
        // Alignment keeps the selected row 72 percent down the grid window.
        mVerticalGridView.setWindowAlignmentOffsetPercent(72);

        // Get display metrics to save screen dimensions to let overlay carousel draw programmatically
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        mScreenHeight = displayMetrics.heightPixels;
        mScreenWidth = displayMetrics.widthPixels;
        // On a 1080-pixel-tall screen the grid is 270 pixels plus one button height plus padding,
        // tall enough for the product row and the buttons row.
        mVerticalGridView.setLayoutParams(new RelativeLayout.LayoutParams(mScreenWidth,
                (int)(mScreenHeight * 0.25) + mBroadcastButtonItemHeight + mButtonPadding));
        mVerticalGridView.setAnimateChildLayout(false);
        // Focus goes to the grid so remote input reaches the carousel rows right away.
        mVerticalGridView.requestFocus();
        if (mCarouselLoadedCallback != null) {
            mCarouselLoadedCallback.onSuccess(null);
        }
    }

    @Override
    public void setExpand(boolean expand) {
        // Ignores the argument and always passes false, so this overlay never expands.
        super.setExpand(false);
    }

    /**
     * @return true if following is enabled else false
     */
    public boolean isFollowEnabled() {
        // Without a repository, follow counts as disabled for button creation, offsets and
        // indexes.
        if (mAmazonLiveFollowRepository == null) {
            return false;
        }

        return mAmazonLiveFollowRepository.isFollowEnabled();
    }

    /**
     * Set the {@link AmazonLiveFollowRepository} enabled/disabled.
     *
     * @param enabled Flag to indicate whether the Follow button is enabled.
     */
    public void setFollowEnabled(boolean enabled) {
        // Only flips the flag; it does not rebuild buttons already in the buttons adapter.
        if (mAmazonLiveFollowRepository != null) {
            mAmazonLiveFollowRepository.setFollowEnabled(enabled);
        }
    }

    /**
     * Return a new instance of the {@link AmazonLiveFullScreenVideoOverlayCarousel}.
     *
     * @param broadcast    The broadcast with the carousel items for the player.
     * @param refMarker    Ref marker used for carousel item metrics
     * @return AmazonLiveFullScreenVideoOverlayCarousel instance
     */
    public static AmazonLiveFullScreenVideoOverlayCarousel newInstance(
                                                    AmazonLiveBroadcastModel broadcast, String refMarker, int productRowHeight, boolean isChatEnabled) {
        // The follow repository is set on the instance here, not through the bundle.
        AmazonLiveFullScreenVideoOverlayCarousel fragment = new AmazonLiveFullScreenVideoOverlayCarousel();

        fragment.mAmazonLiveFollowRepository = new AmazonLiveFollowRepository();

        LinkedHashMap<String, String> productIdToAsinMap = new LinkedHashMap<>();
        // PRODUCT items map their id to their ASIN and CUSTOM_TILE_TEMPLATED items map their id to
        // itself; other item types are left out of the map. A repeated id keeps its first position
        // and takes the last value.
        for (CarouselItemModel itemCarouselModel : broadcast.getCarouselItems()) {
            if ("PRODUCT".equals(itemCarouselModel.getCarouselItemType())) {
                ProductCarouselItemModel productCarouselItemModel = (ProductCarouselItemModel) itemCarouselModel;
                productIdToAsinMap.put(productCarouselItemModel.getCarouselItemId(), productCarouselItemModel.getAsin());
            } else if ("CUSTOM_TILE_TEMPLATED".equals(itemCarouselModel.getCarouselItemType())) {
                productIdToAsinMap.put(itemCarouselModel.getCarouselItemId(), itemCarouselModel.getCarouselItemId());
            }
        }

        Bundle args = new Bundle();
        args.putString("BroadCastTitleKey", broadcast.getBroadcastTitle());
        args.putSerializable("BroadcastKey", broadcast);
        // keySet and values of one LinkedHashMap iterate in the same order, which keeps these two
        // lists aligned for onCreate.
        args.putStringArrayList("AsinsIdKey", new ArrayList<>(productIdToAsinMap.keySet()));
        args.putStringArrayList("AsinsKey", new ArrayList<>(productIdToAsinMap.values()));
        args.putString("ref", refMarker);
        args.putInt("ProductsRowHeightKey", productRowHeight);
        args.putBoolean("ChatEnabledKey", isChatEnabled);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ArrayObjectAdapter createListRowsAdapter() {
        ArrayObjectAdapter rowsAdapter = super.createListRowsAdapter();

        if (mButtonsAdapter != null) {
            // Buttons row gets id 1 and goes in before the products row, so the buttons appear
            // above the products.
            mAmazonLiveButtonsListRow = new AmazonLiveBroadcastButtonsRow(1L, null, mButtonsAdapter);
            rowsAdapter.add(mAmazonLiveButtonsListRow);
        }

        // pass the product id to asin map to the row
        mAmazonLiveProductsListRow = new AmazonLiveProductsListRow(2L, null, mProductsAdapter, mProductIdToAsinMap, mBroadcast);
        rowsAdapter.add(mAmazonLiveProductsListRow);
        return rowsAdapter;
    }

    @Override
    protected void setupProductCarouselItemDimensions() {
        // Product tile size comes from resources and is later pushed into each image card
        // presenter.
        mProductCarouselItemWidth = getResources().getDimensionPixelSize(R.dimen.amazon_live_product_carousel_item_width);
        mProductCarouselItemHeight = getResources().getDimensionPixelSize(R.dimen.amazon_live_product_carousel_item_height);
    }

    /**
     * Dimensions are loaded first because the button presenter is sized from them right after. The
     * adapter starts empty and is filled later by addButtonsRow.
     */
    private void setupButtonsAdapter() {
        setupButtonCarouselItemDimensions();
        mButtonsAdapter = new ArrayObjectAdapter();
        ScaledBaseCardViewPresenter presenter = getButtonCardViewPresenter();
        presenter.setCarouselItemDimension(mBroadcastButtonItemWidth, mBroadcastButtonItemHeight);

        ClassPresenterSelector classPresenterSelector = new ClassPresenterSelector();
        AmazonLiveEmptyViewPresenter emptyViewPresenter = getEmptyViewPresenter(mBroadcast.isLive());

        // Leanback's ClassPresenterSelector looks up an item's exact class first and then its
        // superclasses, so empty buttons get the empty presenter and other button subclasses fall
        // back to the button presenter.
        classPresenterSelector.addClassPresenter(AmazonLiveButton.class, presenter);
        classPresenterSelector.addClassPresenter(AmazonLiveButton.AmazonLiveEmptyButton.class, emptyViewPresenter);

        mButtonsAdapter.setPresenterSelector(classPresenterSelector);
    }

    /**
     * Read the auto hide delays
     */
    private void setupAutoHideTimer() {
        mInitialHideProductRowDelayMS = getResources().getInteger(R.integer.amazon_live_product_carousel_initial_auto_hide_delay_ms);
        mNoInputHideProductRowDelayMS = getResources().getInteger(R.integer.amazon_live_product_carousel_no_input_auto_hide_delay_ms);
    }

    /**
     * Fill the buttons row if it is empty.
     */
    public void addButtonsRow() {
        // Fills only an empty adapter, so repeated calls do not duplicate the buttons. It does
        // nothing when the adapter was never built.
        if (mButtonsAdapter != null && mButtonsAdapter.size() == 0) {
            mButtonsAdapter.addAll(0, createBroadcastButtons());
        }
    }

    /**
     * Remove (clear) the buttons row.
     */
    public void removeButtonsRow() {
        // Clears the items but leaves the row itself in the rows adapter.
        if (mButtonsAdapter != null && mButtonsAdapter.size() > 0) {
            mButtonsAdapter.clear();
        }
    }

    /**
     * Toggle the row offset for full screen and the placeholder so that the products carousels doesn't
     * show by default.
     * @param fullScreen true if the fullscreen button is selected
     */
    public void toggleFullScreen(boolean fullScreen) {
        // without chat, always use full screen
        if (!chatEnabled) {
            // For example, toggleFullScreen(false) with chat disabled still adds the placeholder
            // row.
            fullScreen = true;
        }

        // Button padding changes before the placeholder add or remove, and that add or remove is
        // posted and runs later.
        toggleButtonsRowPadding(fullScreen);
        if (mAmazonLiveRowPresenter != null) {
            mAmazonLiveRowPresenter.toggleFullScreen(fullScreen);
        }

        if (fullScreen) {
            addPlaceholderRow();
        } else {
            removePlaceholderRow();
        }

    }

    /**
     * Adjust the fullscreen button row offset when the fullscreen is selected or not.
     */
    public void toggleButtonsRowPadding(boolean fullScreen) {
        // Returns early when there are no buttons, which is the case during onViewCreated because
        // addButtonsRow has not filled the adapter yet.
        if (mButtonsAdapter == null || mButtonsAdapter.size() == 0) {
            return;
        }

        if (mAmazonLiveButtonRowPresenter != null) {
            mAmazonLiveButtonRowPresenter.setRowOffset(getButtonRowOffset(fullScreen));
        }
    }

    /**
     * On a 1920-pixel-wide screen without follow this gives 480, or 960 minus twice p35 in full
     * screen. With follow it gives 345 (1920 times 0.18, truncated), or 844 minus twice p35 in
     * full screen. The follow branch replaces the earlier value instead of adjusting it.
     */
    private int getButtonRowOffset(boolean newFullScreen) {
        int rowOffset = (int)(mScreenWidth * 0.25);

        if (newFullScreen) {
            rowOffset = (int)(mScreenWidth * 0.5) - getActivity().getResources().getDimensionPixelOffset(R.dimen.p35) * 2;
        }

        if (isFollowEnabled()) {
            rowOffset = getOffsetNormalScreen(mScreenWidth, 0.18f);

            if (newFullScreen) {
                rowOffset = getOffsetFullScreen(mScreenWidth, 0.44f);
            }
        }

        return rowOffset;
    }

    private int getOffsetFullScreen(int screenWidth, float percentage) {
        // Same truncation as getOffsetNormalScreen, then twice the p35 dimension is subtracted.
        return  (int)(screenWidth * percentage) - getActivity().getResources().getDimensionPixelOffset(R.dimen.p35) * 2;
    }

    protected void setupButtonCarouselItemDimensions() {
        // Sets the sizes used by the button presenter, the button row presenter and the grid
        // height.
        mBroadcastButtonItemWidth = getResources().getDimensionPixelSize(R.dimen.amazon_live_broadcast_button_item_width);
        mBroadcastButtonItemHeight = getResources().getDimensionPixelSize(R.dimen.amazon_live_broadcast_button_item_height);
    }

    /**
     * Add the component into the fullscreen buttons list
     */
    private List<AmazonLiveButton> createBroadcastButtons() {
        List<AmazonLiveButton> buttons = new ArrayList<>();

        final boolean followEnabled = isFollowEnabled();

        if (followEnabled) {
            buttons.add(new AmazonLiveButton.AmazonLiveFollowButton());

            if (mBroadcast.isLive() && chatEnabled) {
                buttons.add(new AmazonLiveButton.AmazonLiveFullScreenButton());
            }

        } else {
            buttons.add(new AmazonLiveButton.AmazonLiveFullScreenButton());
        }

        return buttons;
    }

    private void addPlaceholderRow() {
        // Creating the rows adapter here also builds the buttons and products rows, in case the
        // placeholder is requested first.
        if (mListRowsAdapter == null) {
            mListRowsAdapter = createListRowsAdapter();
        }

        if (mEmptyListRow == null) {
            ArrayObjectAdapter emptyButtonAdapter = new ArrayObjectAdapter();
            // The placeholder row holds a single empty button shown by the empty view presenter,
            // and it gets id 0.
            emptyButtonAdapter.setPresenterSelector(new SinglePresenterSelector(getEmptyViewPresenter(mBroadcast.isLive())));

            if (mButtonsRowPadder == null) {
                mButtonsRowPadder = new AmazonLiveButton.AmazonLiveEmptyButton();
            }

            emptyButtonAdapter.add(mButtonsRowPadder);

            mEmptyListRow = new AmazonLiveBroadcastButtonsRow(
                    0L, null, emptyButtonAdapter);
        }

        // Clearing the handler drops any pending add or remove post, so after rapid toggles only
        // the last requested state is applied.
        mMainLooperHandler.removeCallbacksAndMessages(null);
        mMainLooperHandler.post(() -> {
            // enlarge the grid window and put the empty placeholder row on top
            mVerticalGridView.setWindowAlignment(VerticalGridView.WINDOW_ALIGN_HIGH_EDGE);
            // On a 1080-pixel screen the grid grows to 1026 pixels plus one button height and
            // padding, so the rows sit near the bottom below the placeholder.
            mVerticalGridView.setWindowAlignmentOffsetPercent(72);
            mVerticalGridView.setLayoutParams(new RelativeLayout.LayoutParams(
                    mScreenWidth, (int) (mScreenHeight * 0.95) + mBroadcastButtonItemHeight + mButtonPadding));

            // The indexOf check stops the shared placeholder row from being inserted twice when
            // full screen is requested again.
            if (mListRowsAdapter.indexOf(mEmptyListRow) < 0) {
                mListRowsAdapter.add(0, mEmptyListRow);
            }
            // Starts the auto-hide countdown for the rows each time full screen is applied.
            startDelayedRowAutoHide(mNoInputHideProductRowDelayMS);
        });
    }

    /**
     * Does nothing if the placeholder row was never built, and otherwise posts work that undoes
     * addPlaceholderRow and restores the grid size and alignment set in onViewCreated.
     */
    public void removePlaceholderRow() {
        if (mListRowsAdapter == null || mEmptyListRow == null) {
            return;
        }

        mMainLooperHandler.removeCallbacksAndMessages(null);
        mMainLooperHandler.post(() -> {
            mListRowsAdapter.remove(mEmptyListRow);
            mVerticalGridView.setWindowAlignment(VerticalGridView.WINDOW_ALIGN_BOTH_EDGE);
            mVerticalGridView.setLayoutParams(new RelativeLayout.LayoutParams(
                    mScreenWidth, (int) (mScreenHeight * 0.25) + mBroadcastButtonItemHeight + mButtonPadding));
            mVerticalGridView.setWindowAlignmentOffsetPercent(72);
        });
    }

    @Override
    public PresenterSelector getImageCardViewPresenter() {
        ClassPresenterSelector classPresenterSelector = new ClassPresenterSelector();

        AmazonLiveInaudibleImageCardViewPresenter inaudibleImageCardViewPresenter =
                new AmazonLiveInaudibleImageCardViewPresenter(getActivity(), this);
        AmazonLiveCustomTileImageCardViewPresenter customTileImageCardViewPresenter =
                new AmazonLiveCustomTileImageCardViewPresenter(getActivity(), this);
        AmazonLiveImageCardViewPresenter imageCardViewPresenter =
                new AmazonLiveImageCardViewPresenter(getActivity(), this);

        inaudibleImageCardViewPresenter.setCarouselItemDimension(mProductCarouselItemWidth, mProductCarouselItemHeight);
        customTileImageCardViewPresenter.setCarouselItemDimension(mProductCarouselItemWidth, mProductCarouselItemHeight);
        imageCardViewPresenter.setCarouselItemDimension(mProductCarouselItemWidth, mProductCarouselItemHeight);

        classPresenterSelector.addClassPresenter(AmazonLiveInaudibleCarouselItem.class, inaudibleImageCardViewPresenter);
        classPresenterSelector.addClassPresenter(AmazonLiveCustomCarouselItem.class, customTileImageCardViewPresenter);
        classPresenterSelector.addClassPresenter(AmazonLiveCarouselItem.class, imageCardViewPresenter);

        return classPresenterSelector;
    }

    public ScaledBaseCardViewPresenter getButtonCardViewPresenter() {
        // Each call makes a new presenter that is given the same follow repository from which
        // setFollowButtonSelected later reads the follow button view.
        return new AmazonLiveButtonViewPresenter(getActivity(), mAmazonLiveFollowRepository);
    }

    public AmazonLiveEmptyViewPresenter getEmptyViewPresenter(boolean isLiveBroadcast) {
        // Also passes the current follow state, so the empty tile is built for the follow-enabled
        // or follow-disabled layout.
        return new AmazonLiveEmptyViewPresenter(isLiveBroadcast, isFollowEnabled());
    }

    @Override
    public PresenterSelector getListRowsPresenterSelector() {
        // Stores both row presenters so lifecycle forwarding and toggleButtonsRowPadding can reach
        // them later.
        mAmazonLiveRowPresenter = new AmazonLiveListRowPresenter(
                                                      mProductCarouselItemWidth,
                                                      mProductCarouselItemHeight,
                                                      mProductsRowHeight,
                                                      mBroadcastEventProducer,
                                                      mRefMarker,
                                                      this);

        // The starting offset assumes full screen unless the broadcast is live with chat status
        // ENABLED. This reads the broadcast model, not the chatEnabled argument.
        boolean forceFullScreen = !mBroadcast.isLive() || !ChatStatus.ENABLED.equals(mBroadcast.getChatStatus());

        mAmazonLiveButtonRowPresenter = new AmazonLiveButtonListRowPresenter(mBroadcastButtonItemWidth,
                                                                             mBroadcastButtonItemHeight,
                                                                             mRefMarker,
                                                                             this,
                                                                             mScreenWidth,
                                                                             getButtonRowOffset(forceFullScreen));
        return new AmazonLiveListRowPresenterSelector().setProductPresenter(mAmazonLiveRowPresenter)
                .setButtonPresenter(mAmazonLiveButtonRowPresenter);
    }

    @Override
    public String getGridIdentifier() {
        // Fixed identifier for this grid.
        return "AmazonLiveFullScreen";
    }

    @Override
    public String getGridRowIdentifier(Row row) {
        // Every row, buttons or placeholder included, reports the same "products" identifier.
        return "products";
    }

    /**
     * Must be set before getListRowsPresenterSelector, which hands this producer to the product
     * row presenter.
     */
    public void setBroadcastEventProducer(BroadcastEventProducer broadcastEventProducer) {
        this.mBroadcastEventProducer = broadcastEventProducer;
    }

    @Nullable
    public AmazonLiveProductsListRow getAmazonLiveProductsListRow() {
        return mAmazonLiveProductsListRow;
    }

    @Nullable
    public AmazonLiveBroadcastButtonsRow getAmazonLiveButtonsListRow() { return mAmazonLiveButtonsListRow; }

    /**
     * Selects the buttons row, scrolls to the full-screen button's position, and marks the view
     * given through the setter as selected.
     */
    public void setFullScreenButtonSelected() {
        scrollToIndex(getAmazonLiveButtonsListRow(), getButtonIndex(AmazonLiveButton.ButtonType.FULL_SCREEN));
        if (mFullScreenButton != null) {
            mFullScreenButton.setSelected(true);
        }
    }

    /**
     * For example, with follow enabled, FULL_SCREEN maps to 1. With follow disabled the only
     * button sits at 0.
     */
    private int getButtonIndex(AmazonLiveButton.ButtonType buttonType) {
        // without a Follow button, every button type maps to position 0
        if (!isFollowEnabled()) {
            return 0;
        }
        return buttonType.equals(AmazonLiveButton.ButtonType.FOLLOW) ? 0 : 1;
    }

    /**
     * Selects the buttons row, scrolls to the Follow position, and marks the view stored in the
     * repository as selected, if one is there.
     */
    public void setFollowButtonSelected() {
        scrollToIndex(getAmazonLiveButtonsListRow(), getButtonIndex(AmazonLiveButton.ButtonType.FOLLOW));
        AmazonLiveButtonView followButtonView = mAmazonLiveFollowRepository.getAmazonLiveButtonView();
        if (followButtonView != null) {
            followButtonView.setSelected(true);
        }
    }

    public void setFollowButtonActivated(boolean activated) {
        // Does nothing when follow is disabled, since no Follow button was created then.
        if (!isFollowEnabled()) {
            return;
        }

        AmazonLiveButtonView followButtonView = mAmazonLiveFollowRepository.getAmazonLiveButtonView();

        // the button view may not exist yet; look it up again before setting the activated state
        if (followButtonView == null && mAmazonLiveFollowRepository.getAmazonLiveButtonView() != null) {
            followButtonView = mAmazonLiveFollowRepository.getAmazonLiveButtonView();
        }

        if (followButtonView != null) {
            followButtonView.setActivated(activated);
        }
    }

    /**
     * The scroll is posted so it runs after the smooth row selection has made the target row the
     * selected row.
     */
    private void scrollToIndex(Row row, int buttonIndex) {
        selectRowSmooth(row);
        // new Handler() binds to the calling thread's looper, so the scroll runs on the next pass
        // of that thread's message loop.
        new Handler().post(() -> scrollRowToIndex(buttonIndex));
    }

    private void scrollRowToIndex(int index) {
        // Reads the selected row's view holder and treats it as a list row view holder. It does
        // nothing if the row view or its inner grid is not there yet.
        ListRowPresenter.ViewHolder vh = (ListRowPresenter.ViewHolder) findRowViewHolderByPosition(getSelectedRowIndex());
        if (vh != null && vh.getGridView() != null) {
            vh.getGridView().setSelectedPositionSmooth(index);
        }
    }

    /**
     * isPush picks a focus or unfocus action. The button type is a fixed string, and
     * addAttributeIfNotNull leaves out a null ref marker or id.
     */
    public void recordInaudibleTutorialFocusMetric(boolean isPush) {
        String broadcastId = mBroadcast.getBroadcastId();
        String channelId = mBroadcast.getChannelId();

        NexusMetric nexusMetric = new NexusMetric(isPush ? NexusActionMetricType.BUTTON_FOCUS : NexusActionMetricType.BUTTON_UNFOCUS);

        nexusMetric.addAttributeIfNotNull("buttonType", "AmazonLiveAdjustSettingsButton");
        nexusMetric.addAttributeIfNotNull("refMarker", mRefMarker);
        nexusMetric.addAttributeIfNotNull("broadcastId", broadcastId);
        nexusMetric.addAttributeIfNotNull("channelId", channelId);

        mNexusMetricsLogger.recordNexusMetric(nexusMetric);
    }

    private int getOffsetNormalScreen(int screenWidth, float percentage) {
        // Truncates toward zero, so 1920 at 0.18 gives 345 rather than 345.6.
        return (int)(screenWidth * percentage);
    }
}
