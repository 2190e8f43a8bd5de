/*
 * Loads the home-page row layout and the featured carousel slots, and exposes the slots to the
 * carousel UI. getSlotDefinitions produces a HomepageRowConfig in one of two ways: it builds one
 * locally from settings when DISABLE_AMABOT is set, or it requests the widget in slot "row-1"
 * through MShopService and parses the response. The inner MerchandiseSlotDataSource chains onto
 * that config by requesting content for every featured slot id, filling the matching
 * MerchandiseSlot objects and returning the featured row's slot list. getScheduledContentAdapter
 * wraps that one data source in a CarouselSlotAdapter, while GetCreativesProcessTask separately
 * turns a creatives response into campaign items off the UI thread.
 */
package com.amazon.shoptv.service;

import android.content.Context;
import android.os.AsyncTask;

import com.amazon.mshop.json.ServiceTask;
import com.amazon.mshop.json.model.ContentSymphonyWidget;
import com.amazon.mshop.json.model.DynamicWidgetContentRequest;
import com.amazon.mshop.json.model.DynamicWidgetContentResponse;
import com.amazon.mshop.json.model.KeyValuePair;
import com.amazon.shoptv.model.FeaturedRow;
import com.amazon.shoptv.model.HomepageRowConfig;
import com.amazon.shoptv.model.MerchandiseSlot;
import com.amazon.shoptv.model.builder.HomepageRowConfigBuilder;
import com.amazon.shoptv.mshopservice.MShopCallback;
import com.amazon.shoptv.mshopservice.MShopPagingTask;
import com.amazon.shoptv.mshopservice.MShopService;
import com.amazon.shoptv.platform.ApplicationComponent;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.Preferences;
import com.amazon.shoptv.platform.Setting;
import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.platform.cache.CacheAge;
import com.amazon.shoptv.platform.datasource.PagedList;
import com.amazon.shoptv.platform.datasource.PagingTask;
import com.amazon.shoptv.platform.datasource.SinglePageDataSource;
import com.amazon.shoptv.platform.metrics.LatencyMetricEvent;
import com.amazon.shoptv.platform.metrics.LatencyMetricsLogger;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.service.externalapi.SimpleAPIResponse;
import com.amazon.shoptv.tvshoppingservice.model.creatives.Creative;
import com.amazon.shoptv.tvshoppingservice.model.creatives.CreativesResponse;
import com.amazon.shoptv.tvshoppingservice.service.TVSSAmabotService;
import com.amazon.shoptv.ui.campaigns.CampaignItem;
import com.amazon.shoptv.ui.errorhandler.ErrorType;
import com.amazon.shoptv.ui.errorhandler.exceptions.MalformedMShopResponseException;
import com.amazon.shoptv.ui.featured.CarouselSlotAdapter;
import com.amazon.shoptv.ui.featured.actions.ActionResolver;
import com.amazon.shoptv.ui.launcher.Launcher;
import com.amazon.shoptv.util.AmabotHelper;
import com.amazon.shoptv.util.MShopResponseParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A wrapper for device endpoint logic to retrieve the ContentSymphony slot definitions from Amabot, create the Slots,
 * and provide an adapter for data-binding them to the Carousel UI.
 */
@Singleton
public class AmabotService implements ApplicationComponent {

    /**
     * The constant number of Slots that we request from Amabot for any given page-id.
     */
    private static final Integer NUM_SLOTS_TO_REQUEST = 1;

    /**
     * Sends the dynamic widget content requests, both the one for the row config and the batched
     * one for slot content.
     */
    @Inject
    MShopService mShopService;

    /**
     * Read for DISABLE_AMABOT, GATEWAY_ROW_ORDER, and the page type and page id attached to every
     * request.
     */
    @Inject
    Settings mSettings;

    @Inject
    Context mContext;

    @Inject
    Launcher mLauncher;

    /**
     * Handed to every HomepageRowConfigBuilder on both the local and the remote path.
     */
    @Inject
    ErrorLogger mErrorLogger;

    /**
     * Marks GATEWAY_FEATURED_LOAD_EVENT complete once a remote row config has been accepted.
     */
    @Inject
    LatencyMetricsLogger mLatencyLogger;

    @Inject
    PlatformInfo mPlatformInfo;

    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    @Inject
    WebLabService mWeblabService;

