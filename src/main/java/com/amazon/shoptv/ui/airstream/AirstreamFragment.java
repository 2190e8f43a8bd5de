/*
 * Shows a remote-driven, auto-scrolling grid of product images with a fading mini details panel
 * for the focused item. onCreateView wires the grid to an adapter from SearchService and registers
 * its listeners. Resting on an item briefly reveals its details. Center opens the detail screen
 * after an entrance animation. Down flips the item's saved badge at once and resets it if the
 * service reports failure. Menu opens a category dialog whose choice swaps in a filtered adapter
 * through selectCategory, and back returns to the launcher menu. The selected position is saved on
 * leave and restored by scrolling after the first page loads or after the intro animation ends.
 */
package com.amazon.shoptv.ui.airstream;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.widget.AdapterView;

import com.amazon.searchapp.retailsearch.client.airstream.AirstreamFilter;
import com.amazon.searchapp.retailsearch.model.AirstreamProduct;
import com.amazon.shoptv.R;
import com.amazon.shoptv.model.Product;
import com.amazon.shoptv.platform.dagger.base.DaggerCarouselFragment1D;
import com.amazon.shoptv.platform.metrics.ActionImpressionLogger;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricEvent;
import com.amazon.shoptv.platform.metrics.ClickStreamData;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.LatencyMetricEvent;
import com.amazon.shoptv.platform.metrics.LatencyMetricsLogger;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.platform.util.DataChangedCallbackAction;
import com.amazon.shoptv.search.SearchService;
import com.amazon.shoptv.service.ErrorsService;
import com.amazon.shoptv.ui.dialog.ListSelectionDialogFragment;
import com.amazon.shoptv.ui.dp.DetailActivity;
import com.amazon.shoptv.ui.errorhandler.ErrorDialogCallback;
import com.amazon.shoptv.ui.errorhandler.ErrorType;
import com.amazon.shoptv.ui.launcher.components.TVCarousel1DFragment;
import com.amazon.tv.carousel.fragment.CarouselFragment2D;
import com.amazon.tv.launcher.LauncherMenuActivity;
import com.amazon.tv.launcher.LauncherMenuFragment;
import com.amazon.tv.launcher.MenuState;
import com.amazon.tv.view.ShimmerTextView;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AirstreamFragment extends DaggerCarouselFragment1D {
    /**
     * Passed as the referral marker when the detail screen is opened from this grid.
     */
    final static String REF_MARKER = ClickStreamData.REF_AIRSTREAM;

    // Marks position where airstream content was left off.
    private static int sSyncIndex = 2;

    @Inject
    SearchService mSearch; // platform search service

    @Inject
    ErrorsService mErrorsService; // service for handling errors in Airstream

    @Inject
    ClickStreamLogger mClickStreamLogger; // Logs clickstream metrics

    @Inject
    ActionImpressionLogger mActionImpressionLogger; // Logs usage metrics

    @Inject
    LatencyMetricsLogger mLatencyLogger; // Logs latency metrics

    ListSelectionDialogFragment mFilterDialog; // enables us to track and dismiss dialog if lifecycle ends (e.g. home button pressed)

    AirstreamMiniDetailsView mMiniDetailsView; // Shows info for the selected item

    /**
     * Hidden while a feed is loading and shown in place of the loading view once the first image
     * has downloaded.
     */
    private View mInstructionView;
    /**
     * Its visibility doubles as the still-loading flag read by mImageObserverListener and by
     * selectCategory.
     */
    private ShimmerTextView mLoadingView;
    private AirstreamGridView mRecylerView;
    /**
     * null means no category filter. It is read from the arguments in onCreate and replaced by
     * selectCategory.
     */
    private AirstreamFilter mFilter;
    /**
     * selectCategory replaces this object, so listeners must read the field each time instead of
     * keeping the old adapter.
     */
    private AirstreamAdapter mAdapter;

    /**
     * Set only by setShouldPerformEntranceAnimation and cleared when the intro ends, so each
     * request plays the intro at most once.
     */
    private boolean mShouldPerformEntranceAnimation;
    /**
     * Position scrolled to after the first page loads or the intro ends. It starts at 2, is reset
     * to 2 on a category change, and is set to the selected position on leave.
     */
    private int mStartIndex = 2;
    /**
     * Set when center opens the detail screen. onResume reads it once to restore the grid and the
     * details panel, then clears it.
     */
    private boolean mDetailsShown = false;

    // visual settings for airstream view
    private float mVignetteStrength = 0.f;
    /**
     * Strength passed to the adapter's overlay color. 0 hides the color overlay view and any
     * positive value shows it.
     */
    private float mOverlayStrength = 0.f;

    // Short delay before showing item details
    private GetProductInfoTask mPendingTask;

    // Whether auto-scroll should resume after returning from details
    private boolean mResumeAutoScroll = false;

    // Last first visible position seen while scrolling
    private int mLastScrollPosition = 0;

    /**
     * Presets read by applyConfigurationPreset. Only Filmstrip and FallBack change the layout
     * mode; the others change only the vignette, the tint and the item overlay.
     */
    public enum ConfigurationPreset {
        White,
        ItemOverlay,
        Filmstrip,
        FallBack,
        Vignette,
        Tinted,
        HeavilyTinted,
    }

    public AirstreamFragment() {
        super(R.id.title_ribbon_layout, R.layout.fragment_airstream, R.id.dummy_airstream_carousel);
    }

    /**
     * Must be called before the fragment is shown for onFragmentShow to play the intro.
     */
    public void setShouldPerformEntranceAnimation() {
        mShouldPerformEntranceAnimation = true;
    }

    /**
     * Static, so it returns the last position saved by any instance, not only the current one.
     */
    public static int getSyncIndex() {
        return sSyncIndex;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment without a category filter.
     *
     * @return A new instance of fragment AirstreamFragment.
     */
    public static AirstreamFragment newInstance() {
        AirstreamFragment fragment = new AirstreamFragment();
        Bundle args = new Bundle();
        // A null filter means the unfiltered feed; onCreate reads it back into mFilter.
        args.putSerializable("param_category", null);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getFragmentId() {
        return getString(R.string.airstream_fragment_1d_id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mFilter = (AirstreamFilter)getArguments().getSerializable("param_category");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // query screen size
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        wm.getDefaultDisplay().getSize(size);
        final int screenWidth = size.x;

        // inflate the view
        View v = inflater.inflate(R.layout.fragment_airstream, container, false);

        // create the loading animation
        mLoadingView = (ShimmerTextView) v.findViewById(R.id.airstream_loading_view);
        mInstructionView = v.findViewById(R.id.airstream_instruction_view);
        mRecylerView = (AirstreamGridView) v.findViewById(R.id.airstreamgrid);
        mMiniDetailsView = (AirstreamMiniDetailsView) v.findViewById(R.id.airstream_minidetails_view);

        // attach data
        mAdapter = mSearch.getAirstreamAdapter();
        mAdapter.setMaxImageHeight(
                getResources().getDimensionPixelOffset(R.dimen.image_url_format_full_screen));
        // The listener hides the loading view on the first downloaded image and then removes
        // itself.
        mAdapter.setImageObserverListener(mImageObserverListener);
        mRecylerView.setAdapter(mAdapter);
        mRecylerView.requestFocus();
        // Both values scale with screen width. For a 1920-pixel-wide screen they are round(1920 /
        // 480) = 4 and round(1920 × 0.03125) = 60.
        mRecylerView.configureScroll(Math.round(screenWidth * (1 / 480.f)),
                Math.round(screenWidth * 0.03125f));
        mRecylerView.enableAutoScroll();
        mRecylerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The overlay color depends on the current column position, so it is recomputed on
                // every scroll step.
                updateOverlay();

                int position = mRecylerView.findFirstVisibleItemPosition();
                mAdapter.updateScrollPosition(position);
                mLastScrollPosition = position;
            }
        });

        mRecylerView.setOnItemCommandListener(new AirstreamGridView.OnItemCommandListener() {
            @Override
            public void onItemCommand(int keyCode, boolean atEdgeOfScroll) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                    // onResume reads these flags when returning from details. Auto-scroll is
                    // re-enabled only if the grid was at the edge of its scroll when center was
                    // pressed.
                    mDetailsShown = true;
                    mResumeAutoScroll = atEdgeOfScroll;
                    hideProductInfo();
                    AnimatorSet entranceAnimation = mRecylerView.getDetailEntranceAnimation();
                    entranceAnimation.setDuration(400);
                    entranceAnimation.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Runs after the 400 ms animation, so the ASIN and image URL come from
                            // whichever view is selected at that moment.
                            String asin = getSelectedViewHolder().item.getAsin();
                            String sharedImageUrl = getSelectedViewHolder().imageUrl;

                            mActionImpressionLogger.recordEvent(ActionImpressionMetricEvent.DP_FROM_AIRSTREAM);
                            DetailActivity.showWithAirstream(getActivity(), asin, sharedImageUrl,
                                    REF_MARKER);
                        }
                    });
                    entranceAnimation.start();

                    // Re-serialize the selected item's metadata
                    AirstreamAdapter.ViewHolder viewHolder = getSelectedViewHolder();
                    com.fasterxml.jackson.databind.ObjectMapper objectMapper = new com.fasterxml.jackson.databind.ObjectMapper();
                    try {
                        String json = objectMapper.writeValueAsString(viewHolder.item.getAirstreamMetadata());
                        String message = "selected item" + json;
                    } catch (JsonProcessingException e) {
                        Log.e(AirstreamAdapter.TAG, "exception while re-serializing item metadata", e);
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    // Down toggles the saved state of the selected product.
                    final AirstreamAdapter.ViewHolder holder = getSelectedViewHolder();
                    final AirstreamProduct product = holder.item.getAirstreamMetadata();

                    // Optimistically flip the badge
                    AirstreamFragment.this.mMiniDetailsView.updateSavedBadge(!product.getSaved(),
                            true);

                    // The badge was already flipped. A true result updates the metadata's saved
                    // flag. A false result or an error shows an error and resets the badge from
                    // the still-unchanged flag.
                    if (product.getSaved()) {
                        final Product item = holder.item;
                        final AirstreamProduct airstreamProduct = item.getAirstreamMetadata();
                        mSearch.removeProductFromAirstreamFavourites(item.getAsin(),
                                new Callback() {
                                    @Override
                                    public void onSuccess(Object result) {
                                        // The callback's result is unboxed as a Boolean.
                                        if ((boolean) result) {
                                            airstreamProduct.setSaved(false);
                                        } else {
                                            mErrorsService.showError(ErrorType.CS16, null,
                                                    getString(R.string.something_went_wrong_message));
                                            // Roll back optimistic flip
                                            if (holder.item == item) {
                                                // The reset applies only while the holder still
                                                // shows the same item. If the view was rebound
                                                // during the request, the panel now describes
                                                // another product and is left alone.
                                                AirstreamFragment.this.mMiniDetailsView
                                                        .updateSavedBadge(airstreamProduct.getSaved(), false);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Exception ex) {
                                        mErrorsService.showError(ErrorType.CS16, ex,
                                                getString(R.string.something_went_wrong_message));
                                        // Roll back optimistic flip
                                        if (holder.item == item) {
                                            AirstreamFragment.this.mMiniDetailsView
                                                    .updateSavedBadge(airstreamProduct.getSaved(), false);
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });

                    } else {
                        final Product item = holder.item;
                        final AirstreamProduct airstreamProduct = item.getAirstreamMetadata();
                        // The latency event is completed only on a true result, so a failed add
                        // leaves it started without a completion.
                        mLatencyLogger.logStart(LatencyMetricEvent.AIRSTREAM_ADD_TO_WISHLIST_EVENT);
                        mSearch.addProductToAirstreamFavourites(item.getAsin(), new Callback() {
                            @Override
                            public void onSuccess(Object result) {
                                if ((boolean) result) {
                                    airstreamProduct.setSaved(true);

                                    mLatencyLogger.logComplete(LatencyMetricEvent.AIRSTREAM_ADD_TO_WISHLIST_EVENT);
                                    // Clickstream is recorded only for successful adds; removals
                                    // are not logged here.
                                    mClickStreamLogger.recordAirstreamAddToWishListEvent(item);
                                } else {
                                    mErrorsService.showError(ErrorType.CS17, null,
                                            getString(R.string.wishlist_adding_error));
                                    // Roll back optimistic flip
                                    if (holder.item == item) {
                                        AirstreamFragment.this.mMiniDetailsView
                                                .updateSavedBadge(airstreamProduct.getSaved(), false);
                                    }
                                }
                            }

                            @Override
                            public void onError(Exception ex) {
                                mErrorsService.showError(ErrorType.CS17, ex,
                                        getString(R.string.wishlist_adding_error));
                                // Roll back optimistic flip
                                if (holder.item == item) {
                                    AirstreamFragment.this.mMiniDetailsView
                                            .updateSavedBadge(airstreamProduct.getSaved(), false);
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                    }
                }
            }

            @Override
            public void onItemHover(int position) {
                // Each hover cancels the previous task, so details appear only for an item that
                // keeps focus for the task's 100 ms sleep. cancel(false) lets the sleep finish,
                // but a cancelled AsyncTask does not call onPostExecute.
                if (mPendingTask != null) {
                    mPendingTask.cancel(false);
                    mPendingTask = null;
                }
                mPendingTask = new GetProductInfoTask(position);
                mPendingTask.execute();
            }

            @Override
            public void onItemHoverLeave() {
                if (mPendingTask != null) {
                    mPendingTask.cancel(false);
                    mPendingTask = null;
                }
                // Leaving an item cancels any pending reveal and fades the panel out at once.
                hideProductInfo();
            }
        });

        // Posted because getView() is still null during onCreateView, and applyConfigurationPreset
        // does nothing until the view exists.
        mRecylerView.post(new Runnable() {
            @Override
            public void run() {
                applyConfigurationPreset(ConfigurationPreset.Filmstrip);
                mRecylerView.setEdgeFadeEnabled(false);
            }
        });

        // Load the first page if the adapter has no data yet
        if (mAdapter.getItemCount() == 0) {
            // On success, mFirstPageLoadingCallback scrolls to mStartIndex.
            mAdapter.loadFirstPage(mFirstPageLoadingCallback);
        }

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mDetailsShown) {
            mDetailsShown = false;
            // Undoes the detail entrance animation, which stayed in its end state while the detail
            // screen was open.
            mRecylerView.resetDetailAnimation();
            showProductInfo();
            if (mResumeAutoScroll) {
                mResumeAutoScroll = false;
                mRecylerView.enableAutoScroll();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mFilterDialog != null) {
            mFilterDialog.dismiss();
            mFilterDialog = null;
        }
        // onResume re-enables auto-scroll only when returning from details with mResumeAutoScroll
        // set.
        mRecylerView.pauseAutoScroll();
    }

    /**
     * Used by the details panel, the detail launch and the save toggle; it always reads the grid's
     * current selection.
     */
    AirstreamAdapter.ViewHolder getSelectedViewHolder() {
        View selectedView = mRecylerView.getSelectedView();
        return (AirstreamAdapter.ViewHolder)
                mRecylerView.getChildViewHolder(selectedView);
    }

    @SuppressLint("NewApi")
    public void applyConfigurationPreset(ConfigurationPreset preset) {
        AirstreamLayoutManager.LayoutMode layout = AirstreamLayoutManager.LayoutMode.Normal;

        // default sits before White, so any unlisted preset falls through to White's settings.
        switch (preset) {
            default:
            case White:
                mVignetteStrength = 0.f;
                mOverlayStrength = 0.f;
                break;
            case ItemOverlay:
                mVignetteStrength = 0.f;
                mOverlayStrength = 0.f;
                break;
            case Filmstrip:
                mVignetteStrength = 1.f;
                mOverlayStrength = 0.f;
                layout = AirstreamLayoutManager.LayoutMode.Filmstrip;
                break;
            case Vignette:
                mVignetteStrength = 1.f;
                mOverlayStrength = 0.f;
                break;
            case FallBack:
                mVignetteStrength = 1.f;
                mOverlayStrength = 0.f;
                layout = AirstreamLayoutManager.LayoutMode.FallBack;
                break;
            case Tinted:
                mVignetteStrength = 0.f;
                mOverlayStrength = 0.1f;
                break;
            case HeavilyTinted:
                mVignetteStrength = 0.f;
                mOverlayStrength = 0.25f;
                break;
        }

        // The adapter is set again only when the layout changes, which makes the grid rebind its
        // items. Cropping is on only for Normal, so Filmstrip turns it off.
        if (getView() != null) {
            if (layout != mRecylerView.getAirstreamLayoutMode()) {
                mAdapter.enableCropping(layout == AirstreamLayoutManager.LayoutMode.Normal);
                mRecylerView.setLayoutMode(layout);
                mRecylerView.setAdapter(mAdapter);
            }

            View vignette = getView().findViewById(R.id.vignette);
            // For example, Filmstrip shows the vignette at alpha 1, while Tinted hides it and sets
            // the overlay strength to 0.1.
            vignette.setVisibility(mVignetteStrength > 0 ? View.VISIBLE : View.INVISIBLE);
            vignette.setAlpha(mVignetteStrength);

            mRecylerView.setItemOverlayEnabled(preset == ConfigurationPreset.ItemOverlay);

            updateOverlay();
        }
    }

    public void selectCategory(AirstreamFilter filter) {
        // Compared by reference, so choosing the current filter again does nothing, including
        // "All" when mFilter is already null.
        if (mFilter != filter) {
            mFilter = filter;
            mStartIndex = 2;
            // Both saved positions go back to 2, so a new feed opens at the same spot as a fresh
            // fragment.
            sSyncIndex = 2;
            // The loading view shows again until the new adapter's first image arrives.
            if (mLoadingView.getVisibility() != View.VISIBLE) {
                mLoadingView.setVisibility(View.VISIBLE);
                mInstructionView.setVisibility(View.INVISIBLE);
            }
            // Read from the old adapter before it is replaced, so the new one keeps the cropping
            // setting; with no adapter, cropping defaults to on.
            boolean useCropping = mAdapter == null || mAdapter.isCroppingEnabled();
            mAdapter = mSearch.getAirstreamAdapter(filter);
            mAdapter.setImageObserverListener(mImageObserverListener);
            mAdapter.loadFirstPage(mFirstPageLoadingCallback);
            mAdapter.enableCropping(useCropping);
            mRecylerView.setAdapter(mAdapter);
        }
    }

    public void toggleEdgeFade() {
        if (mRecylerView != null) {
            mRecylerView.setEdgeFadeEnabled(!mRecylerView.isEdgeFadeEnabled());
        }
    }

    public void toggleCropping() {
        if (mRecylerView != null) {
            // Setting the adapter again rebinds the existing items with the new cropping, and then
            // the intro plays if one was requested.
            mAdapter.enableCropping(!mAdapter.isCroppingEnabled());
            mRecylerView.setAdapter(mAdapter);
            introAnimation();
        }
    }

    public void toggleAutoScroll() {
        if (mRecylerView != null) {
            // Integer.MAX_VALUE serves as the off state. Toggling from it sets the delay to 15000
            // and restarts auto-scroll; otherwise the delay goes back to MAX_VALUE.
            if (mRecylerView.getAutoScrollDelay() == Integer.MAX_VALUE) {
                mRecylerView.setAutoScrollDelay(15000);
                mRecylerView.enableAutoScroll();
            } else {
                mRecylerView.setAutoScrollDelay(Integer.MAX_VALUE);
            }
        }
    }

    private void updateOverlay() {
        final View v = getView();
        if (v != null) {
            final View overlay = v.findViewById(R.id.color_overlay);
            // For example, HeavilyTinted (0.25) shows the overlay in the adapter's color for the
            // current column at strength 0.25.
            if (mOverlayStrength > 0) {
                // The visibility checks skip redundant setVisibility calls, since this runs on
                // every scroll step.
                if (overlay.getVisibility() != View.VISIBLE) {
                    overlay.setVisibility(View.VISIBLE);
                }
                int col = mAdapter.getOverlayColor(mRecylerView.getColumnPosition(), mOverlayStrength);
                overlay.setBackgroundColor(col);
            } else {
                if (overlay.getVisibility() != View.INVISIBLE) {
                    overlay.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    private void introAnimation() {
        if (mShouldPerformEntranceAnimation) {
            // Reached from onFragmentShow and toggleCropping, both of which need the view to
            // exist.
            final ViewGroup vignetteRoot = (ViewGroup) getView().findViewById(R.id.airstream_launcher_root);
            // The root starts transparent at 70% scale and animates to full size and opacity with
            // the default duration.
            vignetteRoot.setAlpha(0.f);
            vignetteRoot.setScaleX(0.7f);
            vignetteRoot.setScaleY(0.7f);
            ViewPropertyAnimator animation = vignetteRoot.animate().scaleX(1.f).scaleY(1.f).alpha(1.f);

            animation.setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mShouldPerformEntranceAnimation = false;

                    // After the intro animation is complete, scroll to the start position
                    if (mAdapter.getItemCount() != 0) {
                        mRecylerView.scrollToPosition(mStartIndex);
                    }
                }
            });

            animation.start();
        }
    }

    @Override
    protected void loadServiceData() {
        // ignore, data is already loaded
    }

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();
        // The visit impression is recorded only when the 1D carousel was shown from the gateway.
        if (TVCarousel1DFragment.getIs1DCarouselShownFromGateway()) {
            mActionImpressionLogger.recordEvent(ActionImpressionMetricEvent.VISITED_AIRSTREAM);
        }

        if (mShouldPerformEntranceAnimation) {
            introAnimation();
        }
    }

    @Override
    public void onFragmentLeave() {
        super.onFragmentLeave();
        // save our scroll position for the carousel
        mStartIndex = mRecylerView.getSelectedPosition();
        sSyncIndex = mRecylerView.getSelectedPosition();
    }

    private void exitFragment() {
        // Called directly so the position is saved before switching fragments.
        onFragmentLeave();

        if (getAudioManager() != null) {
            getAudioManager().playBackNavigationSound();
        }

        // go back to the launcher menu
        LauncherMenuActivity activity = (LauncherMenuActivity) getActivity();
        if (activity != null) {
            // Minimizes the menu, switches to the launcher menu fragment, and gives it focus and
            // its entered callback.
            activity.changeMenuState(MenuState.MINIMIZED);
            activity.switchFragment(getString(R.string.launcher_menu_id));
            LauncherMenuFragment newMenu = activity.findFragment(
                    getString(R.string.launcher_menu_id));
            newMenu.requestFocus();
            newMenu.onFragmentEntered();

            // Only a 2D carousel menu has its scale animation skipped.
            if (newMenu instanceof CarouselFragment2D) {
                ((CarouselFragment2D) newMenu).getCarousel().skipScaleAnim();
            }
        }
    }

    private void showProductInfo() {
        // Reads the selection at call time, not the position the hover task was created with.
        mMiniDetailsView.setProduct(getSelectedViewHolder().item);
        mMiniDetailsView.animate().alpha(1.f).setDuration(300).start();
    }

    private void hideProductInfo() {
        mMiniDetailsView.animate().alpha(0.f).setDuration(300).start();
    }

    @Override
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        boolean is_processed = true;

        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                Resources res = getResources();
                String header = getString(R.string.airstream_choose_category);

                List<AirstreamFilterHolder> itemList = new ArrayList<>();
                // Three entries; "All" carries a null filter, which matches the unfiltered feed.
                itemList.add(new AirstreamFilterHolder(res.getString(R.string.category_all), null));
                itemList.add(new AirstreamFilterHolder(res.getString(R.string.category_women), AirstreamFilter.WOMENS));
                itemList.add(new AirstreamFilterHolder(res.getString(R.string.category_men), AirstreamFilter.MENS));

                mFilterDialog = ListSelectionDialogFragment.newInstance(header);
                final AirstreamFilterAdapter adapter = new AirstreamFilterAdapter(getActivity(), itemList);
                mFilterDialog.initialize(adapter, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        // Applies the chosen filter and closes the dialog; onPause clears
                        // mFilterDialog later.
                        selectCategory(adapter.getItem(position).mFilter);
                        mFilterDialog.dismiss();
                    }
                }, null);
                mFilterDialog.show(getFragmentManager(), null);
                is_processed = true;
                break;
            // Left and up are consumed with is_processed true and never reach super.
            case KeyEvent.KEYCODE_DPAD_LEFT:
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                break;
            case KeyEvent.KEYCODE_BACK:
                exitFragment();
                is_processed = true;
                break;
            default:
                // Every other key goes to the base class, which decides whether it is handled.
                is_processed = super.handleKeyDown(keyCode, event);
                break;
        }

        return is_processed;
    }

    private AirstreamImageView.ProductImageObserverListener mImageObserverListener =
        new AirstreamImageView.ProductImageObserverListener() {
            @Override
            public void onImageDownloaded() {
                // Only the first image downloaded while loading counts. The listener is then
                // removed, and selectCategory attaches it again to each new adapter.
                boolean onLoadingScreen = mLoadingView.getVisibility() == View.VISIBLE;
                if (onLoadingScreen) {
                    if (mLoadingView.getVisibility() == View.VISIBLE) {
                        mLoadingView.setVisibility(View.GONE);
                        mInstructionView.setVisibility(View.VISIBLE);
                    }
                    mAdapter.setImageObserverListener(null);
                }
            }
        };

    /**
     * Used only as a 100 ms delay on a background thread before the details fade in.
     */
    final class GetProductInfoTask extends AsyncTask {
        final int mItemPosition;

        public GetProductInfoTask(int itemPosition) {
            mItemPosition = itemPosition;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            try {
                // An interrupt just ends the wait early, and the result is always null.
                Thread.sleep(100);
            } catch(InterruptedException e) {}

            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            // Only the latest task shows details; a task already replaced by another hover does
            // nothing.
            if (mPendingTask == this) {
                showProductInfo();
            }
        }
    }

    private DataChangedCallbackAction mFirstPageLoadingCallback = new DataChangedCallbackAction() {
        @Override
        public void onSuccess(boolean dataChanged) {
            // dataChanged is ignored, and any successful load scrolls to the saved start position.
            mRecylerView.scrollToPosition(mStartIndex);
        }

        @Override
        public void onError(Exception e) {
            // The error dialog's positive button leaves the grid for the launcher menu.
            mErrorsService.showError(ErrorType.CS18, e,
                getString(R.string.airstream_loading_error_message), new ErrorDialogCallback() {
                        @Override
                        public void onPositiveButtonClicked() {
                            exitFragment();
                        }
                    });
        }

        @Override
        public void onCancel() {
            //not supported
        }
    };
}
