/*
 * Shows one row of product cards in a themed leanback grid, set up through Builder, which
 * newInstance packs into an arguments Bundle that onCreate unpacks into fields.
 * createListRowsAdapter adds a loading spinner and then picks an adapter from the fragment type,
 * browse node id or item list; some branches remove the spinner at once, others wait for
 * MultipleAsinFragmentItemsChangedListener to be told that items loaded or failed. onNavHide and
 * onNavShow slide the grid by animating its top padding between two dimension offsets, and toggle
 * a go-back label that onPause detaches and onResume reattaches. onViewCreated also records an
 * impression metric and throws for any page type other than two known values.
 */
package com.amazon.shoptv.ui.multiasin;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v17.leanback.widget.ArrayObjectAdapter;
import android.support.v17.leanback.widget.ListRowPresenter;
import android.support.v17.leanback.widget.PresenterSelector;
import android.support.v17.leanback.widget.Row;
import android.support.v17.leanback.widget.SinglePresenterSelector;
import android.support.v17.leanback.widget.VerticalGridView;
import android.support.v4.app.FragmentActivity;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.dagger2.DaggerActivityComponentProvider;
import com.amazon.shoptv.platform.CustomerInfo;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.errorhandling.CustomerError;
import com.amazon.shoptv.platform.errorhandling.CustomerErrorType;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetric;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricType;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.ClickStreamMetric;
import com.amazon.shoptv.platform.metrics.ClickStreamMetricBasicInfo;
import com.amazon.shoptv.platform.metrics.ClickStreamMetricData;
import com.amazon.shoptv.service.DealsService;
import com.amazon.shoptv.service.ErrorDisplayService;
import com.amazon.shoptv.service.SearchService;
import com.amazon.shoptv.service.WebLabService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSBasicProductsService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSBrowsingHistoryService;
import com.amazon.shoptv.ui.app.ActivityBase;
import com.amazon.shoptv.ui.carousel.Cards.MiniProductCarouselItem;
import com.amazon.shoptv.ui.carousel.HeaderWithSubheaderItem;
import com.amazon.shoptv.ui.carousel.MiniProductCarousel;
import com.amazon.shoptv.ui.carousel.RowHeaderWithSubheaderPresenter;
import com.amazon.shoptv.ui.carousel.interfaces.OnItemsChangedListener;
import com.amazon.shoptv.ui.carousel.rowPresenters.MiniProductRowPresenter;
import com.amazon.shoptv.ui.carousel.rows.MiniProductRow;
import com.amazon.shoptv.ui.dp.components.SimilarItemsCarouselAdapter;
import com.amazon.shoptv.ui.errorhandler.ErrorDialogCallback;
import com.amazon.shoptv.ui.multiasin.adapter.BestSellersMultipleASINCarouselAdapter;
import com.amazon.shoptv.ui.multiasin.adapter.PaginatedCarouselAdapter;
import com.amazon.shoptv.ui.multiasin.dataprovider.BrowsingHistoryDataProvider;
import com.amazon.shoptv.ui.multiasin.dataprovider.DealsDataProvider;
import com.amazon.shoptv.ui.view.SpinnerFragment;
import com.amazon.shoptv.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Builder style constructor to be used for making an instance of MultipleASINCarouselFragment. <br/>
 *                                  EG:- <br/>
 *        <code>List<MiniProductCarouselItem> items = new ArrayList<>();</code><br/>
 *        <code>MultipleASINCarouselFragment carouselFragment = new MultipleASINCarouselFragment.Builder()</code><br/>
 *        <code>           .setHeader("Header")</code><br/>
 *        <code>           .setSubheader("Sub header")</code><br/>
 *        <code>           .setGoBackMesage("Go back message")</code><br/>
 *        <code>           .setRefMarker("Ref marker")</code><br/>
 *        <code>           .setFragmentType(FragmentType.MINI_PRODUCT_ITEMS)</code><br/>
 *        <code>           .setCarouselItems(items)</code><br/>
 *        <code>           .setAutoplayEnabled(false)</code><br/>
 *        <code>           .build();</code>
 *
 *  Parameters which must be provided are as follows:-
 *    <ul>
 *      <li>Header</li>
 *    <li>SubHeader</li>
 *    <li>Go back message</li>
 *    <li>RefMarker</li>
 *    <li>PageType</li>
 *    <li>FragmentType</li>
 *   </ul>
 *
 */