    @Inject
    AmabotHelper mAmabotHelper;

    @Inject
    TVSSAmabotService mTVSSAmabotService;

    @Inject
    Preferences mPreferences;

    /**
     * Created once per service, so every adapter returned by getScheduledContentAdapter reads from
     * this same data source.
     */
    private final MerchandiseSlotDataSource mMerchandiseSlotDataSource = new MerchandiseSlotDataSource();

    /**
     * The service needs no startup work.
     */
    @Override
    public void start() {
    }

    /**
     * Creates an adapter for the featured carousel slots.
     */
    public final CarouselSlotAdapter getScheduledContentAdapter () {
        // Each call makes a new adapter, but all of them are bound to the single
        // mMerchandiseSlotDataSource.
        return new CarouselSlotAdapter(mContext, Launcher.getImageManager(), mMerchandiseSlotDataSource);
    }

    /**
     * Generates a {@link HomepageRowConfig} from Amabot's response or, when Amabot is disabled, from the
     * {@link com.amazon.shoptv.platform.Setting#GATEWAY_ROW_ORDER} setting.
     * @param callback The callback into which the created HomepageRowConfig object will be wrapped.
     * @return a {@link DynamicWidgetContentRequest} task wrapped in a MShopPagingTask, or null when Amabot is disabled.
     */
    public final PagingTask getSlotDefinitions(final Callback<HomepageRowConfig> callback) {
        MShopPagingTask task = null;
        // When set, the config comes from settings instead of the network, and the callback fires
        // synchronously before this method returns.
        if (mSettings.getBoolean(Setting.DISABLE_AMABOT)) {
            // Builds locally a widget shaped like a remote one, with slot "row-1" and widget name
            // "SLOTDEF", so the same HomepageRowConfigBuilder parses both paths.
            final ContentSymphonyWidget cs = new ContentSymphonyWidget();
            cs.setSlotId("row-1");
            cs.setWidgetName("SLOTDEF");

            final List<KeyValuePair> keyValuePairList = new ArrayList<KeyValuePair>();
            KeyValuePair kvPair = new KeyValuePair();
            kvPair.setKey("rowDef");
            // The row order string is passed through as is under the rowDef key, and its format is
            // whatever the builder expects.
            kvPair.setValue(mSettings.getString(Setting.GATEWAY_ROW_ORDER));
            keyValuePairList.add(kvPair);

            kvPair = new KeyValuePair();
            kvPair.setKey("featuredSlotDef");
            // The featured row is fixed to three semicolon-separated slot ids: top-1, top-2 and
            // top-3.
            kvPair.setValue("top-1;top-2;top-3");
            keyValuePairList.add(kvPair);

            cs.setWidgetParams(keyValuePairList);

            final HomepageRowConfigBuilder builder = new HomepageRowConfigBuilder(mErrorLogger, cs);
            callback.onSuccess(builder.build());
        } else {


            // Remote path: asks for the widget in slot "row-1" with the shared selection count,
            // page type and page id.
            final DynamicWidgetContentRequest request = new DynamicWidgetContentRequest();
            setRequestDefaults(request);
            request.setSlotIds(Arrays.asList("row-1"));

            // The MShopCallback is built around the caller's callback, and process converts the
            // response into the HomepageRowConfig that callback expects. The service task is
            // wrapped so it can be returned to the caller.
            task = new MShopPagingTask(mShopService.getDynamicWidgetContentFor(request,
                    new MShopCallback<DynamicWidgetContentResponse, HomepageRowConfig>(callback) {
                @Override
                public final HomepageRowConfig process(final DynamicWidgetContentResponse response) {

                    final List<ContentSymphonyWidget> widgets = response.getWidgets();
                    // Exactly one widget is accepted. A null list, zero widgets or two or more all
                    // raise MalformedMShopResponseException, and the latency event is not logged
                    // for them.
                    if (widgets == null || widgets.size() != 1) {
                        throw new MalformedMShopResponseException("There should only be one Homepage Configuration defined in ContentSymphony.");
                    }

                    final ContentSymphonyWidget cs = widgets.get(0);
                    final HomepageRowConfigBuilder builder = new HomepageRowConfigBuilder(mErrorLogger, cs);
                    mLatencyLogger.logComplete(LatencyMetricEvent.GATEWAY_FEATURED_LOAD_EVENT);
                    return builder.build();
                }
            }));
        }

        // Null on the local path, so callers must allow for a null PagingTask.
        return task;
    }

