package com.amazon.shoptv.ui.minidetailpage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.amazon.shoptv.R;
import com.amazon.shoptv.dagger2.ActivityDaggerComponent;
import com.amazon.shoptv.model.Product;
import com.amazon.shoptv.model.ProductAvailabilityCondition;
import com.amazon.shoptv.model.Treatment;
import com.amazon.shoptv.model.WebLab;
import com.amazon.shoptv.platform.CustomerInfo;
import com.amazon.shoptv.platform.IngressManager;
import com.amazon.shoptv.platform.MarketplacePreferences;
import com.amazon.shoptv.platform.associatetracking.AssociateTrackingReporterFactory;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceService;
import com.amazon.shoptv.platform.cache.CacheAge;
import com.amazon.shoptv.platform.cache.ExpiringLruCache;
import com.amazon.shoptv.platform.errorhandling.CustomerError;
import com.amazon.shoptv.platform.errorhandling.CustomerErrorType;
import com.amazon.shoptv.platform.errorhandling.InternalErrorType;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetric;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.TimeSpanMetricType;
import com.amazon.shoptv.platform.metrics.latency.LoadLatencyType;
import com.amazon.shoptv.platform.util.CacheCheckedCallback;
import com.amazon.shoptv.platform.util.SuccessErrorCallback;
import com.amazon.shoptv.platform.util.ThreePAppUtil;
import com.amazon.shoptv.reactnative.OnKeyDownListener;
import com.amazon.shoptv.reactnative.OnKeyDownNotifier;
import com.amazon.shoptv.reactnative.ReactFragment;
import com.amazon.shoptv.service.ProductService;
import com.amazon.shoptv.tvshoppingservice.model.product.BasicProduct;
import com.amazon.shoptv.tvshoppingservice.model.product.BasicProductEntity;
import com.amazon.shoptv.tvshoppingservice.model.product.TVSSBasicProductsResponse;
import com.amazon.shoptv.tvshoppingservice.service.TVSSBasicProductsService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSBrowsingHistoryService;
import com.amazon.shoptv.ui.amazonlive.AmazonLivePromotionTermsWebviewFragment;
import com.amazon.shoptv.ui.amazonlive.models.AmazonLiveBroadcastModel;
import com.amazon.shoptv.ui.app.ActivityBase;
import com.amazon.shoptv.ui.errorhandler.ErrorDialogCallback;
import com.amazon.shoptv.util.ProductUtils;
import com.amazon.shoptv.util.WeblabHelper;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import lombok.Generated;

import org.apache.commons.lang3.StringUtils;

public class MiniDetailPageActivity extends ActivityBase implements OnKeyDownNotifier, DefaultHardwareBackBtnHandler {

    private static final String TAG = MiniDetailPageActivity.class.getCanonicalName();

    private String[] mProductAsins;
    private String mOriginRefMarker;
    private String mStyleName;
    private String mPromoCode;
    private String mWebAppName;
    private String mPromoDiscountInfo;
    private String mListViewTitle;
    private String mBasicProductJSON;
    private String mAffiliateTag;

    // Whether the promo code passed in the intent has been claimed.
    private boolean mPromoCodeClaimStatus;
    private String mLinkCode;
    private String mBroadcastId;

    private AmazonLiveBroadcastModel mAmazonLiveBroadcastModel;

    // The Cache to store the latest PromoCodeClaimRecords during the app session.
    public static ExpiringLruCache<String, PromoCodeClaimRecord> promoCodeClaimCache
                                                    = new ExpiringLruCache<>(50, CacheAge.TWO_HOURS);
    private static final Object mPromoCodeClaimCacheLock = new Object();
    private ReactFragment mReactFragment;
    private String mBroadcastModelData;
    private BasicProduct[] mBasicProducts;

    private String mProductJSON;
    protected Product mProduct;
    private Gson mGson;
    private Set<OnKeyDownListener> mOnKeyDownListeners;
    private boolean mIsInForeground = false;
    private boolean mAssociateTrackingReported = false;
    private volatile List<BasicProductEntity> mPendingBasicProducts;
    private volatile Runnable mPendingProductLoaded;