public class MultipleASINCarouselFragment extends MiniProductCarousel {

    /**
     * Top padding in pixels used while navigation is hidden; stays 0 until onViewCreated reads it
     * from resources.
     */
    public int getOffsetHiddenNav() {
        return mOffsetHiddenNav;
    }

    /**
     * Top padding in pixels used while navigation is showing; also 0 before onViewCreated.
     */
    public int getOffsetVisibleNav() {
        return mOffsetVisibleNav;
    }

    private int mOffsetHiddenNav;
    private int mOffsetVisibleNav;

    /**
     * Rebuilt each time getListRowsPresenterSelector runs and handed to the row presenter.
     */
    private RowHeaderWithSubheaderPresenter headerPresenter;

    private String mHeader;
    private String mSubHeading;
    private String mGoBackMessage;
    /**
     * Stays null when the arguments have no type, and then createListRowsAdapter falls through to
     * the browse node or item list branches.
     */
    private FragmentType mCurrentFragmentType;
    /**
     * Must be "MultiAsinFTV" or "QuickSimFTV" or onViewCreated throws; it also prefixes the grid
     * identifier and decides whether an error closes the activity.
     */
    private String mPageType;
    private String mRefMarker;
    /**
     * Null when no list was supplied; used by the best sellers and list branches and joined into
     * the impression metric.
     */
    private List<String> mASINList;
    private int mOffsetAnimationDurationMS;
    private VerticalGridView mGridView;
    private int mInitialScrollPosition = 0;
    private boolean mIsVideoAutoPlayEnabled = false;
    private List<MiniProductCarouselItem> mMiniProductCarouselItems;
    /**
     * -1 means no browse node, and then the list adapter branch is used instead.
     */
    private long mBrowseNodeId;
    private String mApiQueryParameters;
    /**
     * Decides whether onViewCreated asks the grid for focus.
     */
    private boolean mDefaultCarouselFocus;
    private ClickStreamMetric mClickStreamMetric;

    /**
     * Target top padding applied to the grid, without animation, once the view exists.
     */
    private int mCarouselTopPadding;

    /**
     * Null when the go-back message is blank, so every later use checks for null.
     */
    private TextView mGoBackTextView;

    /**
     * One listener shared by every padding animation, so all animators write into the same grid.
     */
    private VerticalGridAlignmentOffsetUpdateListener mGridAnimator;
    private RelativeLayout mCarouselContainer;
    private SpinnerFragment mSpinnerFragment;

    /**
     * The injected services stay null until injectCarouselFragment has run.
     */
    @Inject
    TVSSBasicProductsService mTVSSBasicProductsService;

    @Inject
    TVSSBrowsingHistoryService mTvssBrowsingHistoryService;

    @Inject
    WebLabService mWeblabService;

    @Inject
    CustomerInfo mCustomerInfo;

    @Inject
    DealsService mDealsService;

    @Inject
    ClickStreamLogger mClickStreamLogger;

    @Inject
    SearchService mSearchService;

    @Inject
    ErrorDisplayService mErrorDisplayService;

    @Inject
    ErrorLogger mErrorLogger;

    /**
     * Various strategies to display a carousel.
     */
    public enum FragmentType{
        BROWSING_HISTORY_ITEMS,
        /**
         * ASINS has no branch of its own in createListRowsAdapter; it is handled by the browse
         * node check and then the item list fallback.
         */
        ASINS,
        MINI_PRODUCT_ITEMS,
        DEALS,
        BEST_SELLERS
    }