    /**
     * Retrieves the SlotDefinitions, and the Slots with those SlotDefinitions. Then constructs each Slot with their
     * content. Slots that cannot be constructed are logged and left unconstructed.
     */
    private final class MerchandiseSlotDataSource extends SinglePageDataSource<MerchandiseSlot> {

        private MerchandiseSlotDataSource() {
            // Starts with an empty list and passes a fifteen-minute cache age to
            // SinglePageDataSource.
            super(new PagedList<MerchandiseSlot>(), CacheAge.FIFTEEN_MINUTES);
        }

        @Override
        public final PagingTask fetchData(final Callback<PagedList<MerchandiseSlot>> callback) {
            // The returned task is whatever getSlotDefinitions returns. With DISABLE_AMABOT set it
            // is null, even though the slot content request below is still sent.
            return getSlotDefinitions(new Callback<HomepageRowConfig>() {

                // Holds the slot content request once it has been issued, so that onCancel can
                // stop it. It stays null until the config arrives, and it stays null for good when
                // there is no featured row.
                private ServiceTask mTask = null;

                @Override
                public void onSuccess(HomepageRowConfig configuration) {
                    // With no featured row the data source succeeds with an empty list and sends
                    // no second request.
                    if (configuration.getFeaturedRow() == null) {
                        callback.onSuccess(new PagedList<MerchandiseSlot>());
                    } else {
                        final FeaturedRow featuredRow = configuration.getFeaturedRow();
                        // Gathers every featured slot id in row order into one batched request.
                        // For example, the local path yields top-1, top-2 and top-3.
                        final List<String> slotIdList = new ArrayList<String>();
                        for (final MerchandiseSlot slot : featuredRow.mSlotList) {
                            slotIdList.add(slot.mSlotId);
                        }

                        final DynamicWidgetContentRequest request = new DynamicWidgetContentRequest();
                        setRequestDefaults(request);
                        request.setSlotIds(slotIdList);

                        mTask = mShopService.getDynamicWidgetContentFor(request,
                                new MShopCallback<DynamicWidgetContentResponse, PagedList<MerchandiseSlot>>(callback) {
                            @Override
                            public final PagedList<MerchandiseSlot> process(final DynamicWidgetContentResponse response) {
                                // For each returned widget, a linear search finds the first
                                // featured slot whose id equals the widget's slot id.
                                for (final ContentSymphonyWidget widget : response.getWidgets()) {
                                    final String widgetSlotId = widget.getSlotId();
                                    MerchandiseSlot foundSlot = null;
                                    for (final MerchandiseSlot slot : featuredRow.mSlotList) {
                                        if (slot.mSlotId.equals(widgetSlotId)) {
                                            foundSlot = slot;
                                            break;
                                        }
                                    }
                                    try {
                                        // Widget parameters arrive as a key-value pair list and
                                        // are turned into a map keyed by parameter name.
                                        final Map<String, String> parameterMap =
                                                MShopResponseParser.convertKeyValuePairListToMap(widget.getWidgetParams());

                                        String imageUrl = parameterMap.get("image");
                                        String actionUrl = parameterMap.get("url");
                                        String title  = parameterMap.get("title");
                                        final String slotId = widget.getSlotId();

                                        // A slot is filled only when both url and image are
                                        // non-empty. For example, url and image present with no
                                        // title gives mTitle "" and mIsConstructed true, while a
                                        // missing image sends the widget to the catch below.
                                        if (actionUrl != null && !actionUrl.isEmpty() && imageUrl != null && !imageUrl.isEmpty()) {
                                            foundSlot.mImageUrl = imageUrl;
                                            foundSlot.mTitle = title == null ? "" : title;
                                            foundSlot.mActionUri = actionUrl;
                                            // If ActionResolver throws, mIsConstructed stays
                                            // false even though image, title and action URI were
                                            // already assigned.
                                            foundSlot.mActionResolver = new ActionResolver(actionUrl, foundSlot.mTitle);
                                            foundSlot.mIsConstructed = true;
                                            // Stamps the row as updated each time any one of its
                                            // slots is filled.
                                            featuredRow.mUpdated = new Date();
                                        } else {
                                            // Thrown into the catch below, so a misconfigured
                                            // widget is logged and the loop moves on to the next
                                            // widget.
                                            throw new IllegalArgumentException("The ShopTV Slot with id: " + slotId + " returned from Content Symphony is " +
                                                    "wrongly configured, and did not contain either the 'url' or the 'image' field.");
                                        }
                                    } catch (IllegalArgumentException e) {
                                        // Logged as CS20 through the row's own error logger. The
                                        // slot keeps whatever it already held, and the remaining
                                        // widgets are still processed.
                                        featuredRow.mErrorLogger.logException(ErrorType.CS20, e, "An exception was thrown " +
                                                "while the Slot was being constructed");
                                    }
                                }

                                // Returns all featured slots in row order, filled or not. Slots
                                // that no widget filled are included unchanged.
                                return featuredRow.mSlotList;
                            }
                        });
                    }
                }

                @Override
                public void onError(Exception exception) {
                    // A config failure is passed straight to the data source's callback, and no
                    // slot request is made.
                    callback.onError(exception);
                }

                @Override
                public void onCancel() {
                    // Cancels the second request only if it was issued, and reports the cancel to
                    // the callback in either case.
                    if (mTask != null) {
                        mTask.cancel();
                    }
                    callback.onCancel();
                }
            });
        }
    }