    @Inject
    IngressManager mIngressManager;

    @Inject
    ProductService mProductService;

    @Inject
    TVSSBasicProductsService mBasicProductService;

    @Inject
    TVSSBrowsingHistoryService mTVSSBrowsingHistoryService;

    @Inject
    WeblabHelper mWeblabHelper;

    @Inject
    PreferredMarketplaceService mPreferredMarketplaceService;

    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    @Inject
    CustomerInfo mCustomerInfo;

    @Inject
    AssociateTrackingReporterFactory mAssociateTrackingReporterFactory;

    @Generated
    public void setMPromoCodeClaimStatus(boolean mPromoCodeClaimStatus) {
        this.mPromoCodeClaimStatus = mPromoCodeClaimStatus;
    }

    public static PromoCodeClaimRecord readFromCache(String key) {
        synchronized (mPromoCodeClaimCacheLock) {
            return promoCodeClaimCache.get(key);
        }
    }

    public static int getNumPromoCodeCalimed(){
        synchronized (mPromoCodeClaimCacheLock) {
            if (promoCodeClaimCache.values() != null &&
                    promoCodeClaimCache.values().size()>0) {
                // Calculate the num of Promo Code is claimed.
                int numPromoCodeClaimed = 0;
                for (PromoCodeClaimRecord promoCodeClaimRecord : promoCodeClaimCache.values()) {
                    // Calculate the num of Promo code calimed successfully.
                    if (promoCodeClaimRecord.isClaimed()) {
                        numPromoCodeClaimed++;
                    }
                }
                return numPromoCodeClaimed;
            }else{
                return 0;
            }
        }
    }

    private static void putInCache(String key, PromoCodeClaimRecord value) {
        synchronized (mPromoCodeClaimCacheLock) {
            promoCodeClaimCache.put(key, value);
        }
    }

    @Override
    public void injectActivity(final ActivityDaggerComponent component) {
        component.inject(this);
    }

    /**
     * Returns an Intent to start the MiniDetailPageActivity.
     *
     * @param context
     *            the context to start the MiniDetailPageActivity from
     * @param productAsins
     *            Array of the product's ASINs
     * @param originRefMarker
     *            Functional marker
     * @param styleName
     *            Style name for the mini detail page
     * @return Intent to start the MiniDetailPageActivity
     */
    public static Intent getMiniDetailPageActivityIntent(Context context, String[] productAsins, String originRefMarker, String styleName,
                                                         String promoCode, String listViewTitle, String affiliateTag, String webAppName,
                                                         AmazonLiveBroadcastModel amazonLiveBroadcastModel, String promoDiscountInfo) {
        final String asinListString = TextUtils.join(",", productAsins);

        String uriFormat;
        if (ThreePAppUtil.isThreePApp(context)) {
            uriFormat = context.getString(R.string.minidetailpage_intent_string_3p);
        } else {
            uriFormat = context.getString(R.string.minidetailpage_intent_string_2p);
        }

        final Uri uri = Uri.parse(String.format(uriFormat, asinListString, originRefMarker, styleName));

        Uri.Builder builder = uri.buildUpon();
        // Only append promo code parameter if it was specified
        if (StringUtils.isNotBlank(promoCode)) {
            boolean promoCodeClaimStatus = false;
            builder.appendQueryParameter("promoCode", promoCode);
            PromoCodeClaimRecord record = readFromCache(promoCode);
            if (record == null) {
                // First time to read from cache, put new item into cache.
                putInCache(promoCode, new PromoCodeClaimRecord(false, new Date(), promoCode));
            } else {
                promoCodeClaimStatus = record.isClaimed();
            }
            // Put Promo Code Claim Status in Param.
            builder.appendQueryParameter("promoCodeClaimStatus", new Gson().toJson(promoCodeClaimStatus));

            // put the promoDiscountInfo parameter
            if (promoDiscountInfo != null) {
                builder.appendQueryParameter("promoDiscountInfo", promoDiscountInfo);
            }
        }
        // Only append list title parameter if it was specified
        if (StringUtils.isNotBlank(listViewTitle)) {
            builder.appendQueryParameter("listViewTitle", listViewTitle);
        }
        // Only append affiliate tag parameter if it was specified
        if (StringUtils.isNotBlank(affiliateTag)) {
            builder.appendQueryParameter("affiliateTag", affiliateTag);
        }
        // Only append webapp name paramater if it was specified
        if (StringUtils.isNotBlank(webAppName)) {
            builder.appendQueryParameter("webAppName", webAppName);
        }

        if(amazonLiveBroadcastModel != null) {
            if (amazonLiveBroadcastModel.getLinkCode() != null && StringUtils.isNotBlank(amazonLiveBroadcastModel.getLinkCode())) {
                builder.appendQueryParameter("linkCode", amazonLiveBroadcastModel.getLinkCode());
            }
            builder.appendQueryParameter("pipBroadcastModel", new  Gson().toJson(amazonLiveBroadcastModel));
        }

        return new Intent(Intent.ACTION_VIEW, builder.build());
    }