    /**
     * Example: page type "QuickSimFTV" gives "QuickSimFTVMultiItemAsin"; a null page type gives
     * "nullMultiItemAsin".
     */
    @Override
    public String getGridIdentifier() {
        return mPageType + "MultiItemAsin";
    }

    /**
     * Uses the row header name, or null when the row or its header is missing.
     */
    @Override
    public String getGridRowIdentifier(Row row) {
        if(row == null || row.getHeaderItem() == null) return null;
        return row.getHeaderItem().getName();
    }

    @Override
    public void injectCarouselFragment(DaggerActivityComponentProvider daggerActivityComponentProvider) {
        daggerActivityComponentProvider.getActivityDaggerComponent().inject(this);
    }

    /**
     * Fields are filled from the arguments before super.onCreate, so they are already set for any
     * code that runs during that call.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        final Bundle savedArgs = getArguments();
        if (savedArgs != null) {
            if (savedArgs.containsKey("FRAGMENTTYPE_KEY")) {
                mCurrentFragmentType = (FragmentType)savedArgs.getSerializable("FRAGMENTTYPE_KEY");
            }
            // Default 0 focuses the first card when the key is absent.
            mInitialScrollPosition = savedArgs.getInt("CAROUSEL_INITIAL_FOCUS_POSITION", 0);
            mHeader = savedArgs.getString("HEADER_KEY");
            mSubHeading = savedArgs.getString("SUBHEADER_KEY");
            mGoBackMessage = savedArgs.getString("GOBACKMESSAGE_KEY");
            mRefMarker = savedArgs.getString("REFMARKER_KEY");
            mPageType = savedArgs.getString("PAGETYPE_KEY");
            mBrowseNodeId = savedArgs.getLong("BROWSE_NODE_ID", -1);
            // The true default only applies when the key is absent; newInstance always writes it,
            // so Builder's false default is what usually arrives.
            mDefaultCarouselFocus = savedArgs.getBoolean("DEFAULT_CAROUSEL_FOCUS_KEY", true);

            mCarouselTopPadding = savedArgs.getInt("CAROUSEL_TOP_PADDING_KEY", 0);
            // Left at the field's false default unless the key is present.
            if (savedArgs.containsKey("AUTOPLAY_ENABLED_KEY")) {
                mIsVideoAutoPlayEnabled = savedArgs.getBoolean("AUTOPLAY_ENABLED_KEY");
            }

            if (savedArgs.containsKey("ASINLIST_KEY")) {
                mASINList = savedArgs.getStringArrayList("ASINLIST_KEY");
            }

            if (savedArgs.containsKey("CAROUSELITEMS_KEY")) {
                // Unchecked cast; the value is whatever ArrayList newInstance serialized.
                mMiniProductCarouselItems = (List<MiniProductCarouselItem>) savedArgs.getSerializable("CAROUSELITEMS_KEY");
            }
            // Bundle.getString with a default also returns "" when a null was stored, so an unset
            // Builder value arrives here as "".
            mApiQueryParameters = savedArgs.getString("ASINS_SOURCE_API_QUERY_PARAMETERS", "");
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views the superclass inflates with this inflater pick up StandardCarouselTheme instead
        // of the activity theme.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.StandardCarouselTheme);
        LayoutInflater interiorInflater = inflater.cloneInContext(contextThemeWrapper);
        return super.onCreateView(interiorInflater, container, savedInstanceState);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Replays the autoplay flag read in onCreate into the superclass now that the view exists.
        setIsVideoAutoPlayEnabled(mIsVideoAutoPlayEnabled);

        mOffsetHiddenNav = getResources().getDimensionPixelSize(R.dimen.multi_asin_carousel_top_offset_hidden_nav);
        mOffsetVisibleNav = getResources().getDimensionPixelSize(R.dimen.multi_asin_carousel_top_offset_showing_nav);

        // The parent must be a RelativeLayout, or this cast throws ClassCastException; the label
        // is added to that parent, not to this fragment's view.
        mCarouselContainer = (RelativeLayout)view.getParent();
        createExitLabel(mCarouselContainer, mGoBackMessage);

        // Both the listener and the duration must exist before the animateGridOffset call below,
        // which uses them.
        mGridAnimator = new VerticalGridAlignmentOffsetUpdateListener();
        mOffsetAnimationDurationMS = getResources().getInteger(R.integer.nav_anim_duration_ms);

        //controlling the top padding of the carousel
        mGridView = findGridViewFromRoot(view);
        if (mDefaultCarouselFocus)
        {
            // Only runs when the Builder enabled default focus, so the host can keep focus
            // elsewhere otherwise.
            mGridView.requestFocus();
        }

        // animate is false, so the animator runs with duration 0 and the padding jumps from its
        // current value to mCarouselTopPadding.
        animateGridOffset(ValueAnimator.ofInt(mGridView.getPaddingTop(), mCarouselTopPadding), false);
        // With percent-based window alignment disabled, only pixel offsets and margins position
        // the selected row.
        mGridView.setWindowAlignmentOffsetPercent(VerticalGridView.WINDOW_ALIGN_OFFSET_PERCENT_DISABLED);
        // Reuses the hidden-nav offset dimension as the spacing between grid rows.
        mGridView.setVerticalMargin(getResources().getDimensionPixelSize(R.dimen.multi_asin_carousel_top_offset_hidden_nav));

        if (!isVideoAutoPlayEnabled()){
            // Without autoplay the root view's top padding stays fixed at the visible-nav offset,
            // because onNavHide and onNavShow only move the grid when autoplay is on.
            view.setPadding(view.getPaddingLeft(), mOffsetVisibleNav, view.getPaddingRight(), view.getPaddingBottom());
        }

        // Built once here and recorded again on every onResume while the fragment is visible.
        mClickStreamMetric = new ClickStreamMetric(new ClickStreamMetricBasicInfo(mPageType, "MultiItemAsin", null, null, "pageHit", mRefMarker));

        ActionImpressionMetric metric;
        // A null page type throws NullPointerException here, and any unknown value throws the
        // RuntimeException below, so the Builder must set one of the two values.
        if (mPageType.equals("MultiAsinFTV"))
        {
            metric = new ActionImpressionMetric(ActionImpressionMetricType.MULTI_ASIN_ACTIITY_2P_VISITED);
        }
        else if (mPageType.equals("QuickSimFTV"))
        {
            metric = new ActionImpressionMetric(ActionImpressionMetricType.QUICK_SIM_VISITED);
        }
        else
        {
            throw new RuntimeException("Unknown Pagetype: " + mPageType);
        }
        // Example: a list of "A" and "B" becomes "A:B"; a null list gives a null attribute, which
        // addAttributeAllowNull accepts.
        metric.addAttributeAllowNull("asinList", StringUtils.join(mASINList, ':'));
        metric.addAttributeAllowNull("refMarker", mRefMarker);

        mMobileMetricsLogger.recordActionImpressionMetric(metric);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaching keeps the label from staying in the shared container after this fragment
        // pauses; onResume adds it back.
        if(mGoBackTextView != null){
            mCarouselContainer.removeView(mGoBackTextView);
        }
    }

    /**
     * A blank or null message creates no label, leaving mGoBackTextView null; otherwise it is
     * inflated without attaching and then added to the container.
     */
    protected void createExitLabel(ViewGroup exitContainer, final String goBackMessage){
        if (StringUtils.isNotBlank(goBackMessage))
        {
            mGoBackTextView = (TextView)(getActivity().getLayoutInflater().inflate(R.layout.go_back_textview, exitContainer, false));
            mGoBackTextView.setText(goBackMessage);
            exitContainer.addView(mGoBackTextView);
        }
    }