    /**
     * Applied to both the row config request and the slot content request: NUM_SLOTS_TO_REQUEST
     * selections, plus the page type and gateway page id from settings.
     */
    private void setRequestDefaults(final DynamicWidgetContentRequest request) {
        request.setNumSelections(NUM_SLOTS_TO_REQUEST);

        request.setPageType(mSettings.getString(Setting.AMABOT_PAGE_TYPE));
        request.setPageId(mSettings.getString(Setting.AMABOT_PAGE_GATEWAY));
    }


    /**
     * Turns a TVSS creatives response into campaign items in the background, one per creative
     * the helper accepts, in the order given. A response that does not parse is an error.
     */
    class GetCreativesProcessTask extends AsyncTask<SimpleAPIResponse, Void, List<CampaignItem>> {

        private final Callback<List<CampaignItem>> mCallback;
        private final boolean mIsFullScreenGatewayCampaignTreatment;
        private final AmabotHelper mHelper;

        GetCreativesProcessTask(final Callback<List<CampaignItem>> callback,
                                final boolean isFullScreenGatewayCampaignTreatment,
                                final AmabotHelper helper) {
            mCallback = callback;
            mIsFullScreenGatewayCampaignTreatment = isFullScreenGatewayCampaignTreatment;
            mHelper = helper;
        }

        @Override
        protected List<CampaignItem> doInBackground(final SimpleAPIResponse... responses) {
            // Only the first response is read. A null conversion result or a null creative list
            // makes the task return null, which onPostExecute reports as an error.
            final CreativesResponse creativesResponse = responses[0].get(CreativesResponse.class);
            if (creativesResponse == null || creativesResponse.getCreatives() == null) {
                return null;
            }
            final List<CampaignItem> campaignItems = new ArrayList<>();
            for (final Creative creative : creativesResponse.getCreatives()) {
                // Null creatives and creatives without details are skipped and do not fail the
                // batch.
                if (creative == null || creative.getCreativeDetails() == null) {
                    continue;
                }
                // The details are copied into a case-insensitive TreeMap, so the helper's key
                // lookups ignore case; for example, "Title" and "title" find the same entry.
                final Map<String, String> creativeDetails = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                creativeDetails.putAll(creative.getCreativeDetails());
                final CampaignItem campaignItem = mHelper.createCampaignItem(creative.getCreativeId(),
                        creativeDetails, true, mIsFullScreenGatewayCampaignTreatment);
                // Creatives for which the helper returns null are dropped, so the list can be
                // shorter than the creative list or even empty.
                if (campaignItem != null) {
                    campaignItems.add(campaignItem);
                }
            }
            return campaignItems;
        }

        @Override
        protected void onPostExecute(final List<CampaignItem> campaignItems) {
            // A null list means the response did not yield creatives. An empty list is still
            // reported as success.
            if (campaignItems == null) {
                mCallback.onError(new NullPointerException("Null CreativesResponse was returned"));
            } else {
                mCallback.onSuccess(campaignItems);
            }
        }
    }
}