    public static void show(Context context, String[] productAsins, String originRefMarker, String styleName,
                            String promoCode, String listViewTitle, String affiliateTag, String webappname,
                            AmazonLiveBroadcastModel amazonLiveBroadcastModel, String promoDiscountInfo) {
        context.startActivity(getMiniDetailPageActivityIntent(context, productAsins, originRefMarker,
                styleName, promoCode, listViewTitle, affiliateTag, webappname, amazonLiveBroadcastModel, promoDiscountInfo));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        getActivityDaggerComponent().inject(this);

        if (!setParamsFromIntent(getIntent())) {
            return;
        }

        final Animation animation = AnimationUtils.loadAnimation(this, R.animator.minidetailpage_slide_out);


        switch (mStyleName) {
            case "amazonlive":
                setContentView(R.layout.activity_minidetailpage_amazonlive);
                break;

            case "xray":
                setContentView(R.layout.activity_minidetailpage_xray);
                break;

            default:
                throw new IllegalArgumentException("An unknown style name was provided: " + mStyleName);

        }
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout minidetailpageLayout = (LinearLayout) findViewById(R.id.minidetailpage_wholescreen_container);
        minidetailpageLayout.startAnimation(animation);

        super.onCreate(savedInstanceState);

        if (isFinishing()) {
            return;
        }

        // Check to ensure the current Marketplace ID is supported.
        mPreferredMarketplaceService.getCurrentMarketplacePreferences(marketplacePreferences -> {
            if(!marketplacePreferences.isSupportedMarketplace()) {
                showMarketplaceErrorAndExit(marketplacePreferences);
                return;
            }

            setIsInForeground(true);

            // Record the mini detail page visit
            final ActionImpressionMetric actionImpressionMetric = new ActionImpressionMetric(ActionImpressionMetricType.MINIDP_VISITED);
            mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(actionImpressionMetric);

            createMiniDetailPageReactFragment();

            loadBasicProducts(mProductAsins);
        });

    }

    protected void setIsInForeground(final boolean inForeground) {
        mIsInForeground = inForeground;
    }

    @Override
    protected boolean isAppNavEnabled() {
        return false;
    }

    @Override
    public TimeSpanMetricType getActivityInForegroundDurationMetricType() {
        return TimeSpanMetricType.MINIDETAILPAGE_ACTIVITY_DURATION;
    }

    @Override
    public LoadLatencyType getPageLoadLatencyType() {
        return LoadLatencyType.MINI_DETAIL_PAGE;
    }

    @Override
    public boolean hasMoreNavigableViews(final int direction) {
        return false;
    }

    /**
     * Fetches the product, displays the error if unsuccessful.
     *
     * @param asin
     *            The product's asin
     * @param refMarker
     *            The refMarker
     */
    public void fetchProductHelper(String asin, final String refMarker) {
        if (StringUtils.isNotBlank(asin)) {
            loadProduct(asin, true ,refMarker);
        }
    }