    /**
     * Always returns an adapter with one row whose header holds the header and subheader text.
     */
    @Override
    public ArrayObjectAdapter createListRowsAdapter() {
        ArrayObjectAdapter rowsAdapter = new ArrayObjectAdapter();

        HeaderWithSubheaderItem sectionHeader = new HeaderWithSubheaderItem(mHeader, mSubHeading);
        ArrayObjectAdapter adapter;

        //Displays a loading spinner while we await ASIN resolution.
        mSpinnerFragment = new SpinnerFragment();
        // The spinner goes into main_container with state loss allowed, so this also works after
        // state has been saved.
        getFragmentManager().beginTransaction().add(R.id.main_container, mSpinnerFragment).commitAllowingStateLoss();

        // Branch order matters: any set fragment type wins over a browse node id, and the browse
        // node id wins over the item list.
        if (FragmentType.BROWSING_HISTORY_ITEMS.equals(mCurrentFragmentType)){
            // Branches that already have their data, or load it through a provider, remove the
            // spinner at once instead of waiting for a callback.
            hideLoadingSpinner();
            BrowsingHistoryDataProvider provider = new BrowsingHistoryDataProvider(this.mTvssBrowsingHistoryService,
                    mWeblabService,
                    mCustomerInfo,
                    getActivity(),
                    ClickStreamMetricData.REF_GATEWAY_MULTI_ASIN_BROWSING_HISTORY);
            adapter = new BrowsingHistoryCarouselAdapter(provider, this.mTvssBrowsingHistoryService, mWeblabService, mMiniProductCarouselItems, getActivity(), isVideoAutoPlayEnabled());
        }
        else if(FragmentType.DEALS.equals(mCurrentFragmentType)){
            hideLoadingSpinner();
            DealsDataProvider provider = new DealsDataProvider(mDealsService, mTVSSBasicProductsService, mCustomerInfo,
                    getActivity(), mRefMarker, mApiQueryParameters);
            adapter = new PaginatedCarouselAdapter(provider, getActivity(), isVideoAutoPlayEnabled());
        }
        else if(FragmentType.MINI_PRODUCT_ITEMS.equals(mCurrentFragmentType)){
            hideLoadingSpinner();
            adapter = new SimilarItemsCarouselAdapter(getActivity(), mMiniProductCarouselItems, isVideoAutoPlayEnabled());
        }
        else if(FragmentType.BEST_SELLERS.equals(mCurrentFragmentType)){
            // No spinner removal here; the listener removes it once the adapter reports items or
            // an error.
            adapter = new BestSellersMultipleASINCarouselAdapter((ActivityBase)getActivity(), mASINList, this.isVideoAutoPlayEnabled(), mRefMarker,
                    new MultipleAsinFragmentItemsChangedListener(this));
        }
        else if(mBrowseNodeId != -1){
            // Example: Builder set a browse node of 42 and no type, so the adapter loads by node
            // id 42 and mASINList is ignored.
            adapter = new MultipleASINCarouselAdapter((ActivityBase)getActivity(), mBrowseNodeId, this.isVideoAutoPlayEnabled(), mRefMarker,
                    new MultipleAsinFragmentItemsChangedListener(this));
        }
        else {
            // Fallback when no type matched and no browse node was set; mASINList may be null
            // here.
            adapter = new MultipleASINCarouselAdapter((ActivityBase) getActivity(), mASINList, isVideoAutoPlayEnabled(), mRefMarker,
                    new MultipleAsinFragmentItemsChangedListener(this));
        }

        rowsAdapter.add(new MiniProductRow( sectionHeader, adapter));

        return rowsAdapter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The label is re-added only while it has no parent, since adding a view that already has
        // a parent throws IllegalStateException.
        if(mCarouselContainer != null && mGoBackTextView != null && mGoBackTextView.getParent() == null ) {
            mCarouselContainer.addView(mGoBackTextView);
        }

        // A hidden fragment that resumes does not record the click-stream event.
        if (isVisible())
        {
            mClickStreamLogger.recordClickStreamEvent(mClickStreamMetric);
        }

    }

    @Override
    public PresenterSelector getListRowsPresenterSelector() {
        // One presenter is used for every row, and it carries the autoplay flag and initial scroll
        // position read from the arguments.
        MiniProductRowPresenter miniProductPresenter = new MiniProductRowPresenter(this, this.getActivity());
        miniProductPresenter.setEnableVideoAutoPlay(isVideoAutoPlayEnabled());
        miniProductPresenter.setInitialScrollPosition(mInitialScrollPosition);
        headerPresenter = new RowHeaderWithSubheaderPresenter(getActivity(), true, LinearLayout.VERTICAL);
        miniProductPresenter.setHeaderPresenter(headerPresenter);
        return new SinglePresenterSelector(miniProductPresenter);
    }

    /**
     * False before onViewCreated has found the grid.
     */
    public boolean hasFocus() {
        return mGridView != null && mGridView.hasFocus();
    }

    /**
     * build performs no checks: unset strings are stored as null, unset booleans as false, and the
     * browse node id as -1.
     */
    public static class Builder
    {
        private String mHeader;
        private String mSubheader;
        private String mGoBackMessage;
        private FragmentType mFragmentType;
        private String mRefMarker;
        private String mPageType;
        private List<String> mAsinList;
        /**
         * -1 means no browse node; createListRowsAdapter then uses the item list.
         */
        private long mBrowseNodeId = -1;
        private List<MiniProductCarouselItem> mCarouselItems;
        private boolean mIsAutoplayEnabled;
        private boolean mEnableGridFocusByDefault;
        private int mFragmentPaddingTop;
        private String mApiQueryParams;
        private int mCarouselInitialFocusPosition = 0;