    public void fetchAllProductsHelper(final String refMarker) {

        for (String asin : mProductAsins) {
            loadProduct(asin, false, refMarker);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIngressManager.setDetailIngress(mOriginRefMarker);

        if (!setParamsFromIntent(getIntent())) {
            return;
        }
        setIsInForeground(true);
        final List<BasicProductEntity> pendingBasicProducts = mPendingBasicProducts;
        if (pendingBasicProducts != null) {
            mPendingBasicProducts = null;
            onBasicProductsLoaded(pendingBasicProducts);
        }
        final Runnable pendingProductLoaded = mPendingProductLoaded;
        if (pendingProductLoaded != null) {
            mPendingProductLoaded = null;
            pendingProductLoaded.run();
        }
        sendBroadcast(new Intent("com.amazon.shoptv.ui.minidetailpage.MiniDetailPageActivity.onresume"));
    }

    @Override
    protected void onPause() {

        setIsInForeground(false);

        super.onPause();
        sendBroadcast(new Intent("com.amazon.shoptv.ui.minidetailpage.MiniDetailPageActivity.onpause"));
    }

    private boolean setParamsFromIntent(final Intent intent) {
		final Uri uri = intent.getData();
		if (uri == null) {
			throw new IllegalArgumentException("No URI data provided to the " +
                    "MiniDetailPageActivity");
		}

        final String productAsinsString = uri.getQueryParameter("productAsins");
        if(Strings.isNullOrEmpty(productAsinsString)) {
            throw new IllegalArgumentException("A empty Asin list was specified in the intent" + uri.toString());
        }
        mProductAsins = productAsinsString.split(",");

		mOriginRefMarker = uri.getQueryParameter("refMarker");
		mStyleName = uri.getQueryParameter("styleName");
        mPromoCode = uri.getQueryParameter("promoCode");
        final String promoCodeClaimStatusString = uri.getQueryParameter("promoCodeClaimStatus");
        mPromoCodeClaimStatus = Boolean.parseBoolean(promoCodeClaimStatusString);
        mPromoDiscountInfo = uri.getQueryParameter("promoDiscountInfo");

        mListViewTitle = uri.getQueryParameter("listViewTitle");

        mAffiliateTag = uri.getQueryParameter("affiliateTag");
        mLinkCode = uri.getQueryParameter("linkCode");

        mWebAppName = uri.getQueryParameter("webAppName");

        mBroadcastModelData = uri.getQueryParameter("pipBroadcastModel");

        if (mProductAsins == null || mProductAsins.length <= 0 || Strings.isNullOrEmpty(mProductAsins[0])) {
            throw new IllegalArgumentException("A non-empty Asin list was not specified in the intent, or " +
                    "the first asin was empty:" + uri.toString());
        }

		if (Strings.isNullOrEmpty(mStyleName)) {
			throw new IllegalArgumentException("A non-null non-empty style name was not specified in the intent:"
                    + uri.toString());
		}

        if (Strings.isNullOrEmpty(mOriginRefMarker)) {
            throw new IllegalArgumentException("A non-null non-empty ref marker was not specified in the intent:"
                    + uri.toString());
        }

        if (!mAssociateTrackingReported && mAffiliateTag != null && mProductAsins.length > 0) {
            for (String asin : mProductAsins) {
                mAssociateTrackingReporterFactory.report(this, asin, mOriginRefMarker, mAffiliateTag, mLinkCode, mWebAppName);
            }
            mAssociateTrackingReported = true;
        }
        if(!StringUtils.isEmpty(mBroadcastModelData)) {
            mAmazonLiveBroadcastModel = getGson().fromJson(mBroadcastModelData, AmazonLiveBroadcastModel.class);
            mBroadcastId = getAmazonLiveBroadcastId();
        }
        mIngressManager.setDetailIngress(mOriginRefMarker);
		return true;
	}

    public String getAmazonLiveBroadcastId() {
        return mAmazonLiveBroadcastModel != null ? mAmazonLiveBroadcastModel.getBroadcastId() : null;
    }

    protected void loadBasicProducts(final String[] asinList) {

        mBasicProductService.getBasicProducts(Arrays.asList(asinList), true,
                new com.amazon.shoptv.platform.util.Callback<TVSSBasicProductsResponse>() {
            @Override
            public void onSuccess(final TVSSBasicProductsResponse result) {
                if (isDestroyed()) {
                    return;
                }
                if(mIsInForeground) {
                    onBasicProductsLoaded(result.getProducts());
                } else {
                    mPendingBasicProducts = result.getProducts();
                }
            }

            @Override
            public void onError(final Exception exception) {
                if (isDestroyed()) {
                    return;
                }
                if(mIsInForeground) {
                    onBasicProductsFailure(exception, asinList);
                }
            }

            @Override
            public void onCancel() {
                if (isDestroyed()) {
                    return;
                }
            }
        });
    }

	protected void loadProduct(final String asin, final boolean recordHistory, final String refMarker) {
		mProductService.getProduct(asin, refMarker, false, new CacheCheckedCallback<Product>() {
			@Override
			public void onSuccess(final Product result, boolean isCacheResult) {
                if (isDestroyed()) {
                    return;
                }

                // Each full product we fetch into the MDP will get added to browsing history
                if (recordHistory) {
                    recordBrowsingHistory(asin);
                }

				if (!result.isPartialProduct()) {
                        if (mIsInForeground) {
                            onProductFullyLoaded(result, recordHistory, refMarker);
                        } else {
                            mPendingProductLoaded = () -> onProductFullyLoaded(result, recordHistory, refMarker);
                        }
				}
			}

	        @Override
	        public void onError(final Exception exception) {
                if (isDestroyed()) {
                    return;
                }
	          	onProductLoadFailed(asin, exception, refMarker);
	        }


	        @Override
	        public void onCancel() {
                if (isDestroyed()) {
                    return;
                }
                onProductLoadCanceled();
	        }
		});
	}

    private void onProductLoadCanceled() {
    }

    private void onBasicProductsLoaded(final List<BasicProductEntity> basicProductEntities) {

        List<BasicProduct> basicProducts = new ArrayList<BasicProduct>();
        for(BasicProductEntity basicProductEntity: basicProductEntities) {
            basicProducts.add(basicProductEntity.getBasicProduct());
        }
        mBasicProducts = basicProducts.toArray(new BasicProduct[basicProducts.size()]);

        // Record the basic products callback (maybe) from the cache
        final ActionImpressionMetric actionImpressionMetric = new ActionImpressionMetric(ActionImpressionMetricType.MINIDP_BASIC_PRODUCTS_FETCHED);
        mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(actionImpressionMetric);

        serializeBasicProductData();

        if (mReactFragment != null) {
            runOnUiThread(() -> mReactFragment.setAppProperties(createPropsBundle()));
        }
    }

    private void onBasicProductsFailure(final Exception exception, final String[] asinList) {

        final CustomerError customerError = new CustomerError(this, CustomerErrorType.CS2, exception);

        customerError.addAttribute("asinList", StringUtils.join(asinList, ':'));

        mErrorLogger.logError(new com.amazon.shoptv.platform.errorhandling.InternalError(InternalErrorType.IE135, exception));

        mErrorDisplayService.showError(customerError, new ErrorDialogCallback() {
            @Override
            public void onPositiveButtonClicked() {
                MiniDetailPageActivity.this.finish();
            }

            @Override
            public void onCancel() {
                MiniDetailPageActivity.this.finish();
            }
        });
    }

    private void onProductFullyLoaded(final Product product, final boolean recordHistory, final String refMarker) {
        mProduct = product;

        if (recordHistory) {
            final ActionImpressionMetric actionImpressionMetric = new ActionImpressionMetric(ActionImpressionMetricType.MINIDP_FULL_PRODUCT_VIEWED, mProduct.getAsin(), refMarker);
            actionImpressionMetric.addAttributeAllowNull("productGLId", product.getProductGLId());
            mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(actionImpressionMetric);

            if (ProductUtils.isValidDeal(product.getDeal())) {
                final ActionImpressionMetric actionImpressionMetricForDealsButton = new ActionImpressionMetric(ActionImpressionMetricType.MINIDP_FULL_PRODUCT_VIEWED_WITH_DEAL, mProduct.getAsin(), refMarker);
                actionImpressionMetricForDealsButton.addAttributeAllowNull("productGLId", product.getProductGLId());
                mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(actionImpressionMetricForDealsButton);
            }

            final ActionImpressionMetric   actionImpressionMetricForGlId = new ActionImpressionMetric(ActionImpressionMetricType.MINIDP_FULL_PRODUCT_VIEWED_REFMARKER_GLID, mProduct.getAsin(), refMarker);
            actionImpressionMetricForGlId.addAttributeAllowNull("productGLId", product.getProductGLId());
            mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(actionImpressionMetricForGlId, refMarker);
        }

        serializeProductData();

        if (mReactFragment != null) {
            runOnUiThread(() -> mReactFragment.setAppProperties(createPropsBundle()));
        }
    }

    private void onProductLoadFailed(final String asin, final Exception exception, final String refMarker) {
        final CustomerError customerError = new CustomerError(this, CustomerErrorType.CS2, exception);

        customerError.addAttribute("asin", asin);
        customerError.addAttribute("refMarker", refMarker);

  		mErrorLogger.logError(new com.amazon.shoptv.platform.errorhandling.InternalError(InternalErrorType.IE136, exception));

  		mErrorDisplayService.showError(customerError, new ErrorDialogCallback() {
  			@Override
  			public void onPositiveButtonClicked() {
  				MiniDetailPageActivity.this.finish();
  			}

            @Override
            public void onCancel() {
                MiniDetailPageActivity.this.finish();
            }
  		});
    }

    private void showMarketplaceErrorAndExit(final MarketplacePreferences marketplacePreferences) {

        String marketplaceID = marketplacePreferences!=null?marketplacePreferences.getMarketplaceId():null;
        CustomerError customerError = new CustomerError(this, CustomerErrorType.CS12);
        customerError.addAttribute("developerMessage", " MarketplaceID="+marketplaceID);

        mErrorDisplayService.showError(customerError, new ErrorDialogCallback() {
            @Override
            public void onPositiveButtonClicked() {
                Log.i(TAG, "Exiting app");
                MiniDetailPageActivity.this.finish();
            }

            @Override
            public void onCancel() {
                MiniDetailPageActivity.this.finish();
            }
        });

    }

    private void recordBrowsingHistory(final String asin) {
        final SuccessErrorCallback<Boolean> callback = new SuccessErrorCallback<Boolean>() {

            @Override
            public void onError(final Exception e) {
            }

            @Override
            public void onSuccess(final Boolean result) {
            }

        };
        mTVSSBrowsingHistoryService.recordToBrowsingHistory(asin, callback);
    }

    public void refreshMiniDetailPageReactFragment(){
        if (mReactFragment != null) {
            mReactFragment = new ReactFragment.Builder("MiniDetailPage")
                    .setOptions(createPropsBundle())
                    .build();

            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.minidetailpage_reactfragment_container, mReactFragment, "MiniDetailPageFragment")
                    .commitAllowingStateLoss();

        }
    }

    private void createMiniDetailPageReactFragment() {
        if (mReactFragment == null) {
            mReactFragment = new ReactFragment.Builder("MiniDetailPage")
                    .setOptions(createPropsBundle())
                    .build();

            getSupportFragmentManager().beginTransaction()
                    .add(R.id.minidetailpage_reactfragment_container, mReactFragment, "MiniDetailPageFragment")
                    .commitAllowingStateLoss();
        }
    }

    private boolean isEnableQRCode() {
        return mWeblabHelper!=null &&
                mWeblabHelper.getTreatment(WebLab.AMAZONLIVE_MINIDP_SHOWQRSPLASH) == Treatment.T1;
    }

    private void serializeProductData() {
        if (mProduct != null) {
            try {
                mProduct.setEnableQRCode(isEnableQRCode());
                mProductJSON = getGson().toJson(mProduct);
            } catch (JsonParseException e) {
                Log.e(TAG, "Failed to serialize product data! " + e.toString());
            }
        }
    }

    private void serializeBasicProductData() {
        if (mBasicProducts!=null && mBasicProducts.length > 0) {
            try {
                mBasicProductJSON = getGson().toJson(mBasicProducts);
            } catch (JsonParseException e) {
                Log.e(TAG, "Failed to serialize basic product data! " +
                        e.toString());
            }
        }
    }