        public MultipleASINCarouselFragment build()
        {
            // Produces a fresh fragment on each call; the builder can be reused.
            return MultipleASINCarouselFragment.newInstance(this);
        }

        public Builder setHeader(String header) {
            mHeader = header;
            return this;
        }

        public Builder setSubheader(String subheader) {
            mSubheader = subheader;
            return this;
        }

        /**
         * Blank text here means no go-back label is shown.
         */
        public Builder setGoBackMesage(String goBackMessage) {
            mGoBackMessage = goBackMessage;
            return this;
        }

        public Builder setRefMarker(String refMarker) {
            mRefMarker = refMarker;
            return this;
        }

        public Builder setPageType(String pageType)     {
            mPageType = pageType;
            return this;
        }

        public Builder setAsinList(List<String> asinList) {
            mAsinList = asinList;
            return this;
        }

        public Builder setBrowseNodeId(long browseNodeId) {
            mBrowseNodeId = browseNodeId;
            return this;
        }

        public Builder setCarouselItems(List<MiniProductCarouselItem> carouselItems) {
            mCarouselItems = carouselItems;
            return this;
        }

        public Builder setFragmentType(FragmentType fragmentType) {
            mFragmentType = fragmentType;
            return this;
        }

        public Builder setAutoplayEnabled(boolean isAutoplayEnabled) {
            mIsAutoplayEnabled = isAutoplayEnabled;
            return this;
        }

        public Builder setCarouselFocusEnabledByDefault(boolean enableCarouselFocus) {
            mEnableGridFocusByDefault = enableCarouselFocus;
            return this;
        }

        public Builder setTopPadding(int paddingTop) {
            mFragmentPaddingTop = paddingTop;
            return this;
        }

        public Builder setApiQueryParameters(String queryParameters) {
            mApiQueryParams = queryParameters;
            return this;
        }

        public Builder setCarouselInitialFocusPosition(int position) {
            mCarouselInitialFocusPosition = position;
            return this;
        }
    }