    private Gson getGson() {
        if (mGson==null) {
            mGson = new Gson();
        }
        return mGson;
    }

    /*
    * The full-detail link is hidden only when the QR code treatment is enabled and
    * either no full product is loaded yet or the product is neither in stock nor offer specific.
    */
    private boolean isHideSeeFullDetailLink() {

        if(!isEnableQRCode()) return false;
        if(mProduct == null)  return true;
        Log.e(TAG, "availability condition= " + mProduct.getProductAvailabilityCondition());
        return !isInStockCondition(mProduct.getProductAvailabilityCondition()) &&
                !isOfferSpecificCondition(mProduct.getProductAvailabilityCondition());
    }

    private boolean isInStockCondition(final ProductAvailabilityCondition availabilityCondition) {
        return availabilityCondition == ProductAvailabilityCondition.IN_STOCK;
    }

    private boolean isOfferSpecificCondition(final ProductAvailabilityCondition availabilityCondition) {
        return availabilityCondition == ProductAvailabilityCondition.OFFER_SPECIFIC;
    }

    private Bundle createPropsBundle() {
        final Bundle bundle = new Bundle();
        bundle.putStringArray("productAsins", mProductAsins);
        if(isHideSeeFullDetailLink()) {
            bundle.putString("styleName", "amazonliveNoFullDetail");
            Log.e(TAG, "Select view amazonliveNoFullDetail");
        } else {
            Log.e(TAG, "Select view " + mStyleName);
            bundle.putString("styleName", mStyleName);
        }

        bundle.putString("refMarker", mOriginRefMarker);
        bundle.putBoolean("isPrimeEligible", mCustomerInfo.isCustomerEligibleForPrimeExclusive());
        if (!Strings.isNullOrEmpty(mPromoCode)) {
            bundle.putString("promoCode", mPromoCode);
            bundle.putBoolean("promoCodeClaimStatus", mPromoCodeClaimStatus);
            bundle.putString("promoDiscountInfo", mPromoDiscountInfo);
        }
        if (!Strings.isNullOrEmpty(mListViewTitle)) {
            bundle.putString("listViewTitle",mListViewTitle);
        }
        if (!StringUtils.isEmpty(mBasicProductJSON)) {
            bundle.putString("basicProductDataJSON", mBasicProductJSON);
        }
        if (!StringUtils.isEmpty(mProductJSON)) {
            bundle.putString("productDataJSON", mProductJSON);
        }
        if (!StringUtils.isEmpty(mBroadcastModelData)) {
            bundle.putString("pipBroadcastModel", mBroadcastModelData);
        }
        if (!StringUtils.isEmpty(mBroadcastId)) {
            bundle.putString("broadcastId", mBroadcastId);
        }
        if (!StringUtils.isEmpty(mAffiliateTag)) {
            bundle.putString("affiliateTag", mAffiliateTag);
        }
        return bundle;
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onBackPressed() {
        if (mReactFragment != null) {
            mReactFragment.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void addOnKeyDownListener(final OnKeyDownListener listener) {
        if (mOnKeyDownListeners == null) {
            mOnKeyDownListeners = new HashSet<>();
        }

        mOnKeyDownListeners.add(listener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mOnKeyDownListeners != null) {
            for (OnKeyDownListener listener : mOnKeyDownListeners) {
                if (listener.onKeyDown(keyCode)) {
                    return true;
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (mReactFragment != null && mReactFragment.isVisible()) {
            // Let the React fragment handle the key first
            return mReactFragment.onKeyUp(keyCode, event) || super.onKeyUp(keyCode, event);
        }

        return super.onKeyUp(keyCode, event);
    }

    /**
     * Both callbacks do nothing, so webview destroy and video pause are ignored.
     */
    static class IgnoredWebViewCallback implements AmazonLivePromotionTermsWebviewFragment.OnDestroyWebViewCallback {
        public void onDestroyWebview() {
        }

        public void onPauseVideo() {
        }
    }
}