    /**
     * Every value travels through the arguments Bundle, so the fragment can be recreated from its
     * arguments without the builder.
     */
    private static MultipleASINCarouselFragment newInstance(Builder builder) {
        MultipleASINCarouselFragment fragment = new MultipleASINCarouselFragment();

        Bundle args = new Bundle();

        //required fields
        args.putSerializable("FRAGMENTTYPE_KEY", builder.mFragmentType);
        args.putString("HEADER_KEY", builder.mHeader);
        args.putString("SUBHEADER_KEY", builder.mSubheader);
        args.putString("GOBACKMESSAGE_KEY", builder.mGoBackMessage);
        args.putString("REFMARKER_KEY", builder.mRefMarker);
        // Always written, so onCreate's true default never applies to builder-made fragments.
        args.putBoolean("DEFAULT_CAROUSEL_FOCUS_KEY", builder.mEnableGridFocusByDefault);
        args.putInt("CAROUSEL_TOP_PADDING_KEY", builder.mFragmentPaddingTop);
        args.putString("ASINS_SOURCE_API_QUERY_PARAMETERS", builder.mApiQueryParams);
        args.putInt("CAROUSEL_INITIAL_FOCUS_POSITION", builder.mCarouselInitialFocusPosition);
        // Written even when unset, carrying -1.
        args.putLong("BROWSE_NODE_ID", builder.mBrowseNodeId);

        // Lists are copied into new ArrayLists because the Bundle takes ArrayList values, so later
        // changes to the builder's list do not reach the fragment.
        if (builder.mAsinList != null)
            args.putStringArrayList("ASINLIST_KEY", new ArrayList<String>(builder.mAsinList));

        // When no items are given the key is absent and mMiniProductCarouselItems stays null.
        if (builder.mCarouselItems != null)
            args.putSerializable("CAROUSELITEMS_KEY", new ArrayList<MiniProductCarouselItem>(builder.mCarouselItems));

        args.putString("PAGETYPE_KEY", builder.mPageType);
        args.putBoolean("AUTOPLAY_ENABLED_KEY", builder.mIsAutoplayEnabled);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Moves the grid up to the hidden-nav offset only with autoplay on, then fades the label in
     * over the same duration as the grid animation.
     */
    public void onNavHide() {
        showMiniProductDetails(false, true);
        if (this.isVideoAutoPlayEnabled()){
            moveCarouselContainerUp(true);
        }
        ViewUtils.showView(mGoBackTextView, mOffsetAnimationDurationMS, 0, false);
    }

    /**
     * Reverse of onNavHide: hides details, moves the grid down to the visible-nav offset with
     * autoplay on, and makes the label invisible.
     */
    public void onNavShow() {
        hideMiniProductDetails(false, true);
        if (this.isVideoAutoPlayEnabled()){
            moveCarouselContainerDown(true);
        }
        ViewUtils.hideView(mGoBackTextView, View.INVISIBLE, mOffsetAnimationDurationMS, 0, false);
    }

    /**
     * Example: KEYCODE_DPAD_UP or KEYCODE_DPAD_DOWN returns false; KEYCODE_DPAD_LEFT returns true.
     */
    public boolean hasMoreNavigableViews(int keycode) {
        //Vertical navigation never stays within the grid.
        return keycode != KeyEvent.KEYCODE_DPAD_UP && keycode != KeyEvent.KEYCODE_DPAD_DOWN;
    }

    /**
     * True only when the fragment is attached, the selected row is a ListRowPresenter row, the
     * grid has focus, and the card selected inside that row is at index 0.
     */
    public boolean firstItemSelected() {
        if(!this.isAdded()){
            return false;
        }
        else if(!(this.getRowViewHolder(this.getSelectedPosition()) instanceof ListRowPresenter.ViewHolder)){
            return false;
        }
        int rowIndex =  ((ListRowPresenter.ViewHolder) this.getRowViewHolder(this.getSelectedPosition())).getSelectedPosition();
        return hasFocus() && (rowIndex == 0);
    }

    private void moveCarouselContainerUp(boolean animate) {
        // Starts from the current padding, so a call in the middle of an animation continues from
        // wherever the padding is now.
        animateGridOffset(ValueAnimator.ofInt(mGridView.getPaddingTop(), getOffsetHiddenNav()), animate);
    }

    private void moveCarouselContainerDown(boolean animate) {
        animateGridOffset(ValueAnimator.ofInt(mGridView.getPaddingTop(), getOffsetVisibleNav()), animate);
    }

    /**
     * Each call adds the shared listener to a new animator; animate false gives duration 0, so the
     * padding jumps. Example: padding 120 to a hidden offset of 40 ends at 40 after
     * mOffsetAnimationDurationMS.
     */
    private void animateGridOffset(ValueAnimator animator, boolean animate) {
        int animationDuration = 0;
        if (animate) {
            animationDuration = mOffsetAnimationDurationMS;
        }
        animator.setDuration(animationDuration);
        animator.addUpdateListener(mGridAnimator);
        animator.start();
    }

    protected void hideLoadingSpinner() {
        // Skipped while detached or finishing; any exception from the removal is swallowed.
        if (getActivity() == null || getActivity().isFinishing()) { return; }
        try {
            getFragmentManager().beginTransaction().remove(mSpinnerFragment).commitAllowingStateLoss();
        }catch(Exception e){
            //Failures removing the spinner are ignored.
        }
    }


    private class VerticalGridAlignmentOffsetUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Each frame writes the animated integer into the grid's top padding and keeps the
            // other three sides.
            mGridView.setPadding(mGridView.getPaddingLeft(), (Integer) animation.getAnimatedValue(), mGridView.getPaddingRight(), mGridView.getPaddingBottom());
        }
    }

    /**
     * Given to the loading adapters so they can report that items arrived or loading failed back
     * to this fragment.
     */
    public static class MultipleAsinFragmentItemsChangedListener implements OnItemsChangedListener{
        private MultipleASINCarouselFragment mMultipleASINCarouselFragment;

        public MultipleAsinFragmentItemsChangedListener(MultipleASINCarouselFragment multipleASINCarouselFragment) {
            mMultipleASINCarouselFragment = multipleASINCarouselFragment;
        }

        @Override
        public void onItemsChanged() {
            // Removes the spinner on every items change, not only the first one.
            mMultipleASINCarouselFragment.hideLoadingSpinner();
        }

        @Override
        public void onError() {
            // The spinner is removed before the error dialog is shown.
            mMultipleASINCarouselFragment.hideLoadingSpinner();

            CustomerError customerError = new CustomerError(mMultipleASINCarouselFragment.getActivity(), CustomerErrorType.CS43);
            // Confirming and cancelling both close the screen, so there is no retry from this
            // dialog.
            mMultipleASINCarouselFragment.mErrorDisplayService.showErrorMessageDialog(customerError, new ErrorDialogCallback() {
                @Override
                public void onPositiveButtonClicked() {
                    closeFragmentAndActivity();
                }

                @Override
                public void onCancel() {
                    closeFragmentAndActivity();
                }
            });
        }

        /**
         * Does nothing once the fragment has no activity or the activity is finishing.
         */
        protected void closeFragmentAndActivity() {
            FragmentActivity activity = mMultipleASINCarouselFragment.getActivity();

            if (activity == null || activity.isFinishing())
            {
                return;
            }

            // Pops the top back stack entry of the activity's fragment manager.
            activity.getSupportFragmentManager().popBackStack();

            // Only the MultiAsinFTV page type also finishes the activity; QuickSimFTV only pops
            // the back stack.
            if ("MultiAsinFTV".equals(mMultipleASINCarouselFragment.mPageType)) {
                activity.finish();
            }
        }
    }

}
